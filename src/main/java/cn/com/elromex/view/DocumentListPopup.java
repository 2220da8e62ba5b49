/*
 * Shows a popup at the bottom, centred horizontally, that lists documents by name, marks those of
 * type "02", and reports the tapped one. The listener comes in through the constructor, so no
 * setter call is needed before a tap. A tap hands the view, position and document to the listener,
 * then dismisses. Touching outside the popup also dismisses it.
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
import cn.com.elromex.base.bean.Document;

import java.util.List;

public class DocumentListPopup extends razerdp.basepopup.BasePopupWindow {
    private ListView listView;
    private Context context;
    private DocumentSelectListener listener;
    private List<Document> documents;

    // 文档选择回调接口
    public interface DocumentSelectListener {
        void onDocumentClick(View view, int i, Document data);
    }

    // 构造函数
    public DocumentListPopup(Context context, List<Document> list, DocumentSelectListener listener) {
        super(context);

        this.documents = list;
        this.context = context;
        this.listener = listener;

        // The list is wired up before the background, outside-dismiss, gravity and touch settings
        // are applied.
        initViews();
        setBackground(R.drawable.shape_pop_bg);
        setAllowDismissWhenTouchOutside(true);
        setPopupGravity(Gravity.CENTER | Gravity.BOTTOM); // 水平居中+底部
        setAllowInterceptTouchEvent(false);
    }

    private void initViews() {
        listView = (ListView) findViewById(R.id.list_view);
        listView.setAdapter(new DocumentAdapter(context, documents)); // 设置适配器

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // documents is the same list the adapter reads, so pos maps to the row that was
                // shown.
                listener.onDocumentClick(view, pos, documents.get(pos));
                dismiss();
            }
        });
    }

    // 进入动画（从上方滑入）
    @Override
    protected Animation onCreateShowAnimation() {
        // Type 1 is Animation.RELATIVE_TO_SELF, so a y start of -1.0 means one full popup height
        // above its place. The popup slides down from there to 0 in 200 ms.
        Animation animation = new TranslateAnimation(1, 0.0F, 1, 0.0F, 1, -1.0F, 1, 0.0F);
        animation.setDuration(200L);
        return animation;
    }

    // 退出动画（向上方滑出）
    @Override
    protected Animation onCreateDismissAnimation() {
        // The reverse of onCreateShowAnimation(): the view moves from its place up by one full
        // height of itself over 200 ms.
        Animation animation = new TranslateAnimation(1, 0.0F, 1, 0.0F, 1, 0.0F, 1, -1.0F);
        animation.setDuration(200L);
        return animation;
    }

    // 绑定弹窗布局
    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.layout_detail_list_popwindow);
    }

    // 文档列表适配器
    class DocumentAdapter extends BaseAdapter {
        private List<Document> documents;
        private LayoutInflater inflater;

        public DocumentAdapter(Context context, List<Document> list) {
            this.documents = list;
            inflater = LayoutInflater.from(context);
        }

        public int getCount() {
            return documents.size();
        }

        public Object getItem(int i) {
            return documents.get(i);
        }

        public long getItemId(int i) {
            return i;
        }

        public View getView(int i, View view, ViewGroup viewGroup) {
            DocumentViewHolder holder;
            if (view == null) {
                holder = new DocumentViewHolder();
                view = inflater.inflate(R.layout.list_item_detail_text, null);
                holder.nameView = view.findViewById(R.id.tv_action);
                holder.eclosureView = view.findViewById(R.id.tv_eclosure);
                view.setTag(holder);
            } else {
                holder = (DocumentViewHolder) view.getTag();
            }
            holder.nameView.setText(documents.get(i).getCompactDocumentName()); // 文档名称

            // 类型为 "02" 时显示附件标记
            if (documents.get(i).getCompactDocumentType().equals("02")) {
                holder.eclosureView.setVisibility(View.VISIBLE);
            } else {
                holder.eclosureView.setVisibility(View.GONE);
            }

            return view;
        }

        // ViewHolder
        class DocumentViewHolder {
            TextView nameView;
            TextView eclosureView;
        }
    }
}
