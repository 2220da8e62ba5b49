/*
 * Fills the message list activity's status image and text, refresh layout and swipe-menu list from
 * its layout by id, and clears them on unbind. Binding must happen before the activity uses these
 * fields.
 */
package cn.com.elromex.ui.message;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.elromex.R;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * 消息
 */
public final class MessageListActivity_ViewBinding implements Unbinder {
  private MessageListActivity target;

  @UiThread
  public MessageListActivity_ViewBinding(MessageListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, so layout mistakes
    // show up when binding.
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeMenuRecyclerView.class);
  }

  @Override
  public void unbind() {
    MessageListActivity target = this.target;
    // The target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity keeps no view references after this.
    target.imgStatus = null;
    target.tvStatus = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
