/*
 * Binds the views of a SignWriteActivity layout to its fields and routes clicks on four views to
 * target.onClick. The constructor looks up each view by id, stores five of them in the activity
 * and keeps the four clickable ones in its own fields. unbind() later clears the activity fields
 * and detaches those listeners, and it may run only once per binding.
 */
package cn.com.elromex.ui.signer.signature;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.elromex.R;
import cn.com.elromex.view.SignatureView;

public final class SignWriteActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(), which makes it the marker for whether the bindings are still live.
     */
    private SignWriteActivity target;

    /**
     * Held only so unbind() can remove the click listener. img_change and bt_clear have no
     * activity field, so their two fields are the binding's only reference to those views.
     */
    private View viewImgCloss;

    private View viewBtCommit;

    private View viewImgChange;

    private View viewBtClear;

    @UiThread
    public SignWriteActivity_ViewBinding(final SignWriteActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException naming this field and method if the
        // layout lacks the id. castView does the same when the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.img_closs, "field 'imgCloss' and method 'onClick'");
        target.imgCloss = Utils.castView(view, R.id.img_closs, "field 'imgCloss'", ImageView.class);
        viewImgCloss = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so a fast
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rgGroup = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'rgGroup'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.bt_commit, "field 'btCommit' and method 'onClick'");
        target.btCommit = Utils.castView(view, R.id.bt_commit, "field 'btCommit'", Button.class);
        viewBtCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.signView = Utils.findRequiredViewAsType(source, R.id.custom_view, "field 'signView'", SignatureView.class);
        target.llPage = Utils.findRequiredViewAsType(source, R.id.ll_page, "field 'llPage'", LinearLayout.class);
        // All four listeners call the same onClick and pass the clicked view, so the activity
        // tells them apart through v.
        view = Utils.findRequiredView(source, R.id.img_change, "method 'onClick'");
        viewImgChange = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_clear, "method 'onClick'");
        viewBtClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SignWriteActivity target = this.target;
        // A second unbind() finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgCloss = null;
        target.rgGroup = null;
        target.btCommit = null;
        target.signView = null;
        target.llPage = null;

        // Removing the listeners drops the anonymous classes, which capture target, so the views
        // no longer refer back to the activity.
        viewImgCloss.setOnClickListener(null);
        viewImgCloss = null;
        viewBtCommit.setOnClickListener(null);
        viewBtCommit = null;
        viewImgChange.setOnClickListener(null);
        viewImgChange = null;
        viewBtClear.setOnClickListener(null);
        viewBtClear = null;
    }
}
