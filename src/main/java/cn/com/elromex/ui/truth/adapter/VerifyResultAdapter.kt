/*
 * Renders one row per FileSignatureBean in the verification result list. setData replaces the held
 * list reference and refreshes the whole view. Until setData is called the count is zero, so no
 * rows are bound. Each ViewHolder binds its views through ButterKnife when it is created, and
 * bindData fills them.
 */
package cn.com.elromex.ui.truth.adapter

import android.content.Context
import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import cn.com.elromex.R
import cn.com.elromex.base.bean.FileSignatureBean
import cn.com.elromex.base.ui.adapter.BaseAdapter

class VerifyResultAdapter(context: Context) : BaseAdapter<VerifyResultAdapter.ViewHolder, FileSignatureBean>(context) {
    private var signatures: MutableList<FileSignatureBean>? = null
    private val viewContext: Context

    init {
        this.viewContext = context
    }

    override fun getItemCount(): Int {
        return if (signatures != null) signatures!!.size else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = inflater.inflate(R.layout.item_verify_result_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(signatures!![position])
    }

    fun setData(dataList: MutableList<FileSignatureBean>) {
        this.signatures = dataList
        // A full refresh is used because the whole list reference changes. The caller's list is
        // held as given, so later changes to it only appear after another notify.
        super.notifyDataSetChanged()
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.tv_sign_verify)
        lateinit var tv_sign_verify: TextView
        @BindView(R.id.tv_date_verify)
        lateinit var tv_date_verify: TextView
        @BindView(R.id.tv_signer)
        lateinit var tv_signer: TextView
        @BindView(R.id.tv_sign_date)
        lateinit var tv_sign_date: TextView
        @BindView(R.id.tv_sign_organization)
        lateinit var tv_sign_organization: TextView
        @BindView(R.id.tv_time_stamp)
        lateinit var tv_time_stamp: TextView

        init {
            ButterKnife.bind(this, itemView)
        }

        fun bindData(bean: FileSignatureBean) {
            // The signature check counts as passed if either the signature flag or the seal
            // certificate flag is set. A pass shows 通过 in one color and a fail shows 不通过 in
            // another.
            if (bean.isSignatureCertificate || bean.isSealCertificate) {
                tv_sign_verify.setTextColor(Color.parseColor("#0BC161"))
                tv_sign_verify.text = "通过"
            } else {
                tv_sign_verify.setTextColor(Color.parseColor("#E02020"))
                tv_sign_verify.text = "不通过"
            }

            // The timestamp result depends only on isTimestampCertificate and is independent of
            // the signature result above.
            if (bean.isTimestampCertificate) {
                tv_date_verify.setTextColor(Color.parseColor("#0BC161"))
                tv_date_verify.text = "通过"
            } else {
                tv_date_verify.setTextColor(Color.parseColor("#E02020"))
                tv_date_verify.text = "不通过"
            }

            // The remaining fields are shown as the bean gives them, with no formatting.
            tv_signer.text = bean.signer
            tv_sign_date.text = bean.signDate
            tv_sign_organization.text = bean.certificateAuthority
            tv_time_stamp.text = bean.timestamp
        }
    }
}
