/*
 * Builds a bottom sheet whose rows each load a seal image from a URL and show the seal's name and
 * price, plus a title and a count line the caller sets. The constructor stores the items and
 * context, then initViews finds the four views and binds SealListAdapter2 to the same list.
 * setTitle, setCount and setListener return the popup so they chain after construction. The count
 * shown is whatever the caller passes, not the list size.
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
import cn.com.elromex.base.bean.SealListItem;
import cn.com.elromex.utils.FilePathUtils;
import cn.com.elromex.utils.glide.GlideOptions;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Bottom sheet listing seals with logo, name and price. Tapping a row reports that seal to the
 * listener, then calls dismiss().
 */
public class SealListPopup extends razerdp.basepopup.BasePopupWindow {

    private ListView listView;
    private TextView titleView;
    private ImageView closeButton;
    private TextView countView;

    private List<SealListItem> items;
    private Context context;
    private OnSealSelectListener listener;

    public SealListPopup(Context context, List<SealListItem> items) {
        super(context);

        setPopupGravity(Gravity.BOTTOM);
        // items and context must be set before initViews builds the adapter and click handler from
        // them.
        this.items = items;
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
        return createPopupById(R.layout.layout_seal_list_bottom_popwindow);
    }

    private void initViews() {
        // These lookups expect the content from onCreateContentView to exist already, so initViews
        // runs only after super(context).
        listView = (ListView) findViewById(R.id.list_view);
        titleView = (TextView) findViewById(R.id.tv_title);
        closeButton = (ImageView) findViewById(R.id.img_close);
        countView = (TextView) findViewById(R.id.tv_count);

        listView.setAdapter(new SealListAdapter2(context, items));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener is called without a null check, so setListener must come before any
                // row is tapped; it runs before dismiss().
                listener.onItemSelected(view, position, items.get(position));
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

    public SealListPopup setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    /**
     * Renders e.g. setCount(3) as "共3件"; the number is not read from the list, so matching it to
     * items.size() is up to the caller.
     */
    public SealListPopup setCount(int count) {
        countView.setText("共" + count + "件");
        return this;
    }

    public SealListPopup setListener(OnSealSelectListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * ListView适配器
     */
    class SealListAdapter2 extends BaseAdapter {

        private LayoutInflater inflater;
        private List<SealListItem> items;

        public SealListAdapter2(Context context, List<SealListItem> items) {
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
            // Ids are just positions, so they do not follow a seal if the list is reordered.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            SealViewHolder holder = null;
            // A new row is inflated once and its three views cached in the tag; a recycled row
            // reuses that holder.
            if (convertView == null) {
                holder = new SealViewHolder();
                convertView = inflater.inflate(R.layout.list_item_seal_layout, null);
                holder.logoView = convertView.findViewById(R.id.img_logo);
                holder.nameView = convertView.findViewById(R.id.tv_text);
                holder.priceView = convertView.findViewById(R.id.tv_money);
                convertView.setTag(holder);
            } else {
                holder = (SealViewHolder) convertView.getTag();
            }

            SealListItem item = items.get(position);
            // The stored seal URL goes through FilePathUtils.toPublicUrl before Glide loads it.
            String path = FilePathUtils.INSTANCE.toPublicUrl(item.getSealUrl());
            // Glide is tied to the row's image view, and into() on a recycled view replaces any
            // load still pending for its previous row, so a logo does not land on the wrong seal.
            Glide.with(holder.logoView).applyDefaultRequestOptions(GlideOptions.INSTANCE.fitCenterOption()).load(path).into(holder.logoView);
            holder.nameView.setText(item.getSealName());
            // The price gets the yuan sign and a space in front, e.g. a price whose toString()
            // gives 12.50 shows as "¥ 12.50"; a null price throws at toString().
            holder.priceView.setText("¥ " + item.getSealPrice().toString());
            return convertView;
        }
    }

    /**
     * ListView中item的holder
     */
    class SealViewHolder {
        ImageView logoView;
        TextView nameView;
        TextView priceView;
    }

    public interface OnSealSelectListener {
        void onItemSelected(View view, int postion, SealListItem sealListItem);
    }
}
