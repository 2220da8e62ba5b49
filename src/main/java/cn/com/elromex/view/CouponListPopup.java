/*
 * Shows a bottom sheet listing coupons, each with its face value, minimum spend and a checked
 * state, and reports which row the user taps. The constructor keeps the given list and wires the
 * ListView to a CouponAdapter over that same list. A row tap hands its view, position and coupon
 * to the listener, then dismisses. setTitle and setListener return the popup, so they can be
 * chained after construction.
 */
package cn.com.elromex.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.elromex.R;
import cn.com.elromex.base.bean.CouponRecordBean;

import java.util.List;

// 优惠券列表弹窗
public class CouponListPopup extends razerdp.basepopup.BasePopupWindow {
    private ListView listView;
    private TextView titleView;
    private ImageView closeView;
    private Context context;
    /**
     * The adapter holds this same list object, and the click handler reads it by the clicked
     * position.
     */
    private List<CouponRecordBean> coupons;
    private CouponSelectListener listener;

    // 优惠券选择回调接口
    public interface CouponSelectListener {
        /** 优惠券点击事件 */
        void onCouponClick(View v, int pos, CouponRecordBean data);
    }

    // 构造函数
    public CouponListPopup(Context context, List<CouponRecordBean> data) {
        super(context);
        setPopupGravity(Gravity.BOTTOM); // 底部弹出

        this.coupons = data;
        this.context = context;

        // Runs after the list and context are stored, because the adapter built there needs both.
        initViews(); // 初始化视图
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
        return createPopupById(R.layout.layout_coupon_list_bottom_popwindow);
    }

    // 初始化弹窗视图和事件
    private void initViews() {
        listView = (ListView) findViewById(R.id.list_view);
        titleView = (TextView) findViewById(R.id.tv_title);
        closeView = (ImageView) findViewById(R.id.img_close);
        listView.setAdapter(new CouponAdapter(context, coupons)); // 设置适配器

        // 列表项点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // setListener must be called before a row can be clicked. The listener runs before
                // dismiss().
                listener.onCouponClick(view, i, coupons.get(i)); // 触发回调
                dismiss(); // 关闭弹窗
            }
        });

        // 关闭按钮点击
        closeView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    // 设置标题（链式调用）
    public CouponListPopup setTitle(String title) {
        this.titleView.setText(title);
        return this;
    }

    // 设置回调监听器（链式调用）
    public CouponListPopup setListener(CouponSelectListener listener) {
        this.listener = listener;
        return this;
    }

    // 优惠券适配器
    class CouponAdapter extends BaseAdapter {
        private List<CouponRecordBean> items;
        private LayoutInflater inflater;

        public CouponAdapter(Context context, List<CouponRecordBean> list) {
            this.items = list;
            inflater = LayoutInflater.from(context);
        }

        public int getCount() {
            return items.size();
        }

        public Object getItem(int i) {
            return items.get(i);
        }

        public long getItemId(int i) {
            return i;
        }

        public View getView(int i, View view, ViewGroup viewGroup) {
            CouponViewHolder holder;
            // A null view means no row is recycled, so a new one is inflated and its child views
            // are cached in a holder on the tag. Otherwise the cached holder is reused and no
            // lookups are repeated.
            if (view == null) {
                holder = new CouponViewHolder();
                view = inflater.inflate(R.layout.list_item_coupon_layout, null);
                holder.checkedIcon = view.findViewById(R.id.img_selected);
                holder.valueText = view.findViewById(R.id.tv_text);
                holder.descText = view.findViewById(R.id.tv_desc);
                view.setTag(holder);
            } else {
                holder = (CouponViewHolder) view.getTag();
            }

            CouponRecordBean bean = items.get(i);
            // 显示优惠券类型
            if (bean.getCouponType() == 1) {
                holder.valueText.setText(bean.getCouponMoney().stripTrailingZeros().toPlainString() + "元");
            } else {
                String value = bean.getCouponMoney().stripTrailingZeros().toPlainString();
                holder.valueText.setText(value + "折");
            }
            // For example, a coupon with a threshold of 100 reads 满100元可用.
            holder.descText.setText("满" + bean.getMoreAvailable() + "元可用"); // 使用条件
            // The icon and both text colors are set on every bind, in both branches, so a recycled
            // row never keeps the styling of the coupon it showed before.
            holder.checkedIcon.setImageResource(bean.getChoose() ? R.drawable.ic_box_selected : R.drawable.ic_box_unselect); // 选中状态
            holder.valueText.setTextColor(Color.parseColor(bean.getChoose() ? "#006EFE" : "#000000")); // 选中高亮
            holder.descText.setTextColor(Color.parseColor(bean.getChoose() ? "#006EFE" : "#666666"));

            return view;
        }

        class CouponViewHolder {
            ImageView checkedIcon;
            TextView valueText;
            TextView descText;
        }
    }
}
