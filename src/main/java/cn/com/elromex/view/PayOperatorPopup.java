/*
 * Bottom sheet for picking one payer from a list of operators and confirming the choice. The
 * adapter works on the same list object the popup holds. Tapping a row clears every isPay flag,
 * sets it on that row and redraws. Confirm hands the whole list, flags included, to the listener
 * and closes the sheet, while the close image only closes it. The confirm button is enabled while
 * rows are bound, whenever a bound row has isPay set.
 */
package cn.com.elromex.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.elromex.R;
import cn.com.elromex.base.bean.OperatorInfoBean;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * Description
 * 选择付款人的弹窗
 */
public class PayOperatorPopup extends BasePopupWindow {

    private Context context;
    private List<OperatorInfoBean> operators;
    private OnOperatorConfirmListener listener;

    private ListView listView;
    private TextView titleView;
    private ImageView closeButton;
    private TextView confirmButton;

    public PayOperatorPopup(Context context, List<OperatorInfoBean> operators) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        this.operators = operators;
        this.context = context;
        initViews();
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return getTranslateVerticalAnimation(1f, 0f, 300);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0f, 1f, 300);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.layout_paymenlist_bottom_popwindow);
    }

    private void initViews() {
        listView = (ListView) findViewById(R.id.list_view);
        titleView = (TextView) findViewById(R.id.tv_title);
        closeButton = (ImageView) findViewById(R.id.img_close);
        confirmButton = (TextView) findViewById(R.id.tv_confirm);
        // The popup and the adapter share the operators list, so flag changes made by row taps are
        // what onConfirm later receives.
        listView.setAdapter(new PayOperatorAdapter(context, operators));
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the list itself, and the chosen operator is the entry whose isPay is
                // true. No null check guards the listener, so setListener must be called before
                // confirming.
                listener.onConfirm(operators);
                dismiss();
            }
        });
    }

    public PayOperatorPopup setTitle(String title) {
        this.titleView.setText(title);
        return this;
    }

    public PayOperatorPopup setListener(OnOperatorConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnOperatorConfirmListener {
        void onConfirm(List<OperatorInfoBean> operators);
    }

    class PayOperatorAdapter extends BaseAdapter {

        private List<OperatorInfoBean> items;
        private LayoutInflater inflater;

        public PayOperatorAdapter(Context context, List<OperatorInfoBean> items) {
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
            PayOperatorHolder holder;
            View view;
            if (convertView == null) {
                holder = new PayOperatorHolder();
                view = inflater.inflate(R.layout.list_item_payman_layout, null);
                holder.row = view.findViewById(R.id.rl_item);
                holder.nameView = view.findViewById(R.id.tv_name);
                holder.contactView = view.findViewById(R.id.tv_text);
                holder.checkBox = view.findViewById(R.id.cb_this);
                view.setTag(holder);
            } else {

                holder = (PayOperatorHolder) convertView.getTag();
                view = convertView;
            }
            holder.nameView.setText(items.get(position).getOperatorName());
            holder.contactView.setText(items.get(position).getOperatorContact());
            // The checkbox mirrors isPay on every bind, so recycled rows drop a stale check.
            holder.checkBox.setChecked(items.get(position).isPay());
            // This only turns confirm on; binding a row without isPay leaves the button's state as
            // it was.
            if (items.get(position).isPay()) {
                confirmButton.setEnabled(true);
            }
            // A new click handler that captures this position is attached on each bind, so taps on
            // a recycled row point at the item it now shows.
            holder.row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // All flags are cleared first so at most one operator stays marked. For
                    // example, tapping row 2 after row 0 leaves only row 2 with isPay true.
                    for (OperatorInfoBean info : operators) {
                        info.setPay(false);
                    }
                    items.get(position).setPay(true);
                    // Redraws the visible rows so the checkboxes match the new flags.
                    notifyDataSetChanged();
                }
            });
            return view;
        }
    }

    class PayOperatorHolder {
        RelativeLayout row;
        TextView nameView;
        TextView contactView;
        CheckBox checkBox;
    }
}
