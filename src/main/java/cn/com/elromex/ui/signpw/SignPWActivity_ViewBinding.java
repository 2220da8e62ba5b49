/*
 * Looks up SignPWActivity's two password inputs, their two visibility checkboxes, two more views
 * and the confirm button under a layout root, and stores them on the activity. The constructor
 * must run after the activity's layout exists. unbind() clears every reference so the activity
 * stops holding those views.
 */
package cn.com.elromex.ui.signpw;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;

import cn.com.elromex.R;

/**
 * Binds SignPWActivity's views from the layout root. unbind() releases them again.
 */
public final class SignPWActivity_ViewBinding implements Unbinder {
    private SignPWActivity target;

    @UiThread
    public SignPWActivity_ViewBinding(SignPWActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is missing under source
        // or the view is not of the given class. A layout mismatch therefore fails at bind time,
        // not on first use.
        target.etPasswd = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_passwd, "field 'etPasswd'", EditText.class);
        // viewPasswd2 and viewPasswd are stored as plain View, so any widget type is accepted for
        // those two ids.
        target.viewPasswd2 = butterknife.internal.Utils.findRequiredView(source, R.id.view_passwd2, "field 'viewPasswd2'");
        target.etPasswd2 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_passwd2, "field 'etPasswd2'", EditText.class);
        target.viewPasswd = butterknife.internal.Utils.findRequiredView(source, R.id.view_passwd, "field 'viewPasswd'");
        target.cbVisiable = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.cb_visiable, "field 'cbVisiable'", CheckBox.class);
        target.cbVisiable2 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.cb_visiable2, "field 'cbVisiable2'", CheckBox.class);
        target.btComfirm = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.bt_comfirm, "field 'btComfirm'", Button.class);
    }

    @Override
    public void unbind() {
        SignPWActivity target = this.target;
        // Because target is nulled on the first call, a second unbind() reaches this branch and
        // throws instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etPasswd = null;
        target.viewPasswd2 = null;
        target.etPasswd2 = null;
        target.viewPasswd = null;
        target.cbVisiable = null;
        target.cbVisiable2 = null;
        target.btComfirm = null;
    }
}
