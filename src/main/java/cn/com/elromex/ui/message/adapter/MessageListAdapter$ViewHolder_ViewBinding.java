/*
 * Fills the holder of one message list row with its container, title, description, date and type
 * icon, found by id in the row view, and clears them again on unbind(). Unlike the contract notice
 * row, this row has an ImageView and no second or third description.
 */
package cn.com.elromex.ui.message.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.elromex.R;

/**
 * Binds the views of one MessageListAdapter row; ButterKnife finds it by the holder's class name.
 */
public class MessageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessageListAdapter.ViewHolder target;

  @UiThread
  public MessageListAdapter$ViewHolder_ViewBinding(MessageListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_dec = Utils.findRequiredViewAsType(source, R.id.tv_dec, "field 'tv_dec'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    // img_type must be an ImageView; any other view class under that id makes the constructor
    // throw IllegalStateException.
    target.img_type = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'img_type'", ImageView.class);
  }

  @Override
  public void unbind() {
    MessageListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the fields means a repeated unbind() throws at the check above
    // instead of nulling the holder again.
    this.target = null;

    target.llItem = null;
    target.tv_title = null;
    target.tv_dec = null;
    target.tv_date = null;
    target.img_type = null;
  }
}
