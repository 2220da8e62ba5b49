/*
 * Presents contract files in a list anchored at the bottom center, one row per file showing its
 * name and, for one file type code, an extra label. The constructor receives the list and the
 * selection listener together, stores them, builds the list with ContractFileAdapter over that
 * same list object, then applies background, outside-touch dismissal, gravity and touch
 * interception. The show animation drops the content in from one own height above, and dismissal
 * lifts it back out, both in 200 ms.
 */
package cn.com.elromex.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.elromex.R;
import cn.com.elromex.base.bean.ContractFile;

import java.util.List;

/**
 * Popup listing contract files. Tapping one reports the file and its position, then calls dismiss().
 */
public class ContractFilePopup extends razerdp.basepopup.BasePopupWindow {

    private ListView listView;
    private List<ContractFile> files;

    private Context context;
    private OnContractFileSelectListener listener;

    public ContractFilePopup(Context context, List<ContractFile> files, OnContractFileSelectListener listener) {
        super(context);

        // All three fields must be set before initViews reads them to build the adapter and the
        // click handler.
        this.files = files;
        this.context = context;
        this.listener = listener;
        initViews();
        // These window settings are applied once, after the views are wired; a touch outside the
        // content dismisses the popup.
        setBackground(R.drawable.shape_pop_bg);
        setAllowDismissWhenTouchOutside(true);
        setPopupGravity(Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);
        setAllowInterceptTouchEvent(false);
    }

    private void initViews() {
        listView = (ListView) findViewById(R.id.list_view);
        listView.setAdapter(new ContractFileAdapter(context, files));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener from the constructor is called without a check, so it must not be
                // null.
                listener.onFileSelected(view, position, files.get(position));
                dismiss();
            }
        });
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Y moves from -1 to 0 of the content's own height, so the content starts fully above its
        // slot and slides down into place; X stays fixed.
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(200);
        return animation;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        // Reverse of the show animation: Y goes from 0 to -1, lifting the content out upward.
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        animation.setDuration(200);
        return animation;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.layout_detail_list_popwindow);
    }

    /**
     * ListView适配器
     */
    class ContractFileAdapter extends BaseAdapter {

        private LayoutInflater inflater;
        private List<ContractFile> files;

        public ContractFileAdapter(Context context, List<ContractFile> files) {
            this.files = files;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return files.size();
        }

        @Override
        public Object getItem(int position) {
            return files.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are just positions, so they do not follow a file if the list is reordered.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ContractFileViewHolder holder = null;

            // A new row is inflated once and its two text views cached in the tag; a recycled row
            // reuses the cached holder.
            if (convertView == null) {
                holder = new ContractFileViewHolder();
                convertView = inflater.inflate(R.layout.list_item_detail_text, null);
                holder.actionView = convertView.findViewById(R.id.tv_action);
                holder.eclosureView = convertView.findViewById(R.id.tv_eclosure);
                convertView.setTag(holder);
            } else {
                holder = (ContractFileViewHolder) convertView.getTag();
            }

            holder.actionView.setText(files.get(position).getFileName());
            // Rows whose file type equals "04" show the extra label and every other type hides it.
            // The else branch is needed because a recycled row may still show the label from a
            // prior file. A null file type throws at equals.
            if (files.get(position).getFileType().equals("04")) {
                holder.eclosureView.setVisibility(View.VISIBLE);
            } else {
                holder.eclosureView.setVisibility(View.GONE);
            }
            return convertView;
        }
    }

    /**
     * ListView中item的holder
     */
    class ContractFileViewHolder {
        TextView actionView;
        TextView eclosureView;
    }

    public interface OnContractFileSelectListener {
        void onFileSelected(View view, int position, ContractFile file);
    }
}
