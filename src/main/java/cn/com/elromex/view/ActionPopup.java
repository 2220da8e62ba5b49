/*
 * Builds one white text button per label inside the popup's ll_actions container when it is
 * constructed; a tap closes the popup and hands the label to the listener.
 */
package cn.com.elromex.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.elromex.R;

import com.blankj.utilcode.util.SizeUtils;

import razerdp.basepopup.BasePopupWindow;

/**
 * 长按列表项弹出的操作气泡，例如“删除”：每个标签一个按钮，点击后回调并关闭。
 * Shown below and centred on the point given to showAt; a touch elsewhere closes it.
 */
public class ActionPopup extends BasePopupWindow {

    private final ActionListener listener;

    public ActionPopup(Context context, String[] labels, ActionListener listener) {
        super(context);
        this.listener = listener;
        setBackground(0);
        setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // ll_actions must be in layout_action_popup, which the popup has already inflated by this
        // point.
        LinearLayout actions = (LinearLayout) findViewById(R.id.ll_actions);
        // Buttons appear in array order; an empty array gives a popup with no buttons.
        for (final String label : labels) {
            TextView item = new TextView(context);
            item.setText(label);
            item.setTextColor(Color.WHITE);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            item.setGravity(Gravity.CENTER);
            item.setPadding(SizeUtils.dp2px(15), SizeUtils.dp2px(8), SizeUtils.dp2px(15), SizeUtils.dp2px(8));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissed before the callback, so anything the listener shows opens after
                    // this popup has closed; duplicate labels report the same text.
                    dismiss();
                    // A null listener is allowed; the tap then only closes the popup.
                    if (ActionPopup.this.listener != null) {
                        ActionPopup.this.listener.onActionClick(v, label);
                    }
                }
            });
            actions.addView(item);
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.layout_action_popup);
    }

    /**
     * 在屏幕坐标 (x, y) 处显示
     */
    public void showAt(int x, int y) {
        showPopupWindow(x, y);
    }

    /**
     * 关闭时的回调，例如恢复被按下条目的背景
     */
    public void setPopupListener(OnDismissListener listener) {
        // Called on every close, whether it comes from a button or a touch outside.
        setOnDismissListener(listener);
    }

    public interface ActionListener {
        void onActionClick(View view, String label);
    }
}
