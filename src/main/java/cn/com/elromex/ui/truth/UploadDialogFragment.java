/*
 * Shows a full-width upload progress dialog whose layout comes from getLayoutId and whose progress
 * bar and state text are bound by ButterKnife. Callers open it with showDialog and push values
 * through updateProgress; onDismiss raises a flag that turns every later update into a no-op.
 */
package cn.com.elromex.ui.truth;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.elromex.R;
import cn.com.elromex.base.ui.BaseDislogFragment;

/**
 * 自定义 popwindow
 */
public class UploadDialogFragment extends BaseDislogFragment {

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_state)
    TextView tvState;

    // Once set, progress updates are ignored.
    private Boolean dismissed= false;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_home_upload_popwindow;
    }

    @Override
    protected boolean isFullWidth() {
        return true;
    }

    @Override
    protected void setupDialog(Bundle savedInstanceState, AlertDialog.Builder builder) {
    }

    /**
     * Skips showing when the fragment is already added.
     */
    public void showDialog(FragmentManager manager) {
        if (isAdded())
            return;
        show(manager, "UploadDialogFragment");
        setDismissEnabled(true);
    }

    public void updateProgress(int progress) {
        if(!dismissed&&progressBar!=null){
            progressBar.setProgress(progress);
        }

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The flag is set before the superclass handles the dismiss, so an updateProgress call
        // made during that teardown is already ignored.
        dismissed = true;
        super.onDismiss(dialog);
    }
}
