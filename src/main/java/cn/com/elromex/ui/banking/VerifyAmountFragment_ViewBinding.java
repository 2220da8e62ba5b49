/*
 * Binds VerifyAmountFragment's two hint texts and its amount field from a source View, and sends
 * clicks on the confirm and again views to the fragment's onClick. Those two views have no
 * fragment field, so the references kept here are what unbind uses to detach their listeners.
 * unbind may run once; later calls throw.
 */
package cn.com.elromex.ui.banking;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.elromex.R;

public final class VerifyAmountFragment_ViewBinding implements Unbinder {
    private VerifyAmountFragment target;

    /**
     * Confirm and again carry listeners but no fragment field, so only these references let unbind
     * reach them.
     */
    private View viewTvConfirm;

    private View viewTvAgain;

    @UiThread
    public VerifyAmountFragment_ViewBinding(final VerifyAmountFragment target, View source) {
        this.target = target;

        View view;
        target.tvHint2 = Utils.findRequiredViewAsType(source, R.id.tv_hint2, "field 'tvHint2'", TextView.class);
        target.tvHint3 = Utils.findRequiredViewAsType(source, R.id.tv_hint3, "field 'tvHint3'", TextView.class);
        target.edMoney = Utils.findRequiredViewAsType(source, R.id.ed_money, "field 'edMoney'", EditText.class);
        // Only the click is bound for this view, so a plain View lookup is enough and no cast is
        // needed.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        viewTvConfirm = view;
        // Debouncing filters rapid repeat taps, so confirm cannot fire onClick twice from one
        // quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_again, "method 'onClick'");
        viewTvAgain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            // Same handler as confirm, so the fragment's onClick has to check the id of v to tell
            // the two apart.
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing this.target first makes the check above reject any repeated unbind.
        VerifyAmountFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvHint2 = null;
        target.tvHint3 = null;
        target.edMoney = null;

        // Removing both listeners keeps taps on views that are still shown from calling the
        // unbound fragment.
        viewTvConfirm.setOnClickListener(null);
        viewTvConfirm = null;
        viewTvAgain.setOnClickListener(null);
        viewTvAgain = null;
    }
}
