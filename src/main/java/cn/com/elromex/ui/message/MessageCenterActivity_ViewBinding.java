/*
 * Binds the message center's four rows and their icon, red-dot, date and description views to the
 * activity's fields. All four rows send clicks to the same target.onClick, which has to tell them
 * apart by the clicked view. The row views are kept in this object so unbind can remove their
 * listeners. The constructor must run before the activity uses the fields; unbind undoes both the
 * fields and the listeners.
 */
package cn.com.elromex.ui.message;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.elromex.R;

public final class MessageCenterActivity_ViewBinding implements Unbinder {
    private MessageCenterActivity target;

    /**
     * The row views are stored here as well as in the activity, because unbind nulls the
     * activity's fields before it removes the listeners.
     */
    private View rlOneView;

    private View rlTwoView;

    private View rlThreeView;

    private View rlFourView;

    @UiThread
    public MessageCenterActivity_ViewBinding(final MessageCenterActivity target, View source) {
        this.target = target;

        View view;
        // The error text names both the field and the onClick method, since a missing row breaks
        // both.
        view = Utils.findRequiredView(source, R.id.rl_one, "field 'rl_one' and method 'onClick'");
        // The row was found once as a View and is cast to RelativeLayout here; a wrong type
        // throws.
        target.rl_one = Utils.castView(view, R.id.rl_one, "field 'rl_one'", RelativeLayout.class);
        rlOneView = view;
        // The debouncing listener ignores extra clicks that arrive in quick succession and
        // forwards the rest to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
        // Red-dot views are bound as plain Views, with no cast.
        target.view_red1 = Utils.findRequiredView(source, R.id.view_red1, "field 'view_red1'");
        target.tv_date1 = Utils.findRequiredViewAsType(source, R.id.tv_date1, "field 'tv_date1'", TextView.class);
        target.tv_desc1 = Utils.findRequiredViewAsType(source, R.id.tv_desc1, "field 'tv_desc1'", TextView.class);
        // Rows two to four repeat the same steps: find, cast, keep a reference and add a listener
        // that forwards to onClick.
        view = Utils.findRequiredView(source, R.id.rl_two, "field 'rl_two' and method 'onClick'");
        target.rl_two = Utils.castView(view, R.id.rl_two, "field 'rl_two'", RelativeLayout.class);
        rlTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
        target.view_red2 = Utils.findRequiredView(source, R.id.view_red2, "field 'view_red2'");
        target.tv_date2 = Utils.findRequiredViewAsType(source, R.id.tv_date2, "field 'tv_date2'", TextView.class);
        target.tv_desc2 = Utils.findRequiredViewAsType(source, R.id.tv_desc2, "field 'tv_desc2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_three, "field 'rl_three' and method 'onClick'");
        target.rl_three = Utils.castView(view, R.id.rl_three, "field 'rl_three'", RelativeLayout.class);
        rlThreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
        target.view_red3 = Utils.findRequiredView(source, R.id.view_red3, "field 'view_red3'");
        target.tv_date3 = Utils.findRequiredViewAsType(source, R.id.tv_date3, "field 'tv_date3'", TextView.class);
        target.tv_desc3 = Utils.findRequiredViewAsType(source, R.id.tv_desc3, "field 'tv_desc3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_four, "field 'rl_four' and method 'onClick'");
        target.rl_four = Utils.castView(view, R.id.rl_four, "field 'rl_four'", RelativeLayout.class);
        rlFourView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.img4 = Utils.findRequiredViewAsType(source, R.id.img4, "field 'img4'", ImageView.class);
        target.view_red4 = Utils.findRequiredView(source, R.id.view_red4, "field 'view_red4'");
        target.tv_date4 = Utils.findRequiredViewAsType(source, R.id.tv_date4, "field 'tv_date4'", TextView.class);
        target.tv_desc4 = Utils.findRequiredViewAsType(source, R.id.tv_desc4, "field 'tv_desc4'", TextView.class);
    }

    @Override
    public void unbind() {
        MessageCenterActivity target = this.target;
        // Clearing target first makes a repeated unbind throw before it can reach the
        // already-cleared row references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All twenty activity fields are nulled, so the activity no longer holds the views.
        target.rl_one = null;
        target.img1 = null;
        target.view_red1 = null;
        target.tv_date1 = null;
        target.tv_desc1 = null;
        target.rl_two = null;
        target.img2 = null;
        target.view_red2 = null;
        target.tv_date2 = null;
        target.tv_desc2 = null;
        target.rl_three = null;
        target.img3 = null;
        target.view_red3 = null;
        target.tv_date3 = null;
        target.tv_desc3 = null;
        target.rl_four = null;
        target.img4 = null;
        target.view_red4 = null;
        target.tv_date4 = null;
        target.tv_desc4 = null;

        // Removing each listener ends the row's reference to the activity through the anonymous
        // listener; the row fields are then dropped.
        rlOneView.setOnClickListener(null);
        rlOneView = null;
        rlTwoView.setOnClickListener(null);
        rlTwoView = null;
        rlThreeView.setOnClickListener(null);
        rlThreeView = null;
        rlFourView.setOnClickListener(null);
        rlFourView = null;
    }
}
