package cn.com.elromex.ui.template.adapter

import android.app.AlertDialog
import android.content.Context
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import cn.com.elromex.R
import cn.com.elromex.base.bean.TemplateFieldBean
import cn.com.elromex.base.ui.adapter.BaseAdapter
import cn.com.elromex.view.picker.view.TimePickerView

import java.text.SimpleDateFormat
import java.util.Date

/**
 * 模板填写字段: one row per field. Text fields (signType 3) are typed in; date fields (4) and option
 * fields (5) are picked. What is typed or picked goes into the field's content, so getData hands back
 * the list with the user's input.
 */
class TemplateAdapter(context: Context) : BaseAdapter<TemplateAdapter.ViewHolder, TemplateFieldBean>(context) {

    /**
     * Holds the caller's list itself, so the beans the user fills are the caller's beans.
     */
    private var items: ArrayList<TemplateFieldBean> = ArrayList()

    fun setData(dataList: ArrayList<TemplateFieldBean>) {
        items = dataList
        notifyDataSetChanged()
    }

    fun getData(): ArrayList<TemplateFieldBean> = items

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = inflater.inflate(R.layout.item_template_field_layout, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.tv_name)
        lateinit var tvName: TextView
        @BindView(R.id.et_content)
        lateinit var etContent: EditText
        @BindView(R.id.tv_content)
        lateinit var tvContent: TextView

        /**
         * The watcher of the bean bound last; removed before a recycled row gets another bean.
         */
        private var watcher: TextWatcher? = null

        init {
            ButterKnife.bind(this, itemView)
        }

        fun bind(bean: TemplateFieldBean) {
            // Required fields (isChoose 1) are starred.
            tvName.text = if (bean.isChoose == 1) "*${bean.signName}" else bean.signName
            etContent.removeTextChangedListener(watcher)
            if (bean.signType.toInt() == 3) {
                etContent.visibility = View.VISIBLE
                tvContent.visibility = View.GONE
                // fieldType 2 is a phone number; the ID card (3) and credit code (4) hold letters too.
                etContent.inputType = if (bean.fieldType == 2) InputType.TYPE_CLASS_PHONE else InputType.TYPE_CLASS_TEXT
                etContent.hint = "请输入${bean.signName}"
                etContent.setText(bean.content ?: "")
                watcher = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    override fun afterTextChanged(s: Editable?) {
                        bean.content = s.toString()
                    }
                }
                etContent.addTextChangedListener(watcher)
            } else {
                etContent.visibility = View.GONE
                tvContent.visibility = View.VISIBLE
                tvContent.hint = "请选择${bean.signName}"
                tvContent.text = bean.content ?: ""
                tvContent.setOnClickListener {
                    if (bean.signType.toInt() == 4) pickDate(bean) else pickOption(bean)
                }
            }
        }

        /**
         * The day is written in the field's dateFormat, or as yyyy-MM-dd when it has none.
         */
        private fun pickDate(bean: TemplateFieldBean) {
            TimePickerView.Builder(itemView.context, object : TimePickerView.OnTimeSelectListener {
                override fun onTimeSelect(date: Date?, date2: Date?, v: View?) {
                    val pattern = if (bean.dateFormat.isNullOrEmpty()) "yyyy-MM-dd" else bean.dateFormat
                    bean.content = SimpleDateFormat(pattern).format(date)
                    tvContent.text = bean.content
                }
            })
                    .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                    .setMode(TimePickerView.Mode.SINGLE)
                    .setTitle(bean.signName)
                    .setShowLabel(true)
                    .build()
                    .show()
        }

        /**
         * optionContent holds the choices, separated by commas.
         */
        private fun pickOption(bean: TemplateFieldBean) {
            val options = (bean.optionContent ?: "").split(",", "，").map { it.trim() }
                    .filter { it.isNotEmpty() }.toTypedArray()
            AlertDialog.Builder(itemView.context)
                    .setTitle(bean.signName)
                    .setItems(options) { dialog, which ->
                        bean.content = options[which]
                        tvContent.text = bean.content
                        dialog.dismiss()
                    }
                    .show()
        }
    }
}
