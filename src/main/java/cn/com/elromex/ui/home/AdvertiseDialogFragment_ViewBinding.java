/*
 * Binds the fragment's required RelativeLayout container to its llContain field, failing at bind
 * time if the layout lacks it, and unbind nulls that field; the cleared target reference makes a
 * second unbind throw.
 */
package cn.com.elromex.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.elromex.R;

public class AdvertiseDialogFragment_ViewBinding implements Unbinder {
	private AdvertiseDialogFragment target;

	@UiThread
	public AdvertiseDialogFragment_ViewBinding(AdvertiseDialogFragment target, View source) {
		this.target = target;

		target.llContain = Utils.findRequiredViewAsType(source, R.id.ll_contain, "field 'llContain'", RelativeLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		AdvertiseDialogFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.llContain = null;
	}
}
