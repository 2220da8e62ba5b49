/*
 * Holder base that resolves the row's text view by view type and forwards row clicks to the
 * listener given at construction, together with the holder's current adapter position; subclasses
 * fill in the text in bind.
 */
package cn.com.elromex.view.stickytitlerecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.com.elromex.R;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {
    protected TextView textView;
    protected OnItemClickListener listener;

    public BaseViewHolder(View itemView, int ViewType, OnItemClickListener listener) {
        super(itemView);
        this.listener = listener;
        textView = itemView.findViewById(R.id.textview);
        // For view type 1 the text view is looked up again by the title id, replacing the first
        // lookup; any other type keeps the R.id.textview result.
        if (ViewType == 1) {
            textView = itemView.findViewById(R.id.title_textview);
        }
        itemView.setOnClickListener(this);
    }

    public abstract void bind(T item);

    @Override
    public void onClick(View view) {
        if (listener != null) {
            // getAdapterPosition can be RecyclerView.NO_POSITION while an update is pending, so
            // listeners should check it.
            listener.onItemClick(view, getAdapterPosition());
        }
    }
}
