/*
 * Wires a GuideActivity to its inflated layout: the constructor looks up the pager and radio group
 * into the activity's fields and routes clicks on the register and experience buttons to the
 * activity's single onClick, and unbind reverses all of it. Each lookup is required, so a layout
 * missing any of these ids fails at bind time rather than later. The stored activity reference
 * doubles as the bound flag, so unbind may run only once per binding.
 */
package cn.com.elromex.ui.guide;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.elromex.R;

public final class GuideActivity_ViewBinding implements Unbinder {

    private GuideActivity guideActivity;

    /**
     * Kept only so unbind can detach the listener set on the register button.
     */
    private View registerView;

    private View experienceView;

    /**
     * Must run on the main thread; both buttons call the same onClick, so the clicked view passed
     * in is all that tells them apart.
     */
    @UiThread
    public GuideActivity_ViewBinding(final GuideActivity guideActivity, View view) {
        this.guideActivity = guideActivity;

        guideActivity.viewPager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        guideActivity.rgPonit = Utils.findRequiredViewAsType(view, R.id.rg_ponit, "field 'rgPonit'", RadioGroup.class);

        registerView = Utils.findRequiredView(view, R.id.btn_register, "method 'onClick'");
        // Debouncing ignores a click that lands before the previous one's reset runs on the main
        // thread, so a quick double tap reaches onClick once.
        registerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                guideActivity.onClick(view);
            }
        });

        experienceView = Utils.findRequiredView(view, R.id.btn_experience, "method 'onClick'");
        experienceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                guideActivity.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        GuideActivity guideActivity = this.guideActivity;
        if (guideActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing the reference before the fields makes any later unbind call hit the exception
        // above.
        this.guideActivity = null;
        guideActivity.viewPager = null;
        guideActivity.rgPonit = null;

        registerView.setOnClickListener(null);
        registerView = null;

        experienceView.setOnClickListener(null);
        experienceView = null;
    }
}
