package cn.com.elromex.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.elromex.R;

import com.blankj.utilcode.util.SizeUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * 列表底部的加载更多：加载中显示转圈和文字，没有更多时显示提示，等待加载时点击加载下一页。
 * Added to a SwipeMenuRecyclerView both as its footer and as its load-more view.
 */
public class DefineLoadMoreView extends LinearLayout implements SwipeMenuRecyclerView.LoadMoreView, View.OnClickListener {

    private final ProgressBar progressBar;
    private final TextView tvMessage;
    private SwipeMenuRecyclerView.LoadMoreListener loadMoreListener;

    public DefineLoadMoreView(Context context) {
        super(context);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, SizeUtils.dp2px(50)));
        setGravity(Gravity.CENTER);
        LayoutInflater.from(context).inflate(R.layout.layout_define_load_more, this, true);
        progressBar = findViewById(R.id.pb_load_more);
        tvMessage = findViewById(R.id.tv_load_more);
        // Hidden until the list first reports a state.
        setVisibility(GONE);
        setOnClickListener(this);
    }

    /**
     * 正在加载
     */
    @Override
    public void onLoading() {
        setVisibility(VISIBLE);
        progressBar.setVisibility(VISIBLE);
        tvMessage.setVisibility(VISIBLE);
        tvMessage.setText(R.string.view_load_more_loading);
    }

    /**
     * 加载结束：dataEmpty 为 true 表示列表没有数据，hasMore 为 false 表示没有下一页。
     * With more pages to come the footer hides until the next onLoading or onWaitToLoadMore.
     */
    @Override
    public void onLoadFinish(boolean dataEmpty, boolean hasMore) {
        if (!hasMore) {
            setVisibility(VISIBLE);
            progressBar.setVisibility(GONE);
            tvMessage.setVisibility(VISIBLE);
            tvMessage.setText(dataEmpty ? R.string.view_load_more_empty : R.string.view_load_more_no_more);
        } else {
            setVisibility(INVISIBLE);
        }
    }

    /**
     * 非自动加载时等待用户点击加载下一页
     */
    @Override
    public void onWaitToLoadMore(SwipeMenuRecyclerView.LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
        setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
        tvMessage.setVisibility(VISIBLE);
        tvMessage.setText(R.string.view_load_more_click);
    }

    /**
     * 加载出错：显示错误信息，没有信息时显示默认提示
     */
    @Override
    public void onLoadError(int errorCode, String errorMessage) {
        setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
        tvMessage.setVisibility(VISIBLE);
        if (TextUtils.isEmpty(errorMessage)) {
            tvMessage.setText(R.string.view_load_more_error);
        } else {
            tvMessage.setText(errorMessage);
        }
    }

    /**
     * A tap loads the next page only after onWaitToLoadMore handed over its listener, which is
     * dropped once used.
     */
    @Override
    public void onClick(View v) {
        if (loadMoreListener != null && progressBar.getVisibility() != VISIBLE) {
            SwipeMenuRecyclerView.LoadMoreListener listener = loadMoreListener;
            loadMoreListener = null;
            onLoading();
            listener.onLoadMore();
        }
    }
}
