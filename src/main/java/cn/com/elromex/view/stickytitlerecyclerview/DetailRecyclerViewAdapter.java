/*
 * Concrete adapter for DetailItemBean rows. getItemViewType maps title rows to 1 and all others to
 * 0, getLayoutId picks the title or common layout from that type, and the inner holder writes the
 * item's text into whichever text view BaseViewHolder resolved for the type.
 */
package cn.com.elromex.view.stickytitlerecyclerview;

import android.content.Context;
import android.view.View;

import cn.com.elromex.R;

import java.util.List;

public class DetailRecyclerViewAdapter extends BaseRecyclerAdapter<DetailItemBean> {

    public DetailRecyclerViewAdapter(Context context, List<DetailItemBean> i) {
        super(context, i);
    }

    @Override
    public int getItemViewType(int position) {
        // Out-of-range positions fall back to type 0 instead of throwing; with 3 items, position 3
        // returns 0.
        return position >= 0 && position < items.size() ? (items.get(position).getTitle() ? 1 : 0) : 0;
    }


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    public class DetailViewHolder extends BaseViewHolder<DetailItemBean> {

        public DetailViewHolder(View itemView, int ViewType, OnItemClickListener listener) {
            super(itemView, ViewType, listener);
        }

        @Override
        public void bind(DetailItemBean detailItemBean) {
            textView.setText(detailItemBean.getText());
        }
    }


    @Override
    public BaseViewHolder wrapViewHolder(View view, int viewType, OnItemClickListener listener) {
        return new DetailViewHolder(view, viewType, listener);
    }

    @Override
    public int getLayoutId(int viewType) {
        // Type 1 must pair with the title layout, because BaseViewHolder looks up
        // R.id.title_textview for that type.
        return viewType == 1 ? R.layout.detail_title : R.layout.common_rv_item;
    }
}
