/*
 * Bottom sheet with a title, a close button and a list of ModeBean entries, where each selected
 * entry shows a selection icon beside its text. The constructor stores the list and context, then
 * initViews looks up views in the layout from onCreateContentView and binds ModeListAdapter to the
 * same list. setTitle and setListener are chained after construction. Tapping a row passes the row
 * view, its position and the bean at that position to the listener, then dismisses; the close
 * button only dismisses.
 */
package cn.com.elromex.view;

import android.content.Context;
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

public class ModeListPopup extends razerdp.basepopup.BasePopupWindow {

    private ListView listView;
    private TextView titleView;
    private ImageView closeButton;

    private List<ModeBean> modes;
    private Context context;
    private OnModeSelectListener listener;

    public ModeListPopup(Context context, List<ModeBean> modes) {
        super(context);

        setPopupGravity(Gravity.BOTTOM);
        // modes and context must be set before initViews, which builds the adapter and click
        // handler from them.
        this.modes = modes;
        this.context = context;
        initViews();
    }

    @Override
    protected Animation onCreateShowAnimation() {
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
        // These lookups expect the content from onCreateContentView to exist already, so initViews
        // runs only after super(context).
        listView = (ListView) findViewById(R.id.list_view);
        titleView = (TextView) findViewById(R.id.tv_title);
        closeButton = (ImageView) findViewById(R.id.img_close);

        listView.setAdapter(new ModeListAdapter(context, modes));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // No null check here: setListener must have been called before a row is tapped;
                // the listener runs before dismiss().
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

    public ModeListPopup setTitle(String title) {
        // Works only after the constructor's initViews; returning this lets calls chain.
        titleView.setText(title);
        return this;
    }

    public ModeListPopup setListener(OnModeSelectListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * ListView适配器
     */
    class ModeListAdapter extends BaseAdapter {

        private LayoutInflater inflater;
        private List<ModeBean> items;

        public ModeListAdapter(Context context, List<ModeBean> items) {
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

            ModeViewHolder holder = null;
            // A new row is inflated once and its views cached in the tag; a recycled row reuses
            // that holder.
            if (convertView == null) {
                holder = new ModeViewHolder();
                convertView = inflater.inflate(R.layout.list_item_sign_mode_layout, null);
                holder.nameView = convertView.findViewById(R.id.tv_text);
                holder.selectedIcon = convertView.findViewById(R.id.img_selected);
                convertView.setTag(holder);
            } else {
                holder = (ModeViewHolder) convertView.getTag();
            }

            holder.nameView.setText(items.get(position).getText());
            // Only the icon is toggled; text color stays as the row layout defines it. Both
            // branches are needed so a recycled row does not keep the previous row's icon.
            if (items.get(position).isSelected()) {
                holder.selectedIcon.setVisibility(View.VISIBLE);
            } else {
                holder.selectedIcon.setVisibility(View.GONE);
            }
            return convertView;
        }
    }

    /**
     * ListView中item的holder
     */
    class ModeViewHolder {
        TextView nameView;
        ImageView selectedIcon;
    }

    public interface OnModeSelectListener {
        void onItemSelected(View view, int postion, ModeBean modeBean);
    }
}
