/*
 * Shows a bottom sheet listing UKey validity options, each a term in years with a price,
 * highlights the selected option and reports the tapped one. The constructor keeps the given list
 * and builds the adapter over it. A row tap passes the view, position and bean to the listener,
 * then dismisses. The title and listener are set through chainable setters after construction.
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
import cn.com.elromex.base.bean.UKeyLimmitBean;

import java.util.List;

public class UKeyLimitPopup extends razerdp.basepopup.BasePopupWindow {
    private TextView titleView;
    private ImageView closeView;
    private ListView listView;
    private Context context;
    /**
     * Shared with the adapter as the same object, and the click handler indexes it by the tapped
     * position.
     */
    private List<UKeyLimmitBean> items;
    private UKeyLimitSelectListener listener; // UKey限制选择回调

    // 选择回调接口
    public interface UKeyLimitSelectListener {
        void onUKeyLimitSelected(View view, int position, UKeyLimmitBean data);
    }

    // 构造函数
    public UKeyLimitPopup(Context context, List<UKeyLimmitBean> dataList) {
        super(context);
        setPopupGravity(Gravity.BOTTOM); // 底部弹出

        this.items = dataList;
        this.context = context;

        initViews();
    }

    // 进入动画（底部滑入）
    @Override
    protected Animation onCreateShowAnimation() {
        return getTranslateVerticalAnimation(1f, 0f, 300);
    }

    // 退出动画（底部滑出）
    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0f, 1f, 300);
    }

    // 绑定弹窗布局
    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.layout_list_bottom_popwindow);
    }

    // 初始化视图和事件
    private void initViews() {
        listView = (ListView) findViewById(R.id.list_view);
        titleView = (TextView) findViewById(R.id.tv_title);
        closeView = (ImageView) findViewById(R.id.img_close);

        // The adapter and the click handler both read items, so a position always maps to the same
        // bean.
        listView.setAdapter(new UKeyLimitAdapter(context, items)); // 设置适配器

        // 列表项点击事件（触发回调并关闭弹窗）
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // setListener must be called before any row is clicked. The listener runs before
                // dismiss().
                listener.onUKeyLimitSelected(view, i, items.get(i));
                dismiss();
            }
        });

        // 关闭按钮点击事件
        closeView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    // 设置标题（支持链式调用）
    public UKeyLimitPopup setTitle(String title) {
        this.titleView.setText(title);
        return this;
    }

    // 设置回调监听器（支持链式调用）
    public UKeyLimitPopup setListener(UKeyLimitSelectListener listener) {
        this.listener = listener;
        return this;
    }

    // UKey限制适配器
    class UKeyLimitAdapter extends BaseAdapter {
        private List<UKeyLimmitBean> items;
        private LayoutInflater inflater;

        public UKeyLimitAdapter(Context context, List<UKeyLimmitBean> dataList) {
            this.items = dataList;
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
            UKeyLimitViewHolder holder;
            // Views are inflated only when no recycled row is passed in, and the holder on the tag
            // keeps the four child views.
            if (view == null) {
                holder = new UKeyLimitViewHolder();
                view = inflater.inflate(R.layout.list_item_ukey_limmit_layout, null);
                holder.nameView = view.findViewById(R.id.tv_text);
                holder.timeView = view.findViewById(R.id.tv_time); // 显示时间
                holder.moneyView = view.findViewById(R.id.tv_money); // 显示金额
                holder.checkView = view.findViewById(R.id.img_selected); // 选中状态
                view.setTag(holder);
            } else {
                holder = (UKeyLimitViewHolder) view.getTag();
            }

            // 设置数据显示
            holder.timeView.setText(items.get(i).getTime() + "年");
            holder.moneyView.setText("/" + items.get(i).getMoney() + "元");

            // 根据选中状态更新样式
            if (items.get(i).isSelected()) {
                holder.checkView.setVisibility(View.VISIBLE);
                holder.nameView.setTextColor(Color.parseColor("#006EFE"));
                holder.timeView.setTextColor(Color.parseColor("#006EFE"));
                holder.moneyView.setTextColor(Color.parseColor("#006EFE"));
            } else {
                holder.checkView.setVisibility(View.GONE);
                holder.nameView.setTextColor(Color.parseColor("#282828"));
                holder.timeView.setTextColor(Color.parseColor("#282828"));
                holder.moneyView.setTextColor(Color.parseColor("#999999"));
            }
            return view;
        }

        // ViewHolder
        class UKeyLimitViewHolder {
            TextView nameView;
            TextView timeView;
            TextView moneyView;
            ImageView checkView;
        }
    }
}
