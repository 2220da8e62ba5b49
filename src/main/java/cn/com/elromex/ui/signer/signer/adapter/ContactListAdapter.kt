/*
 * Backs a checkable contact list in a RecyclerView, where each row's selection lives in its
 * UserContactBean's isChoose flag rather than in the view. Tapping a row flips that flag and tells
 * OnAllSelectedListener whether every contact is now chosen. selectAll sets all flags at once and
 * remembers the choice for later setContacts calls. getChosenOperators turns the chosen contacts
 * into OperatorInfoBean records.
 */
package cn.com.elromex.ui.signer.signer.adapter

import android.content.Context
import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import cn.com.elromex.R
import cn.com.elromex.base.bean.IdentityOneBean
import cn.com.elromex.base.bean.OperatorInfoBean
import cn.com.elromex.base.bean.UserContactBean
import cn.com.elromex.base.ui.adapter.BaseAdapter

class ContactListAdapter(private val context: Context) : BaseAdapter<RecyclerView.ViewHolder, UserContactBean>(context) {

    interface OnItemClickListener {

    }

    interface OnAllSelectedListener {
        fun onAllSelected(isAll: Boolean)
    }

    private var onClickListener: OnItemClickListener? = null

    private var onAllSelectedListener: OnAllSelectedListener? = null

    /**
     * Changed only by selectAll; row taps leave it as it is, and setContacts reads it to decide
     * whether new contacts start checked.
     */
    private var allSelected = false

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.cb_choose)
        lateinit var cbChoose: CheckBox

        @BindView(R.id.tv_name)
        lateinit var tvName: TextView

        @BindView(R.id.tv_type)
        lateinit var tvType: TextView

        @BindView(R.id.tv_verify)
        lateinit var tvVerify: TextView

        init {
            ButterKnife.bind(this, itemView)
        }

    }


    /**
     * Null until setContacts runs, so getItemCount reports 0 and the selection helpers do nothing.
     */
    private var contacts: List<UserContactBean>? = null

    fun selectAll(choose: Boolean) {
        this.allSelected = choose
        this.contacts?.let {
            for (bean in it) {
                bean.isChoose = choose
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Returns a new list of the chosen contacts in list order, or an empty list when none are
     * loaded or chosen. Each entry gets the contact's identity number, contact way, name and user
     * id, with fixed values for the other arguments.
     */
    fun getChosenOperators(): ArrayList<OperatorInfoBean> {
        val beans = ArrayList<OperatorInfoBean>()
        this.contacts?.let {
            for (contact in it) {
                if (contact.isChoose) {
                    beans.add(OperatorInfoBean("01", contact.identityNum, contact.contactsWay, contact.contactsName, -1, contact.contactUserId, "", ArrayList<IdentityOneBean>()))
                }
            }
        }
        return beans
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindContact((holder as ViewHolder), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return inflateViewHolder(parent, viewType)
    }

    /**
     * Keeps the caller's list by reference and changes its beans in place.
     */
    fun setContacts(dataList: List<UserContactBean>) {
        this.contacts = dataList
        if (allSelected) {
            this.contacts?.let {
                for (bean in it) {
                    bean.isChoose = true
                }
            }
        }
        super.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return (if (contacts == null) 0 else contacts!!.size)
    }

    fun inflateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.item_contact_layout, parent, false))
    }

    fun bindContact(holder: ViewHolder, position: Int) {
        val bean = contacts!![position]
        holder.tvName.text = bean.contactsName.toString()
        holder.tvType.text = bean.contactsWay.toString()
        if (bean.realNameAuthenticationFlag == 1) {
            holder.tvVerify.text = "已认证"
            holder.tvVerify.setTextColor(Color.parseColor("#999999"))
        } else {
            holder.tvVerify.text = "未认证"
            holder.tvVerify.setTextColor(Color.parseColor("#F76260"))
        }
        // Set from the bean on every bind so a recycled row never keeps an old check state.
        holder.cbChoose.isChecked = bean.isChoose
        // Flips the checkbox and the bean separately, so the row updates without a rebind. The
        // position is the one captured at bind time.
        holder.itemView.setOnClickListener {
            holder.cbChoose.isChecked = !holder.cbChoose.isChecked
            contacts!![position].isChoose = !contacts!![position].isChoose
            onAllSelectedListener?.onAllSelected(isAllSelected(contacts!!))
        }
    }

    /**
     * With three contacts and two chosen, a tap on the third gives 3 == 3 and reports true. An
     * empty list also reports true.
     */
    private fun isAllSelected(contacts: List<UserContactBean>): Boolean {
        var index = 0
        contacts.forEach {
            if (it.isChoose) {
                index++
            }
        }
        return index == contacts.size
    }

    fun setOnClickListener(listener: OnItemClickListener) {
        onClickListener = listener
    }

    fun setOnAllSelectedClickListener(listener: OnAllSelectedListener) {
        onAllSelectedListener = listener
    }

}
