/*
 * Centered popup showing a plain list of strings with a close button. The rows are display only,
 * with no item click handler. Touching outside does not close the popup, so the close image is how
 * it dismisses itself here. Opening and closing use the library's default scale animation.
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

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.SimpleAnimationUtils;

/**
 * Description
 * 居中显示、带关闭按钮的文字列表弹窗
 */
public class MoreListPopup extends BasePopupWindow {

    private Context context;
    private List<String> items;

    private ImageView closeButton;
    private ListView listView;

    public MoreListPopup(Context context, List<String> items) {
        super(context);
        this.items = items;
        this.context = context;

        // initViews needs items and context, so both are stored before it runs.
        initViews();
        // Because outside touches are ignored, dismissing comes from the close image handler set
        // in initViews.
        setAllowDismissWhenTouchOutside(false);
        setPopupGravity(Gravity.CENTER);
        setAllowInterceptTouchEvent(false);
    }

    private void initViews() {
        closeButton = (ImageView) findViewById(R.id.img_closs);
        listView = (ListView) findViewById(R.id.list_view);
        listView.setAdapter(new MoreAdapter(context, items));
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // true selects the show variant of the default scale, and the dismiss override passes
        // false.
        return SimpleAnimationUtils.getDefaultScaleAnimation(true);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return SimpleAnimationUtils.getDefaultScaleAnimation(false);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.layout_list_more_popwindow);
    }

    /**
     * Each row is one string from the list, and each row's id is its position.
     */
    class MoreAdapter extends BaseAdapter {

        private List<String> items;
        private LayoutInflater inflater;

        public MoreAdapter(Context context, List<String> items) {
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
            MoreItemHolder holder;
            View view;
            // A new row is inflated only when no recycled view is passed in; otherwise its holder
            // is read back from the tag.
            if (convertView == null) {
                holder = new MoreItemHolder();
                view = inflater.inflate(R.layout.list_item_text, null);
                holder.label = view.findViewById(R.id.tv_name);
                view.setTag(holder);
            } else {

                holder = (MoreItemHolder) convertView.getTag();
                view = convertView;
            }
            // The text is set on every bind, which keeps recycled rows in step with the list.
            holder.label.setText(items.get(position));
            return view;
        }
    }

    class MoreItemHolder {
        TextView label;
    }
}
