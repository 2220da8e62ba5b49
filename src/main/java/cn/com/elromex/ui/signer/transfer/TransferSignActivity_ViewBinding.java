/*
 * Binds a TransferSignActivity's layout views into the activity's fields with ButterKnife and
 * routes clicks on four of them to the activity's single onClick. The constructor looks up each
 * required view by id in source and casts it to the field's declared type. It keeps its own
 * reference to every clickable view so that unbind can detach the listeners later. unbind clears
 * the fields and listeners, and works once per binding; a second call throws.
 */
package cn.com.elromex.ui.signer.transfer;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.elromex.R;

public final class TransferSignActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind sets it to null and uses that null to detect
     * a repeated call.
     */
    private TransferSignActivity target;

    /**
     * Held so unbind can remove the click listeners installed by the constructor; unbind nulls
     * each of them afterwards.
     */
    private View cbClearView;
    private View cbClear2View;
    private View tvCanccelView;
    private View tvConfirmView;

    @UiThread
    public TransferSignActivity_ViewBinding(final TransferSignActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type, so a layout lacking any of these views fails here rather than at first use.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", EditText.class);
        // Clickable views are first fetched as plain Views, so one reference can both be cast into
        // the activity field and receive the listener.
        View cbClearView = Utils.findRequiredView(source, R.id.cb_clear, "field 'cbClear' and method 'onClick'");
        target.cbClear = Utils.castView(cbClearView, R.id.cb_clear, "field 'cbClear'", ImageView.class);
        this.cbClearView = cbClearView;

        // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click
        // is still pending, so a quick double tap reaches onClick once. Every listener passes the
        // tapped view, letting onClick tell the four views apart by id.
        cbClearView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View cbClear2View = Utils.findRequiredView(source, R.id.cb_clear2, "field 'cbClear2' and method 'onClick'");
        target.cbClear2 = Utils.castView(cbClear2View, R.id.cb_clear2, "field 'cbClear2'", ImageView.class);
        this.cbClear2View = cbClear2View;

        cbClear2View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View tvCanccelView = Utils.findRequiredView(source, R.id.tv_canccel, "field 'tvCanccel' and method 'onClick'");
        target.tvCanccel = Utils.castView(tvCanccelView, R.id.tv_canccel, "field 'tvCanccel'", TextView.class);
        this.tvCanccelView = tvCanccelView;

        tvCanccelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View tvConfirmView = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
        target.tvConfirm = Utils.castView(tvConfirmView, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        this.tvConfirmView = tvConfirmView;

        tvConfirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        TransferSignActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that this binding stops holding the activity.
        this.target = null;

        // Releases the activity's references to its views.
        target.tvName = null;
        target.etName = null;
        target.etInfo = null;
        target.cbClear = null;
        target.cbClear2 = null;
        target.tvCanccel = null;
        target.tvConfirm = null;
        // The anonymous listeners capture target, so they are removed before the references are
        // dropped; otherwise the views would keep the activity reachable.
        cbClearView.setOnClickListener(null);
        cbClearView = null;
        cbClear2View.setOnClickListener(null);
        cbClear2View = null;
        tvCanccelView.setOnClickListener(null);
        tvCanccelView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
