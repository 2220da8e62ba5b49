/*
 * Shows the outcome of a signature check. It reads a file name and a VerifySignFileBean from the
 * launching intent's "key_bundle" bundle, puts the name in the header text and hands the bean's
 * signature list to a VerifyResultAdapter in a vertical list. loadIntentData must run before
 * initViews, because initViews reads the two fields it fills.
 */
package cn.com.elromex.ui.truth

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.TextView
import butterknife.BindView
import cn.com.elromex.R
import cn.com.elromex.base.bean.FileSignatureBean
import cn.com.elromex.base.bean.VerifySignFileBean
import cn.com.elromex.base.ui.BaseTitleActivity
import cn.com.elromex.ui.truth.adapter.VerifyResultAdapter
import cn.com.elromex.view.CustomDecoration

class VerifyResultActivity : BaseTitleActivity() {

    @BindView(R.id.tv_file_name)
    lateinit var tvFileName: TextView

    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView

    private var fileName = ""
    private var verifyFile: VerifySignFileBean? = null


    override fun initTitleBar() {
        showBackButton(true)
        setTitleText(getString(R.string.truth_verify_result_title))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_verify_result)
        loadIntentData()
        initViews()
    }

    private fun loadIntentData() {
        // The keys match those that VerifyTruthActivity.showVerifyResult puts into its bundle, and
        // that caller opens this screen only when the signature list is non-empty.
        val b = intent.getBundleExtra("key_bundle")
        fileName = b.getString("key_filename")
        verifyFile = b.getSerializable("key_verify") as VerifySignFileBean?
    }

    private fun initViews() {
        tvFileName.text = fileName

        recyclerView.addItemDecoration(CustomDecoration(this, 1,
                R.drawable.recyclerview_item_divider_white_line, 0))
        // The adapter is attached before setData, so the refresh that setData triggers reaches a
        // list that already has its layout manager.
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        val adapter = VerifyResultAdapter(this)
        recyclerView.adapter = adapter
        adapter.setData(verifyFile?.signFileSignatureList as MutableList<FileSignatureBean>)
    }
}
