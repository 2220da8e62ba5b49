package cn.com.elromex.ui.newsign;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

import cn.com.elromex.R;
import cn.com.elromex.view.UploadView;

/**
 * Binds CreateUkeySealActivity's views and six click targets, all handled by one onClick.
 */
public final class CreateUkeySealActivity_ViewBinding implements Unbinder {
  private CreateUkeySealActivity target;

  private View submitView;

  private View previewView;

  private View statusView;

  private View continueView;

  private View sealTypeView;

  private View extraClickView;

  @UiThread
  public CreateUkeySealActivity_ViewBinding(final CreateUkeySealActivity target, View source) {
    this.target = target;

    View view;
    target.etName = b_2.a(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etWidth = b_2.a(source, R.id.et_width, "field 'etWidth'", EditText.class);
    target.etHeight = b_2.a(source, R.id.et_height, "field 'etHeight'", EditText.class);
    view = b_2.a(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = b_2.b(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    view = b_2.a(source, R.id.ll_preview, "field 'llPreview' and method 'onClick'");
    target.llPreview = b_2.b(view, R.id.ll_preview, "field 'llPreview'", LinearLayout.class);
    previewView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    view = b_2.a(source, R.id.vs_statusView, "field 'vsStatusView' and method 'onClick'");
    target.vsStatusView = b_2.b(view, R.id.vs_statusView, "field 'vsStatusView'", UploadView.class);
    statusView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    target.tvReLoad = b_2.a(source, R.id.tv_reLoad, "field 'tvReLoad'", TextView.class);
    // tvContinue is both a field and a click target. The same view feeds both.
    view = b_2.a(source, R.id.tv_continue, "field 'tvContinue' and method 'onClick'");
    target.tvContinue = b_2.b(view, R.id.tv_continue, "field 'tvContinue'", TextView.class);
    continueView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    target.tvSealtype = b_2.a(source, R.id.tv_sealtype, "field 'tvSealtype'", TextView.class);
    // Only the ll_sealtype container receives clicks. tv_sealtype above is a field with no
    // listener.
    view = b_2.a(source, R.id.ll_sealtype, "method 'onClick'");
    sealTypeView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    // Bound by a numeric id. Only its click is used, with no field.
    view = b_2.a(source, 2131231012, "method 'onClick'");
    extraClickView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CreateUkeySealActivity target = this.target;
    // A repeated unbind() throws, because target is cleared here on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etWidth = null;
    target.etHeight = null;
    target.tvSubmit = null;
    target.llPreview = null;
    target.vsStatusView = null;
    target.tvReLoad = null;
    target.tvContinue = null;
    target.tvSealtype = null;

    // Each of the six listeners is detached so that none keeps the activity reachable.
    submitView.setOnClickListener(null);
    submitView = null;
    previewView.setOnClickListener(null);
    previewView = null;
    statusView.setOnClickListener(null);
    statusView = null;
    continueView.setOnClickListener(null);
    continueView = null;
    sealTypeView.setOnClickListener(null);
    sealTypeView = null;
    extraClickView.setOnClickListener(null);
    extraClickView = null;
  }
}
