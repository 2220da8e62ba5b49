/*
 * Binds AccountInfoFragment's fields to views found in a source View and sends clicks from three
 * views to the fragment's onClick. The constructor looks each view up by id and throws if one is
 * missing or of the wrong type, and it keeps each clicked view so unbind can detach its listener.
 * unbind clears fields and listeners and may run only once.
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

public final class AccountInfoFragment_ViewBinding implements Unbinder {
    private AccountInfoFragment target;

    /**
     * Kept beside target.tvNext so unbind can still remove the listener after the fragment field
     * is nulled.
     */
    private View viewTvNext;

    /**
     * ll_bank and ll_addr get listeners but no fragment field, so these two references are the
     * only way unbind reaches them.
     */
    private View viewLlBank;

    private View viewLlAddr;

    @UiThread
    public AccountInfoFragment_ViewBinding(final AccountInfoFragment target, View source) {
        this.target = target;

        View view;
        target.edAccount = Utils.findRequiredViewAsType(source, R.id.ed_account, "field 'edAccount'", EditText.class);
        target.edBank = Utils.findRequiredViewAsType(source, R.id.ed_bank, "field 'edBank'", EditText.class);
        target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
        // One lookup serves both the field and the listener; castView then checks that the view is
        // a TextView.
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        viewTvNext = view;
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a quick
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three views share one handler, so the fragment's onClick must tell them
                // apart by the id of v.
                target.onClick(v);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_bank, "method 'onClick'");
        viewLlBank = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_addr, "method 'onClick'");
        viewLlAddr = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing this.target before the rest means any later call fails at the null check above
        // instead of clearing twice.
        AccountInfoFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.edAccount = null;
        target.edBank = null;
        target.edCode = null;
        target.tvNext = null;
        target.tvName = null;
        target.tvAddr = null;

        // Listeners are removed as well as references dropped, so a click on a view that is still
        // shown cannot reach the unbound fragment.
        viewTvNext.setOnClickListener(null);
        viewTvNext = null;
        viewLlBank.setOnClickListener(null);
        viewLlBank = null;
        viewLlAddr.setOnClickListener(null);
        viewLlAddr = null;
    }
}
