/*
 * Shows a bottom sheet that lets the user pick a province and then a city from a two-level list.
 * It starts at level 0, showing the provinces given to the constructor. Tapping a province records
 * it, empties cities, switches to level 1 and reports the province id through the listener, whose
 * handler supplies that province's cities through setCities. Tapping a city reports the province
 * and city pair and dismisses the sheet, while tapping the province label returns to level 0. The
 * adapter reads level, provinces and cities directly, so each change to them is followed by a
 * notify call.
 */
package cn.com.elromex.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.elromex.R;
import cn.com.elromex.base.bean.CityItem;
import cn.com.elromex.base.bean.ProvinceItem;

import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class AddressPickerPopup extends razerdp.basepopup.BasePopupWindow implements View.OnClickListener {
    private TextView titleView;
    private ImageView closeView;
    private TextView provinceView;
    private TextView cityView;
    private TextView selectView;
    private RecyclerView recyclerView;
    private AddressAdapter adapter;

    /**
     * Which list the adapter shows: 0 means provinces, 1 means cities. getItemCount, bindHolder
     * and the row click handler all branch on it, so any change to it must be followed by a
     * refresh.
     */
    private int level = 0;
    private ProvinceItem selectedProvince;
    private CityItem selectedCity;
    /**
     * Held as given and never copied. It must be non-null, because getItemCount reads its size at
     * level 0.
     */
    private ArrayList<ProvinceItem> provinces; // 一级数据列表
    /**
     * Only ever changed in place (cleared and refilled), so the adapter keeps seeing this same
     * list object.
     */
    private ArrayList<CityItem> cities = new ArrayList<>(); // 二级数据列表
    private Context context;
    private AddressSelectListener listener;

    // 定义接口回调
    public interface AddressSelectListener {
        /**
         * Called with the tapped province's id right after the view has switched to the still
         * empty city level; the receiver answers by calling setCities.
         */
        void onProvinceSelected(String provinceId); // 省份选择回调
        void onCitySelected(ProvinceItem province, CityItem city); // 城市选择完成回调
    }

    // 构造函数初始化数据
    public AddressPickerPopup(Context context, ArrayList<ProvinceItem> provinces) {
        super(context);
        this.context = context;
        this.provinces = provinces; // 接收一级数据列表

        setPopupGravity(Gravity.BOTTOM);
        // Runs before any setter such as setTitle can be called, and those setters rely on the
        // views assigned there.
        initViews();
    }

    // 滑入动画
    @Override
    protected Animation onCreateShowAnimation() {
        return getTranslateVerticalAnimation(1f, 0f, 300);
    }

    // 滑出动画
    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0f, 1f, 300);
    }

    // 绑定布局
    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.layout_list_address_popwindow);
    }

    // 初始化视图
    private void initViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        closeView = (ImageView) findViewById(R.id.img_close);
        provinceView = (TextView) findViewById(R.id.tv_provice);
        provinceView.setOnClickListener(this);
        cityView = (TextView) findViewById(R.id.tv_city);
        cityView.setOnClickListener(this);
        selectView = (TextView) findViewById(R.id.tv_select);
        recyclerView = (RecyclerView) findViewById(R.id.recycle_view);

        // 初始化RecyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new DefaultItemDecoration(
                ContextCompat.getColor(context, R.color.color_F5F5F5),
                1, 1, -1
        ));
        adapter = new AddressAdapter();
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // 关闭弹窗事件
        closeView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    // 设置标题
    public AddressPickerPopup setTitle(String title) {
        this.titleView.setText(title);
        return this;
    }

    /**
     * Copies the entries into cities instead of keeping the caller's list. Notifying the adapter
     * here is what fills the visible city rows after a province click.
     */
    public void setCities(List<CityItem> list) {
        cities.clear();
        cities.addAll(list);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            recyclerView.scrollToPosition(0);
        }
    }

    // 点击事件处理（重置到省份选择）
    public void onClick(View v) {
        // Only the province label is handled here; rows have their own listeners. Both labels are
        // hidden and level is set to 0 before the refresh, so getItemCount and bindHolder read
        // provinces again. selectedProvince is kept as it was until the next province tap replaces
        // it.
        if (v.getId() == R.id.tv_provice) {
            provinceView.setVisibility(View.GONE);
            cityView.setVisibility(View.GONE);
            level = 0;
            refreshList();
            recyclerView.scrollToPosition(0);
        }
    }

    // 刷新列表
    private void refreshList() {
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    // 分发省份选择事件
    private void dispatchProvinceSelected(String provinceCode) {
        // Nothing happens when no listener is set, and the list then stays at level 1 with no
        // rows.
        if (listener != null) listener.onProvinceSelected(provinceCode);
    }

    // 设置回调监听器
    public AddressPickerPopup setListener(AddressSelectListener listener) {
        this.listener = listener;
        return this;
    }

    // 列表适配器
    class AddressAdapter extends RecyclerView.Adapter {
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((AddressViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateHolder(parent, viewType);
        }

        // 创建ViewHolder
        public AddressViewHolder inflateHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_address_text, parent, false);
            return new AddressViewHolder(view);
        }

        // 绑定数据
        public void bindHolder(AddressViewHolder holder, final int position) {
            // Position indexes the list chosen by level, and it matches because getItemCount
            // counted that same list.
            String title = level == 0 ?
                    provinces.get(position).getProName() : // 一级显示省份名称
                    cities.get(position).getCityName();   // 二级显示城市名称
            holder.titleText.setText(title);

            // 点击事件处理
            holder.titleText.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    switch (level) {
                        case 0: // 省份选择
                            selectedProvince = provinces.get(position);
                            selectedCity = null;
                            // The old cities are dropped and the rows are refreshed now, so the
                            // list stays empty until setCities fills it with this province's cities.
                            cities.clear();
                            // Level is set before refreshList, so the refresh counts and binds
                            // against the just-emptied cities and shows zero rows.
                            level = 1;
                            refreshList();
                            // 更新省份显示
                            provinceView.setText(selectedProvince.getProName());
                            provinceView.setVisibility(View.VISIBLE);
                            // 触发省份选择回调
                            dispatchProvinceSelected(selectedProvince.getProId());
                            break;

                        case 1: // 城市选择
                            // A tap while no cities are loaded does nothing and leaves the popup
                            // open.
                            if (!cities.isEmpty()) {
                                selectedCity = cities.get(position);
                                // 触发城市选择回调
                                if (listener != null) {
                                    // selectedProvince is the one tapped at level 0, since level 1
                                    // is only reached through that branch.
                                    listener.onCitySelected(selectedProvince, selectedCity);
                                }
                                dismiss(); // 关闭弹窗
                            }
                            break;
                    }
                }
            });
        }

        // 数据量
        public int getItemCount() {
            // For example, with 34 provinces and 12 loaded cities this returns 34 at level 0 and
            // 12 at level 1. Right after a province tap it returns 0 until setCities runs.
            return level == 0 ? provinces.size() : cities.size();
        }

        // ViewHolder
        class AddressViewHolder extends RecyclerView.ViewHolder {
            TextView titleText;

            AddressViewHolder(View itemView) {
                super(itemView);
                titleText = itemView.findViewById(R.id.itemTvTitle);
            }
        }
    }
}
