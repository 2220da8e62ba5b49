/*
 * Binds the two rows of layout_add_menu_popup to the fixed positions 0 and 1 in the constructor; a
 * tap closes the popup and reports that position.
 */
package cn.com.elromex.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import cn.com.elromex.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 添加签署方的菜单：0 新增签署方，1 从联系人中选择；点击后回调序号并关闭。
 * Shown below and centred on the point given to showAt.
 */
public class AddMenuPopup extends BasePopupWindow {

    private final OnAddMenuItemClickListener listener;

    public AddMenuPopup(Context context, OnAddMenuItemClickListener listener) {
        super(context);
        this.listener = listener;
        setBackground(0);
        setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        bindItem(R.id.tv_add_signer, 0);
        bindItem(R.id.tv_add_contact, 1);
    }

    /**
     * The view with this id dismisses the popup on a tap and then calls the listener, which may be
     * null, with the given position.
     */
    private void bindItem(int id, final int position) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onMenuItemClick(v, position);
                }
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.layout_add_menu_popup);
    }

    /**
     * 在屏幕坐标 (x, y) 处显示
     */
    public void showAt(int x, int y) {
        // x and y are screen coordinates; where the popup sits relative to them follows the
        // gravity set in the constructor.
        showPopupWindow(x, y);
    }

    public interface OnAddMenuItemClickListener {
        void onMenuItemClick(View view, int position);
    }
}
