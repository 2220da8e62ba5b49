/*
 * Shows a bottom sheet with a wheel of account names and returns the chosen EnterpriseBean when
 * confirm is tapped. The constructor turns each bean into a display name and finds the entry that
 * matches the given user. initViews then preselects that entry on the wheel. After that,
 * selectedIndex follows the wheel and is used to index enterprises on confirm.
 */
package cn.com.elromex.view;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.elromex.R;
import cn.com.elromex.base.bean.EnterpriseBean;

import java.util.ArrayList;
import java.util.List;

public class EnterpriseWheelPopup extends razerdp.basepopup.BasePopupWindow {
    private WheelView wheelView;    // 滚轮组件
    private TextView titleView;
    private ImageView closeView;
    private TextView confirmView;

    private Context context;
    private List<EnterpriseBean> enterprises;       // 企业数据源
    private List<String> items = new ArrayList<>(); // 展示用名称列表
    private EnterpriseSelectListener listener;      // 选择监听器
    /**
     * Always an index into both enterprises and items, which have the same length and order.
     */
    private int selectedIndex = 0;                  // 选中索引（初始0）
    private int defaultIndex = 0;                   // 默认选中项

    // 定义选择企业的回调接口
    public interface EnterpriseSelectListener {
        void onEnterpriseSelected(EnterpriseBean enterprise);
    }

    public EnterpriseWheelPopup(Context context, List<EnterpriseBean> list, String user) {
        super(context);
        setPopupGravity(Gravity.BOTTOM); // 底部弹出

        this.enterprises = list;
        this.context = context;

        // 提取显示文本并查找默认选中项
        for (int i = 0; i < enterprises.size(); i++) {
            EnterpriseBean item = enterprises.get(i);
            // User type "01" shows the enterprise name, and any other type shows the personal
            // name.
            String name = item.getUserType().equals("01") ?
                    item.getEnterPriseName() : // 企业用户显示企业名
                    item.getPersonalName();    // 个人用户显示个人名
            items.add(name);
            // If several names equal user, the last one wins. With no match or a null user, the
            // default stays 0.
            if (name.equals(user)) defaultIndex = i; // 匹配当前用户设为默认
        }

        // 初始化视图
        initViews();
    }

    // 进入动画（底部滑入）
    protected Animation onCreateShowAnimation() {
        return getTranslateVerticalAnimation(1f, 0f, 300);
    }

    // 退出动画（底部滑出）
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0f, 1f, 300);
    }

    // 绑定弹窗布局
    public View onCreateContentView() {
        return createPopupById(R.layout.layout_change_bottom_popwindow);
    }

    // 初始化视图和事件
    private void initViews() {
        wheelView = (WheelView) findViewById(R.id.main_wv);
        titleView = (TextView) findViewById(R.id.tv_title);
        closeView = (ImageView) findViewById(R.id.img_close);
        confirmView = (TextView) findViewById(R.id.tv_confirm); // 确认按钮

        wheelView.setOffset(1); // 滚轮偏移量
        wheelView.setItems(items); // 设置滚轮数据
        wheelView.setSeletion(defaultIndex); // 设置默认选中项
        selectedIndex = defaultIndex; // 未滚动时确认的即为显示的默认项

        // 滚轮选中监听
        wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int i, String s) {
                Log.d("TAG", "selectedIndex: " + i + ", item: " + s);
                // One is subtracted before the value is used as a list index: a reported 3 selects
                // enterprises.get(2).
                selectedIndex = i - 1; // 调整索引（因偏移量导致）
            }
        });

        // 关闭按钮点击
        closeView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });

        // 确认按钮点击：触发回调并关闭弹窗
        confirmView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // setListener must have been called before confirm is tapped. The bean is read
                // from enterprises, not items, so the caller gets the full record rather than the
                // display name.
                listener.onEnterpriseSelected(enterprises.get(selectedIndex));
                dismiss();
            }
        });
    }

    // 设置标题
    public EnterpriseWheelPopup setTitle(String title) {
        this.titleView.setText(title);
        return this;
    }

    // 设置选择监听器
    public EnterpriseWheelPopup setListener(EnterpriseSelectListener listener) {
        this.listener = listener;
        return this;
    }
}
