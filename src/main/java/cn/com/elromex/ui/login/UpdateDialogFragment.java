/*
 * A full-width update dialog that shows a release description, download progress and a single
 * button that first starts a download and later installs the file. The caller sets the
 * description, listener and closability, then opens it with showDialog. Once the download
 * finishes, the caller calls showInstallButton; the shared downloaded and apkPath fields then
 * switch the button's click from download to install. Closing the dialog posts an UpdateEvent on
 * the default EventBus.
 */
package cn.com.elromex.ui.login;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.elromex.R;
import cn.com.elromex.base.ui.BaseDislogFragment;
import cn.com.elromex.events.UpdateEvent;
import cn.com.elromex.view.CircularArcProgressView;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * 升级弹窗
 */
public class UpdateDialogFragment extends BaseDislogFragment {
    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.bt_update)
    Button btUpdate;
    @BindView(R.id.progress_bar)
    CircularArcProgressView progressBar;
    @BindView(R.id.img_closs)
    ImageView imgCloss;
    @BindView(R.id.view)
    View mView;
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    /**
     * Read when the dialog is set up and on every key event; when false, the dialog can't be
     * cancelled and the close icon is hidden.
     */
    private Boolean closable = true;
    /**
     * Set only by showInstallButton; it picks whether a button click downloads or installs.
     */
    private Boolean downloaded = false;
    /**
     * Holds the formatted text from setDesc; it is copied into tvDesc only in setupDialog, so it
     * must be set before that runs.
     */
    private String desc = "";
    private String apkPath = "";

    @Override
    protected int getLayoutId() {
        return R.layout.layout_home_update_popwindow;
    }


    public void showDialog(FragmentManager fragmentManager) {
        // Returns early if the fragment is already attached, so repeated calls don't add a second
        // copy.
        if (isAdded()) return;
        show(fragmentManager, "UpdateDialogFragment");
        // Resets closable to true on every call through this method.
        setClosable(true);
    }


    /**
     * 升级描述
     */
    public void setDesc(String desc) {
        // Each ';'-separated part is trimmed and followed by a newline, e.g. "Fix login; New
        // icons" becomes "Fix login\nNew icons\n", and "" becomes "\n".
        String[] descs = desc.split(";");
        StringBuffer stringBuffer = new StringBuffer();
        for (String mDesc : descs) {
            stringBuffer.append(mDesc.trim());
            stringBuffer.append("\n");
        }
        this.desc = stringBuffer.toString();
    }

    /***
     * 设置弹窗是否可以点击关闭
     */
    public void setClosable(Boolean closable) {
        this.closable = closable;
    }

    public void hideUpdateButton() {
        // Resets the arc to 0 first; the null check covers the case where views are not bound yet.
        setProgress(0);
        if (btUpdate != null) {
            btUpdate.setVisibility(View.GONE);
        }
    }

    /**
     * 安装
     */
    public void showInstallButton(String path) {
        // The path and flag are stored before the view check, so they are kept even when the
        // button can't be updated yet.
        this.apkPath = path;
        downloaded = true;
        if (progressBar != null) {
            btUpdate.setEnabled(true);
            btUpdate.setVisibility(View.VISIBLE);
            btUpdate.setText(R.string.update_install);
        }
    }

    public void setProgress(int progress) {
        if (progressBar != null) {
            progressBar.setPercent(progress);
        }
    }

    @Override
    protected void setupDialog(Bundle savedInstanceState, AlertDialog.Builder builder) {
        imgCloss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissIfNeeded();
            }
        });
        btUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, clicks on the button do nothing.
                if (updateListener != null) {
                    if (downloaded) {
                        // If the downloaded file no longer exists, the click falls back to a fresh
                        // download through onUpdate instead of installing.
                        File apkFile = new File(apkPath);
                        if (!apkFile.exists()) {
                            updateListener.onUpdate();
                        } else {
                            updateListener.onInstall(apkPath);
                        }
                    } else {
                        // The button is hidden and disabled before the download starts, so it
                        // can't start a second one; showInstallButton shows it again.
                        btUpdate.setVisibility(View.GONE);
                        btUpdate.setEnabled(false);
                        updateListener.onUpdate();
                    }
                }
            }
        });
        // The closable flag drives both cancelability (back key and outside touch) and the
        // visibility of the close icon and its companion view; INVISIBLE keeps their layout space.
        if (closable) {
            setCancelable(true);
            mView.setVisibility(View.VISIBLE);
            imgCloss.setVisibility(View.VISIBLE);
        } else {
            setCancelable(false);
            mView.setVisibility(View.INVISIBLE);
            imgCloss.setVisibility(View.INVISIBLE);
        }
        tvDesc.setText(desc);
    }


    @Override
    public void onResume() {
        super.onResume();
        if (getDialog() != null) {
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // When the dialog can't be closed, key events are forwarded to the host
                    // activity's onKeyDown; returning false leaves the dialog's own handling in
                    // place.
                    if (!closable) {
                        getActivity().onKeyDown(keyCode, event);
                    }
                    return false;
                }
            });
        }
    }


    /**
     * Receives the download and install requests from the update button.
     */
    private OnUpdateClickListener updateListener;

    public void setOnUpdateClickListener(OnUpdateClickListener updateListener) {
        this.updateListener = updateListener;
    }

    public interface OnUpdateClickListener {
        void onUpdate();

        void onInstall(String path);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Posted before super.onDismiss, on each dismissal of the dialog.
        EventBus.getDefault().post(new UpdateEvent(1));
        super.onDismiss(dialog);
    }

    @Override
    protected boolean isFullWidth() {
        return true;
    }
}
