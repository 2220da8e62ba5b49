/*
 * Binds CompleteFragment's status image, two texts and two buttons from a source View, and routes
 * clicks on both buttons to the fragment's single onClick. Each button view is also stored here,
 * so unbind can remove its listener after the fragment's fields are nulled. unbind works once;
 * after that it throws.
 */
package cn.com.elromex.ui.banking;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.elromex.R;

public final class CompleteFragment_ViewBinding implements Unbinder {
    private CompleteFragment target;

    /**
     * Held apart from target.btLaunch so the listener can still be detached once the fragment
     * field is cleared.
     */
    private View viewBtLaunch;

    private View viewBtBack;

    @UiThread
    public CompleteFragment_ViewBinding(final CompleteFragment target, View source) {
        this.target = target;

        View view;
        target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        // One lookup feeds both the btLaunch field and the listener; castView requires a Button
        // and throws otherwise.
        view = Utils.findRequiredView(source, R.id.bt_launch, "field 'btLaunch' and method 'onClick'");
        target.btLaunch = Utils.castView(view, R.id.bt_launch, "field 'btLaunch'", Button.class);
        viewBtLaunch = view;
        // The debounced listener ignores rapid repeat taps, so one burst of taps triggers onClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Shares the launch button's handler, so the fragment's onClick must branch on the id of v
        // to tell back from launch.
        view = Utils.findRequiredView(source, R.id.bt_back, "field 'btBack' and method 'onClick'");
        target.btBack = Utils.castView(view, R.id.bt_back, "field 'btBack'", Button.class);
        viewBtBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target to a local and clearing the field first makes any second call fail at the
        // check below.
        CompleteFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imgStatus = null;
        target.tvStatus = null;
        target.tvDesc = null;
        target.btLaunch = null;
        target.btBack = null;

        // Listeners go as well as references, so neither button can call back into the fragment
        // after unbind.
        viewBtLaunch.setOnClickListener(null);
        viewBtLaunch = null;
        viewBtBack.setOnClickListener(null);
        viewBtBack = null;
    }
}
