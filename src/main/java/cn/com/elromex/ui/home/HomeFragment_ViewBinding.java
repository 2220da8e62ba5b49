/*
 * Connects HomeFragment to its inflated layout: it fills ten view fields, attaches debounced click
 * listeners to eight views, and routes every one of those clicks to the fragment's single onClick,
 * which receives the clicked view. Two views, the message icon and the more row, are both stored
 * in fragment fields and clickable; the other six clickable views are held only here as listener
 * holders. unbind undoes this in two passes: it nulls the fragment's fields, then detaches each
 * listener and drops the held view.
 */
package cn.com.elromex.ui.home;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.elromex.R;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public final class HomeFragment_ViewBinding implements Unbinder {
	private HomeFragment target;

	/**
	 * Each of these eight holders keeps a clicked view so unbind can remove its listener after the
	 * fragment's own fields are cleared.
	 */
	private View imgMessageView;

	private View llMoreView;

	private View rlMeView;

	private View rlOtherView;

	private View rlExpiredView;

	private View llStartView;

	private View llUkeyView;

	private View llFileView;

	@UiThread
	public HomeFragment_ViewBinding(final HomeFragment target, View source) {
		this.target = target;

		// The lookup and castView are split so the same view can both fill the field and receive a
		// listener; a missing id or wrong type fails here at bind time.
		View view = Utils.findRequiredView(source, R.id.img_message, "field 'imgMessage' and method 'onClick'");
		target.imgMessage = Utils.castView(view, R.id.img_message, "field 'imgMessage'", ImageView.class);
		imgMessageView = view;
		// Debouncing ignores a click that lands before the previous one's reset runs on the main
		// thread, so a quick double tap reaches onClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		// Display-only views: looked up and typed, but given no listener.
		target.imgRed = Utils.findRequiredViewAsType(source, R.id.img_red, "field 'imgRed'", ImageView.class);
		target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
		target.tvMyNumber = Utils.findRequiredViewAsType(source, R.id.tv_my_number, "field 'tvMyNumber'", TextView.class);
		target.tvOtherNumber = Utils.findRequiredViewAsType(source, R.id.tv_other_number, "field 'tvOtherNumber'", TextView.class);
		target.tvSoonNumber = Utils.findRequiredViewAsType(source, R.id.tv_soon_number, "field 'tvSoonNumber'", TextView.class);
		target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
		view = Utils.findRequiredView(source, R.id.ll_more, "field 'llMore' and method 'onClick'");
		target.llMore = Utils.castView(view, R.id.ll_more, "field 'llMore'", LinearLayout.class);
		llMoreView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		// The refresh layout and swipe-menu list are bound only as fields, with no listener
		// attached here.
		target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeMenuRecyclerView.class);
		// From here on the views are click-only: no fragment field is set, so the held view field
		// is the only reference this binding keeps.
		view = Utils.findRequiredView(source, R.id.rl_me, "method 'onClick'");
		rlMeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_other, "method 'onClick'");
		rlOtherView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_expired, "method 'onClick'");
		rlExpiredView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_start, "method 'onClick'");
		llStartView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_ukey, "method 'onClick'");
		llUkeyView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_file, "method 'onClick'");
		llFileView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
	}

	@Override
	public void unbind() {
		HomeFragment target = this.target;
		// A null target means unbind already ran; the reference is cleared right after so a later
		// call lands here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.imgMessage = null;
		target.imgRed = null;
		target.imgStatus = null;
		target.tvMyNumber = null;
		target.tvOtherNumber = null;
		target.tvSoonNumber = null;
		target.tvStatus = null;
		target.llMore = null;
		target.refreshLayout = null;
		target.recyclerView = null;

		// Listeners are removed through the held views, not the fragment fields, because six of
		// these views have no fragment field and the other two were just nulled.
		imgMessageView.setOnClickListener(null);
		imgMessageView = null;
		llMoreView.setOnClickListener(null);
		llMoreView = null;
		rlMeView.setOnClickListener(null);
		rlMeView = null;
		rlOtherView.setOnClickListener(null);
		rlOtherView = null;
		rlExpiredView.setOnClickListener(null);
		rlExpiredView = null;
		llStartView.setOnClickListener(null);
		llStartView = null;
		llUkeyView.setOnClickListener(null);
		llUkeyView = null;
		llFileView.setOnClickListener(null);
		llFileView = null;
	}
}
