/*
 * Shows the reviewer's comment from a manual real-name audit and closes when the back text is
 * tapped. The audit result must arrive in the starting intent as a bundle under key_bundle,
 * holding a RealNameAuditResult under key_manual. It is read before the views are filled.
 */
package cn.com.elromex.ui.verified

import android.os.Bundle
import android.view.View
import android.widget.TextView

import butterknife.BindView

import cn.com.elromex.R
import cn.com.elromex.base.bean.RealNameAuditResult
import cn.com.elromex.base.ui.BaseTitleActivity

class ReviewResultActivity : BaseTitleActivity() {

    private var auditResult: RealNameAuditResult? = null

    @BindView(R.id.tv_back)
    lateinit var tv_back: TextView

    @BindView(R.id.tv_reason)
    lateinit var tv_reason: TextView

    override fun initTitleBar() {
        setTitleText(getString(R.string.verified_artificial_result))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_review_result)
        loadAuditResult()
        initViews()
    }

    private fun loadAuditResult(){
        val bundle = intent.getBundleExtra("key_bundle")
        // The cast requires the stored value to be a RealNameAuditResult.
        auditResult = bundle.getSerializable("key_manual") as RealNameAuditResult
    }


    private fun initViews(){
        tv_back.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })

        tv_reason.run {
            // The reason follows a fixed label, and the string template shows a null reason as the
            // text null.
            text = "审核意见：${auditResult?.reason}"
        }
    }
}
