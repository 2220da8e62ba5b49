/*
 * Shows a bottom sheet listing ModeBean entries, where selected entries show an icon and a
 * highlight text color, and reports a tapped entry to the caller. The constructor stores the list
 * and context, then initViews finds the title, list and close views in the inflated layout and
 * attaches ColorModeListAdapter. The adapter is built over the same list object the popup holds,
 * so a clicked position indexes straight into it. Callers chain setTitle and setListener after
 * construction; a row tap calls the listener with the row view, position and bean, then dismisses,
 * while the close button only dismisses.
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
import cn.com.elromex.base.bean.ModeBean;

import java.util.List;

public class ColorModeListPopup extends razerdp.basepopup.BasePopupWindow {

    private ListView listView;
    private TextView titleView;
    private ImageView closeButton;

    private List<ModeBean> modes;
    private Context context;
    private OnColorModeSelectListener listener;

    public ColorModeListPopup(Context context, List<ModeBean> modes) {
        super(context);

        setPopupGravity(Gravity.BOTTOM);
        // modes and context must be assigned before initViews, which builds the adapter and click
        // handler from them; reversing the order would hand the adapter nulls.
        this.modes = modes;
        this.context = context;
        initViews();
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // The vertical offset goes from 1 to 0 over 300 ms, so the sheet rises into place; the
        // dismiss animation runs the same path in reverse.
        return getTranslateVerticalAnimation(1, 0, 300);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0, 1, 300);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.layout_list_bottom_popwindow);
    }

    private void initViews() {
        // These lookups expect the content from onCreateContentView to exist already, which is why
        // initViews runs only after super(context).
        listView = (ListView) findViewById(R.id.list_view);
        titleView = (TextView) findViewById(R.id.tv_title);
        closeButton = (ImageView) findViewById(R.id.img_close);

        listView.setAdapter(new ColorModeListAdapter(context, modes));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener has no null check, so setListener must have been called before any
                // row is tapped; it runs before dismiss().
                listener.onItemSelected(view, position, modes.get(position));
                dismiss();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Works only because the constructor has already run initViews; returning this lets calls
     * chain, e.g. new ColorModeListPopup(ctx, list).setTitle(t).setListener(l).
     */
    public ColorModeListPopup setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public ColorModeListPopup setListener(OnColorModeSelectListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * ListView适配器
     */
    class ColorModeListAdapter extends BaseAdapter {

        private LayoutInflater inflater;
        private List<ModeBean> items;

        public ColorModeListAdapter(Context context, List<ModeBean> items) {
            this.items = items;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are just positions, so they do not follow an item if the list is reordered.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ColorModeViewHolder holder = null;
            // ListView recycles row views: a new row is inflated once and its child views cached
            // in the tag, and a recycled row reuses that cached holder instead of searching again.
            if (convertView == null) {
                holder = new ColorModeViewHolder();
                convertView = inflater.inflate(R.layout.list_item_mode_layout, null);
                holder.nameView = convertView.findViewById(R.id.tv_text);
                holder.selectedIcon = convertView.findViewById(R.id.img_selected);
                convertView.setTag(holder);
            } else {
                holder = (ColorModeViewHolder) convertView.getTag();
            }

            holder.nameView.setText(items.get(position).getText());
            // Both branches set icon visibility and text color because a recycled row may still
            // carry the other state from the position it showed before.
            if (items.get(position).isSelected()) {
                holder.selectedIcon.setVisibility(View.VISIBLE);
                holder.nameView.setTextColor(Color.parseColor("#006EFE"));
            } else {
                holder.selectedIcon.setVisibility(View.GONE);
                holder.nameView.setTextColor(Color.parseColor("#666666"));
            }
            return convertView;
        }
    }

    /**
     * ListView中item的holder
     */
    class ColorModeViewHolder {
        TextView nameView;
        ImageView selectedIcon;
    }

    /**
     * postion indexes the list passed to the constructor, and modeBean is the element at that
     * index.
     */
    public interface OnColorModeSelectListener {
        void onItemSelected(View view, int postion, ModeBean modeBean);
    }
}
