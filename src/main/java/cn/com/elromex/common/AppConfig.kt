package cn.com.elromex.common

import android.os.Environment
import cn.com.elromex.R

/**
 * App-wide constants: storage folders, the tab and menu labels of the lists, and the word that
 * marks a network error message.
 */
class AppConfig {
    companion object {
        /** Every network error message (ErrorMessages, R.string.hint_network_*) contains this word. */
        const val networkName = "网络"

        /** Camera pictures are written here before they are uploaded. */
        val dcimDir: String
            get() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath

        /** The app's own folder on external storage, for downloaded contracts and forms. */
        val appDir: String
            get() = Environment.getExternalStorageDirectory().absolutePath + "/elromex"

        /** ContractFragment's tabs; each title goes with the status code at the same index. */
        fun getContractTitles(): IntArray = intArrayOf(
                R.string.contract_tab_all, R.string.contract_tab_wait_me, R.string.contract_tab_wait_others,
                R.string.contract_tab_overdue, R.string.contract_tab_complete, R.string.contract_tab_expiring,
                R.string.contract_tab_refused, R.string.contract_tab_revoked, R.string.contract_tab_draft)

        fun getCodeNumbers(): Array<String> = arrayOf("09", "08", "07", "06", "04", "05", "03", "02", "01")

        /** MyOrderActivity's tabs: UKey applications, renewals, packages. */
        val orderTitles = intArrayOf(R.string.order_tab_ukey_apply, R.string.order_tab_ukey_renewal, R.string.order_tab_package)

        val deleteMessageLabels = arrayOf("删除")
        val deleteSealLabels = arrayOf("删除印章")
        val deleteSignatureLabels = arrayOf("删除签名")
        val deleteSignerLabels = arrayOf("删除签署方")
    }
}
