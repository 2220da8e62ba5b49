/*
 * Shows a centred, scale-animated dialog with a title and a read-only list of text lines. It
 * closes through the close icon or a touch outside. Rows have no click handling; the popup only
 * displays the strings passed to the constructor.
 */
package cn.com.elromex.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.elromex.R;

import java.util.List;

public class HelpListPopup extends razerdp.basepopup.BasePopupWindow {
    private ListView listView;
    private TextView titleView;
    private ImageView closeView;

    private List<String> items;
    private Context context;

    /**
     * Unlike the other popups here, this returns nothing, so it cannot be chained. It relies on
     * titleView, which the constructor assigns through initViews.
     */
    public void setTitle(String title) {
        titleView.setText(title);
    }

    // 构造函数
    public HelpListPopup(Context context, List<String> list) {
        super(context);

        this.items = list;
        this.context = context;

        initViews();
        setAllowDismissWhenTouchOutside(true);
        setPopupGravity(Gravity.CENTER);
        setAllowInterceptTouchEvent(false);
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.title);
        closeView = (ImageView) findViewById(R.id.img_closs);
        listView = (ListView) findViewById(R.id.list_view);
        // The adapter holds the same list object as items, so later changes to that list only
        // appear once the ListView rebinds its rows.
        listView.setAdapter(new HelpAdapter(context, items));

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    // 进入动画
    protected Animation onCreateShowAnimation() {
        return razerdp.util.SimpleAnimationUtils.getDefaultScaleAnimation(true);
    }

    // 退出动画
    protected Animation onCreateDismissAnimation() {
        return razerdp.util.SimpleAnimationUtils.getDefaultScaleAnimation(false);
    }

    // 绑定弹窗布局
    public View onCreateContentView() {
        return createPopupById(R.layout.layout_list_help_popwindow);
    }

    // 适配器
    class HelpAdapter extends BaseAdapter {
        private List<String> items;
        private LayoutInflater inflater;

        public HelpAdapter(Context context, List<String> list) {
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
            HelpViewHolder holder;
            // A new row is inflated only when none is recycled, and the holder on the tag caches
            // its TextView.
            if (view == null) {
                holder = new HelpViewHolder();
                view = inflater.inflate(R.layout.list_item_text, null);
                holder.nameView = view.findViewById(R.id.tv_name);
                view.setTag(holder);
            } else {
                holder = (HelpViewHolder) view.getTag();
            }
            // Each row shows the string at its position unchanged.
            holder.nameView.setText(items.get(i)); // 设置文本
            return view;
        }

        class HelpViewHolder {
            TextView nameView;
        }
    }
}
