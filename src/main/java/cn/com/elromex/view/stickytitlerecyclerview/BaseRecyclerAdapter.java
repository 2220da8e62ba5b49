/*
 * Generic RecyclerView adapter that leaves layout choice and holder construction to subclasses.
 * onCreateViewHolder inflates the layout that getLayoutId gives for the view type and hands it,
 * with the current click listener, to wrapViewHolder. onBindViewHolder passes the item at the
 * position to the holder's bind. The list given to the constructor or to setItems is kept by
 * reference, not copied.
 */
package cn.com.elromex.view.stickytitlerecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter {
    protected OnItemClickListener listener;
    protected List<T> items = new ArrayList<T>();
    protected LayoutInflater inflater;
    protected Context context;

    /**
     * A null list keeps the empty ArrayList from the field initializer, so getItemCount returns 0
     * instead of failing.
     */
    public BaseRecyclerAdapter(Context context, List<T> items) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        if (items != null) {
            this.items = items;
        }
    }

    /**
     * Only holders created after this call get the listener, because createItemViewHolder passes
     * its value at creation time.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setItems(ArrayList<T> items) {
        this.items = items;
        super.notifyDataSetChanged();
    }


    public abstract BaseViewHolder wrapViewHolder(View view, int viewType, OnItemClickListener listener);

    public abstract int getLayoutId(int viewType);

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createItemViewHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindViewHolder((BaseViewHolder) viewHolder, position);
    }

    public BaseViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false, so RecyclerView attaches the view itself while the parent's
        // layout params still apply.
        return wrapViewHolder(inflater.inflate(getLayoutId(viewType), viewGroup, false), viewType, listener);
    }

    public void bindViewHolder(BaseViewHolder h, int i) {
        h.bind(items.get(i));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


}
