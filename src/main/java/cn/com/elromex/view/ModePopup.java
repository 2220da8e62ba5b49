/*
 * Bottom sheet that lists modes by their text and reports the tapped one to an optional listener.
 * The constructor fixes bottom gravity, keeps the list and builds the views. Title and listener
 * are added afterwards through chainable setters. The sheet slides up from the bottom over 300 ms
 * when opened and back down when closed.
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

import razerdp.basepopup.BasePopupWindow;

/**
 * Description
 * 选择方式的底部弹窗
 */
public class ModePopup extends BasePopupWindow {

    private Context context;
    private List<ModeBean> modes;
    private OnModeSelectedListener listener;

    private ListView listView;
    private TextView titleView;
    private ImageView closeButton;

    public ModePopup(Context context, List<ModeBean> modes) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        this.modes = modes;
        this.context = context;
        // initViews reads modes and context, so it runs only after both are stored.
        initViews();
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Moves from 1 to 0 vertically over 300 ms, bringing the sheet up into place; the dismiss
        // animation runs from 0 to 1.
        return getTranslateVerticalAnimation(1f, 0f, 300);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0f, 1f, 300);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.layout_list_bottom_popwindow);
    }

    private void initViews() {
        listView = (ListView) findViewById(R.id.list_view);
        titleView = (TextView) findViewById(R.id.tv_title);
        closeButton = (ImageView) findViewById(R.id.img_close);
        // The close image is hidden in this sheet. Its click handler below stays attached but
        // cannot be tapped while the image is GONE.
        closeButton.setVisibility(View.GONE);
        listView.setAdapter(new ModeAdapter(context, modes));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every row reaches the listener when one is set, and the tap then runs dismiss().
                if (listener != null)
                    listener.onModeSelected(view, position, modes.get(position));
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
     * Works any time after construction because titleView is looked up in the constructor. Returns
     * this so calls can be chained.
     */
    public ModePopup setTitle(String title) {
        this.titleView.setText(title);
        return this;
    }

    /**
     * Must be called before a row is tapped, or that tap is not reported.
     */
    public ModePopup setListener(OnModeSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnModeSelectedListener {
        void onModeSelected(View view, int position, ModeBean mode);
    }

    /**
     * Binds only each ModeBean's text, and each row uses its position as its id.
     */
    class ModeAdapter extends BaseAdapter {

        private List<ModeBean> items;
        private LayoutInflater inflater;

        public ModeAdapter(Context context, List<ModeBean> items) {
            this.items = items;
            this.inflater = LayoutInflater.from(context);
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
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ModeHolder holder;
            View view;
            // Reuses the holder stored in the tag of a recycled row and inflates a new row only
            // when no view is passed in.
            if (convertView == null) {
                holder = new ModeHolder();
                view = inflater.inflate(R.layout.list_item_mode_pic_layout, null);
                holder.label = view.findViewById(R.id.tv_text);
                holder.selectedIcon = view.findViewById(R.id.img_selected);
                view.setTag(holder);
            } else {

                holder = (ModeHolder) convertView.getTag();
                view = convertView;
            }
            // The label is rewritten on every bind, so recycled rows show the current item.
            holder.label.setText(items.get(position).getText());
            return view;
        }
    }

    class ModeHolder {
        TextView label;
        ImageView selectedIcon;
    }
}
