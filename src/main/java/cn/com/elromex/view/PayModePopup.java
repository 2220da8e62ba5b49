/*
 * Bottom sheet that lists payment modes, each row with a logo, a text and a selected mark, and
 * reports the tapped mode. The constructor stores the list and wires the views, and setTitle and
 * setListener are then chained on the instance. A row tap hands the view, its position and its
 * PayModeBean to the listener and closes the sheet. The close image only closes it. Each row's
 * highlight comes from the bean's own isSelected flag, and the sheet never changes those flags.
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
import cn.com.elromex.base.bean.PayModeBean;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * Description
 * 支付方式弹出框
 */
public class PayModePopup extends BasePopupWindow {

    private Context context;
    private List<PayModeBean> payModes;
    private OnPayModeSelectedListener listener;

    private ListView listView;
    private TextView titleView;
    private ImageView closeButton;

    public PayModePopup(Context context, List<PayModeBean> payModes) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        this.payModes = payModes;
        this.context = context;
        // initViews reads payModes and context, so it runs after both are stored.
        initViews();
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Slides from 1 to 0 over 300 ms, so the sheet rises into place at the bottom gravity set
        // in the constructor.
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
        listView.setAdapter(new PayModeAdapter(context, payModes));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener is called without a null check, so setListener has to be called
                // before the sheet can take a row tap.
                listener.onPayModeSelected(view, position, payModes.get(position));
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

    public PayModePopup setTitle(String title) {
        this.titleView.setText(title);
        return this;
    }

    /**
     * Returns this so it can be chained after setTitle.
     */
    public PayModePopup setListener(OnPayModeSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnPayModeSelectedListener {
        void onPayModeSelected(View view, int position, PayModeBean payMode);
    }

    /**
     * Draws rows from the same list the click handler indexes, so a position maps to the same
     * PayModeBean in both.
     */
    class PayModeAdapter extends BaseAdapter {

        private List<PayModeBean> items;
        private LayoutInflater inflater;

        public PayModeAdapter(Context context, List<PayModeBean> items) {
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
            PayModeHolder holder;
            View view;
            if (convertView == null) {
                holder = new PayModeHolder();
                view = inflater.inflate(R.layout.list_item_pay_layout, null);
                holder.logo = view.findViewById(R.id.img_logo);
                holder.text = view.findViewById(R.id.tv_text);
                holder.selectedIcon = view.findViewById(R.id.img_selected);
                view.setTag(holder);
            } else {

                holder = (PayModeHolder) convertView.getTag();
                view = convertView;
            }
            // The bean's getId() value is used as the drawable resource for the logo.
            holder.logo.setImageResource(items.get(position).getId());
            holder.text.setText(items.get(position).getText());
            // Both branches set the mark's visibility and the text color, so a recycled row never
            // keeps an old highlight. For example, a row reused from a selected item for an
            // unselected one must hide the mark and reset the color.
            if (items.get(position).isSelected()) {
                holder.selectedIcon.setVisibility(View.VISIBLE);
                // Selected text uses #006EFE and unselected text uses #666666.
                holder.text.setTextColor(Color.parseColor("#006EFE"));
            } else {
                holder.selectedIcon.setVisibility(View.GONE);
                holder.text.setTextColor(Color.parseColor("#666666"));
            }
            return view;
        }
    }

    class PayModeHolder {
        ImageView logo;
        TextView text;
        ImageView selectedIcon;
    }
}
