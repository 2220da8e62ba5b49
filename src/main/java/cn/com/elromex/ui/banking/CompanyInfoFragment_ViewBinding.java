/*
 * Binds CompanyInfoFragment's four input fields and its next button from a source View, with a
 * click on the button calling the fragment's onClick. The button view is kept so unbind can remove
 * its listener after nulling the fragment's fields. A second unbind throws IllegalStateException.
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

public final class CompanyInfoFragment_ViewBinding implements Unbinder {
    private CompanyInfoFragment target;

    /**
     * The only view with a listener here; unbind uses this reference rather than target.tvNext,
     * which it has already nulled by then.
     */
    private View viewTvNext;

    @UiThread
    public CompanyInfoFragment_ViewBinding(final CompanyInfoFragment target, View source) {
        this.target = target;

        View view;
        // Found once and then cast, so the same view backs both the tvNext field and the click
        // handler.
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        viewTvNext = view;
        // Debouncing drops rapid repeat taps, so a double tap on next reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.edCompany = Utils.findRequiredViewAsType(source, R.id.ed_company, "field 'edCompany'", EditText.class);
        target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
        target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
        target.edId = Utils.findRequiredViewAsType(source, R.id.ed_id, "field 'edId'", EditText.class);
    }

    @Override
    public void unbind() {
        // this.target is cleared before the fields, so a repeated call fails at the check instead
        // of clearing twice.
        CompanyInfoFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvNext = null;
        target.edCompany = null;
        target.edCode = null;
        target.edName = null;
        target.edId = null;

        // Detaching the listener stops later taps on a view that is still shown from calling the
        // unbound fragment.
        viewTvNext.setOnClickListener(null);
        viewTvNext = null;
    }
}
