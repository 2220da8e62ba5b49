/*
 * Binds SignPWOneActivity's phone and code inputs and three clickable views from a layout root.
 * Clicks on the code text, the clear image and the next button all go to the activity's single
 * onClick(View). Each clickable view is found once, cast for its typed field, kept raw for
 * unbind(), and given a debouncing listener. unbind() first nulls the activity's fields, then
 * detaches the three listeners, and may run only once.
 */
package cn.com.elromex.ui.signpw;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.com.elromex.R;

public final class SignPWOneActivity_ViewBinding implements Unbinder {
    private SignPWOneActivity target;

    /**
     * The raw views are kept only so unbind() can remove the click listeners set below.
     */
    private View tvCodeView;
    private View cbClearView;
    private View btNextView;

    @UiThread
    public SignPWOneActivity_ViewBinding(SignPWOneActivity target, View source) {
        this.target = target;

        target.etPhone = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCode = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        // view is reused for the three clickable lookups. Each lookup's description names both the
        // field and onClick, and that text appears in the exception if the id is absent.
        View view;
        view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
        target.tvCode = butterknife.internal.Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
        tvCodeView = view;
        // DebouncingOnClickListener drops further clicks until its reset, posted to the main
        // thread, runs, so a fast double tap calls onClick once. source is the clicked view, which
        // lets onClick tell the three views apart by id.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });
        // The same pattern as tvCode, but cast to ImageView for cbClear.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.cb_clear, "field 'cbClear' and method 'onClick'");
        target.cbClear = butterknife.internal.Utils.castView(view, R.id.cb_clear, "field 'cbClear'", ImageView.class);
        cbClearView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });
        // The same pattern again, cast to Button for btNext.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onClick'");
        target.btNext = butterknife.internal.Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
        btNextView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });
    }

    @Override
    public void unbind() {
        SignPWOneActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etPhone = null;
        target.etCode = null;
        target.tvCode = null;
        target.cbClear = null;
        target.btNext = null;

        // Clearing each listener drops the anonymous listener's reference to target, so a later
        // click cannot reach an unbound activity.
        tvCodeView.setOnClickListener(null);
        tvCodeView = null;
        cbClearView.setOnClickListener(null);
        cbClearView = null;
        btNextView.setOnClickListener(null);
        btNextView = null;
    }
}
