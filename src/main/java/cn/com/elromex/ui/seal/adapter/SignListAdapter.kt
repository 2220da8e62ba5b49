/*
 * Lists SealRecord rows like the plain seal list, but also shows an activate button and a status
 * text taken from the order and seal status codes. It also points a one-time guide overlay at the
 * first row. The owner sets an OnActivateListener, which each bind captures into the row's button
 * click. bindItem checks the UserPrefs.firstList flag on position 0, clears it, and posts
 * showGuide on a Handler after 200 ms. showGuide builds the GuideView at most once per adapter.
 */
package cn.com.elromex.ui.seal.adapter

import android.content.Context
import android.os.Handler
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import cn.com.elromex.R
import cn.com.elromex.base.bean.SealRecord
import cn.com.elromex.base.ui.adapter.BaseAdapter
import cn.com.elromex.prefs.UserPrefs
import cn.com.elromex.utils.FilePathUtils
import cn.com.elromex.utils.glide.GlideOptions
import cn.com.elromex.view.GuideSealView
import cn.com.elromex.view.GuideView

import com.bumptech.glide.Glide

class SignListAdapter(private val context: Context) : BaseAdapter<RecyclerView.ViewHolder, SealRecord>(context) {

    private var records: List<SealRecord>? = null

    /**
     * Read at bind time, so rows bound before setOnActivateListener keep a null listener until
     * they are bound again.
     */
    private var activateListener: OnActivateListener? = null

    fun setRecords(dataList: List<SealRecord>) {
        records = dataList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = records?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as ViewHolder, position)
    }

    fun createItemHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = inflater.inflate(R.layout.item_seal_layout, parent, false)
        return ViewHolder(view)
    }

    fun bindItem(holder: ViewHolder, position: Int) {
        holder.bind(context, records!![position], activateListener)

        // The flag is cleared right after posting, so later binds of position 0, including rebinds
        // from setRecords, do not queue a second guide.
        if (UserPrefs.firstList && position == 0) {
            // Handler() attaches to the looper of the calling thread, which is the main thread
            // during binding. The guide then runs after the current bind pass and targets this
            // holder's itemView.
            Handler().postDelayed({ showGuide(holder.itemView) }, 200)
            UserPrefs.firstList = false
        }
    }

    fun setOnActivateListener(listener: OnActivateListener) {
        this.activateListener = listener
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.ll_item)
        lateinit var llItem: LinearLayout
        @BindView(R.id.img_sign)
        lateinit var imgSign: ImageView
        @BindView(R.id.img_type)
        lateinit var imgType: ImageView
        @BindView(R.id.tv_name)
        lateinit var tvName: TextView
        @BindView(R.id.tv_type)
        lateinit var tvType: TextView
        @BindView(R.id.bt_status)
        lateinit var btStatus: Button
        @BindView(R.id.view_line)
        lateinit var viewLine: View
        @BindView(R.id.tv_state)
        lateinit var tvState: TextView

        init {
            ButterKnife.bind(this, itemView)
        }

        fun bind(context: Context, record: SealRecord, activateListener: OnActivateListener?) {

            Glide.with(context)
                    .applyDefaultRequestOptions(GlideOptions.sealOption())
                    .load(FilePathUtils.toPublicUrl(record.signatureFilePath))
                    .into(imgSign)

            tvName.text = record.signatureName.toString()
            tvType.text = record.signatureTypeDesc.toString()

            when (record.signatureType) {
                "01" -> imgType.setImageResource(R.drawable.ic_ukey_seal_def)
                "02" -> imgType.setImageResource(R.drawable.ic_cloud_sign_def)
                "03" -> imgType.setImageResource(R.drawable.ic_cloud_seal_def)
                "04" -> imgType.setImageResource(R.drawable.ic_ukey_sign_def)
                else -> imgType.setImageResource(R.drawable.shape_white_bg)
            }

            // the activate button is only offered for seals waiting to be activated
            if ("07" == record.esealStatus) {
                btStatus.visibility = View.VISIBLE
            } else {
                btStatus.visibility = View.GONE
            }
            // Reassigned on every bind so a recycled row never reports an earlier record. A null
            // listener makes the click do nothing.
            btStatus.setOnClickListener {
                activateListener?.onActivate(record)
            }

            // Reset to visible first because only the fallback branch below hides it again, and a
            // recycled row may carry a hidden divider.
            viewLine.visibility = View.VISIBLE
            // Order status decides first: "08" defers to the seal status for the text, "07" and
            // "06" have fixed texts whatever the seal status, and any other value hides the
            // divider and blanks the text. For example, orderStatus "08" with esealStatus "07"
            // shows the to-be-activated text and, from the check above, a visible button.
            when (record.orderStatus) {
                "08" -> when (record.esealStatus) {
                    //未激活 激活状态
                    "07" -> tvState.text = context.getString(R.string.seal_ukey_state_tobe_activated)
                    //正常 激活状态
                    "01" -> tvState.text = context.getString(R.string.seal_ukey_state_normal)
                    //正在申请 预制状态
                    "08" -> tvState.text = context.getString(R.string.seal_ukey_state_in_application)
                    //申请失败 预制状态
                    "09" -> tvState.text = context.getString(R.string.seal_ukey_state_failure_application)
                    //预挂失 状态
                    "04" -> tvState.text = context.getString(R.string.seal_ukey_state_pre_loss)
                    //挂失  状态
                    "05" -> tvState.text = context.getString(R.string.seal_ukey_state_report_loss)
                    //禁用  状态
                    "03" -> tvState.text = context.getString(R.string.seal_ukey_state_prohibit)
                    //过期  状态
                    "02" -> tvState.text = context.getString(R.string.seal_ukey_state_expire)
                    //注销  状态
                    "06" -> tvState.text = context.getString(R.string.seal_ukey_state_cancellation)
                    else -> tvState.text = ""
                }
            //正在物流 预制状态
                "07" -> tvState.text = context.getString(R.string.seal_ukey_state_logistics)
            //印章正在制作  预制状态
                "06" -> tvState.text = context.getString(R.string.seal_ukey_state_production)
                else -> {
                    viewLine.visibility = View.GONE
                    tvState.text = ""
                }
            }

        }
    }

    interface OnActivateListener {

        fun onActivate(record: SealRecord)

    }

    /**
     * Non-null after the first showGuide call, which makes every later call return at once.
     */
    private var guideView: GuideSealView? = null

    fun showGuide(view: View) {
        if (guideView == null) {
            guideView = GuideSealView(context)
        } else {
            return
        }
        // Places the custom view below the target row with a square highlight and an offset of (0,
        // 10).
        val builder = GuideView.Builder.newInstance(context)
                .setTargetView(view)
                .setPosition(GuideView.Position.BOTTOM)
                .setCustomView(guideView!!)
                .setShape(GuideView.Shape.SQUARENESS)
                .setOffset(0, 10)
        // This local shadows the field, while the field keeps the custom view whose kownView click
        // hides this GuideView.
        val guideView: GuideView = builder.build()
        guideView.show()
        this.guideView?.kownView?.setOnClickListener {
            guideView.hide()
        }
    }

}
