/*
 * Looks up the guide view and the LinearLayout container into GuideDialogFragment's fields,
 * failing at bind time if either id is missing or has another type, and unbind nulls both fields.
 * Clearing the stored target first means a second unbind throws instead of running again.
 */
package cn.com.elromex.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.elromex.R;
import cn.com.elromex.view.GuideHomeView;

public class GuideDialogFragment_ViewBinding implements Unbinder {
	private GuideDialogFragment target;

	@UiThread
	public GuideDialogFragment_ViewBinding(GuideDialogFragment target, View source) {
		this.target = target;

		target.guideHomeView = Utils.findRequiredViewAsType(source, R.id.gv_home, "field 'guideHomeView'", GuideHomeView.class);
		target.llContain = Utils.findRequiredViewAsType(source, R.id.ll_contain, "field 'llContain'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		GuideDialogFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.guideHomeView = null;
		target.llContain = null;
	}
}
