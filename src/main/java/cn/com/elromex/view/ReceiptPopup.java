/*
 * Bottom form for invoice details: whether an invoice is needed, whether the header is personal or
 * company, and the name and tax code. The popup edits its own ReceiptBean copy. The radio groups
 * update that copy, and updateVisibility reads it to show only the fields that apply. On confirm,
 * a bean is rebuilt from the checked buttons and fields, checked for empty input and handed to the
 * optional listener before the popup closes. Outside touches do not close the form, so it ends
 * through the close image or a confirm that passes its checks.
 */
package cn.com.elromex.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.com.elromex.R;
import cn.com.elromex.base.bean.ReceiptBean;

import razerdp.basepopup.BasePopupWindow;

/**
 * Description
 * 发票信息弹窗
 */
public class ReceiptPopup extends BasePopupWindow {

    private TextView titleView;
    private ImageView closeButton;
    private RadioGroup typeGroup;
    private RadioGroup headGroup;
    private RadioButton notNeededButton;
    private RadioButton neededButton;
    private TextView headLabel;
    private RadioButton personalButton;
    private RadioButton companyButton;
    private EditText personalNameField;
    private EditText companyNameField;
    private EditText taxCodeField;
    private Button confirmButton;

    private Context context;
    /**
     * Working state used when no starting bean is given. Type 0 means no invoice and head 0 means
     * a personal header, as the radio handlers below set them.
     */
    private ReceiptBean receipt = new ReceiptBean(0, 0, "", "");
    private OnReceiptConfirmListener listener;

    public ReceiptPopup(Context context, ReceiptBean receiptInfo) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        this.context = context;
        // Copies the incoming bean field by field, so radio changes made here do not alter the
        // caller's object.
        if (receiptInfo != null)
            this.receipt = new ReceiptBean(receiptInfo.getType(), receiptInfo.getHead(),
                    receiptInfo.getHeadName(), receiptInfo.getHeadCode());
        setAllowDismissWhenTouchOutside(false);
        // Runs after receipt is set, because initViews reads it to restore the checked buttons and
        // field texts.
        initViews();
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return getTranslateVerticalAnimation(1f, 0f, 300);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0f, 1f, 300);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.layout_bottom_receipt_popwindow);
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        closeButton = (ImageView) findViewById(R.id.img_close);
        typeGroup = (RadioGroup) findViewById(R.id.rg_receipt);
        headGroup = (RadioGroup) findViewById(R.id.rg_head);
        notNeededButton = (RadioButton) findViewById(R.id.rb_not);
        neededButton = (RadioButton) findViewById(R.id.rb_need);
        headLabel = (TextView) findViewById(R.id.tv_head);
        personalButton = (RadioButton) findViewById(R.id.rb_person);
        companyButton = (RadioButton) findViewById(R.id.rb_compony);
        personalNameField = (EditText) findViewById(R.id.ed_person);
        companyNameField = (EditText) findViewById(R.id.ed_compony);
        taxCodeField = (EditText) findViewById(R.id.ed_code);
        confirmButton = (Button) findViewById(R.id.bt_sure);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local bean shadows the receipt field and is built from the checked buttons
                // and field texts, not from that field.
                ReceiptBean receipt;
                if (notNeededButton.isChecked()) {
                    // No invoice gives type 0, head 0 and empty strings, whatever the fields
                    // contain.
                    receipt = new ReceiptBean(0, 0, "", "");
                } else if (personalButton.isChecked()) {
                    // The bean is built before validation but delivered only once the checks pass.
                    // An empty name shows a toast and returns before the listener and dismiss() run.
                    receipt = new ReceiptBean(1, 0, personalNameField.getText().toString(), "");
                    if (personalNameField.getText().toString().isEmpty()) {
                        MessageToast.INSTANCE.show("请输入个人发票抬头！");
                        return;
                    }
                } else {
                    // A company header gives type 1 and head 1 with the company name and tax code.
                    // Both must be non-empty, and the name is checked first.
                    receipt = new ReceiptBean(1, 1, companyNameField.getText().toString(), taxCodeField.getText().toString());
                    if (companyNameField.getText().toString().isEmpty()) {
                        MessageToast.INSTANCE.show("请填写企业名称！");
                        return;
                    }
                    if (taxCodeField.getText().toString().isEmpty()) {
                        MessageToast.INSTANCE.show("请填写纳税人识别号或统一社会信用代码！");
                        return;
                    }
                }
                // The listener is optional here, and dismiss() runs either way.
                if (null != listener) {
                    listener.onConfirm(receipt);
                }
                dismiss();
            }
        });

        // Keeps receipt's type in step with the checked button, 0 for rb_not and 1 for any other,
        // then refreshes which fields show.
        typeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_not) {
                    receipt.setType(0);
                } else {
                    receipt.setType(1);
                }
                updateVisibility();
            }
        });
        // Keeps receipt's head in step, 0 for rb_person and 1 otherwise, then refreshes the
        // fields.
        headGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_person) {
                    receipt.setHead(0);
                } else {
                    receipt.setHead(1);
                }
                updateVisibility();
            }
        });
        // The listeners are attached before these calls, so checking a button that was not already
        // checked runs its handler, which writes the same value back.
        if (receipt.getType() == 0) notNeededButton.setChecked(true);
        else neededButton.setChecked(true);
        if (receipt.getHead() == 0) {
            personalButton.setChecked(true);
            // Only the header kind in use gets its text restored, and the other kind's fields
            // start empty.
            personalNameField.setText(receipt.getHeadName());
        } else {
            companyButton.setChecked(true);
            companyNameField.setText(receipt.getHeadName());
            taxCodeField.setText(receipt.getHeadCode());
        }
        // Called directly as well, because the handlers may not run, for instance when the chosen
        // button was already checked.
        updateVisibility();
    }

    /**
     * With type 0 the whole header section is hidden. With type 1 the label and header group show,
     * plus only the fields for the current head: the personal name for head 0, or the company name
     * and tax code for head 1.
     */
    private void updateVisibility() {
        if (receipt.getType() == 0) {
            headLabel.setVisibility(View.GONE);
            headGroup.setVisibility(View.GONE);
            personalNameField.setVisibility(View.GONE);
            companyNameField.setVisibility(View.GONE);
            taxCodeField.setVisibility(View.GONE);
        } else {
            if (receipt.getHead() == 0) {
                headLabel.setVisibility(View.VISIBLE);
                headGroup.setVisibility(View.VISIBLE);
                personalNameField.setVisibility(View.VISIBLE);
                companyNameField.setVisibility(View.GONE);
                taxCodeField.setVisibility(View.GONE);
            } else {
                headLabel.setVisibility(View.VISIBLE);
                headGroup.setVisibility(View.VISIBLE);
                personalNameField.setVisibility(View.GONE);
                companyNameField.setVisibility(View.VISIBLE);
                taxCodeField.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * titleView is looked up in the constructor, so this works right after construction. Returns
     * this for chaining.
     */
    public ReceiptPopup setTitle(String title) {
        this.titleView.setText(title);
        return this;
    }

    public ReceiptPopup setListener(OnReceiptConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnReceiptConfirmListener {
        void onConfirm(ReceiptBean receipt);
    }
}
