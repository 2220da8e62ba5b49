/*
 * Runs the login fingerprint check in a full-screen dialog that shows the user's avatar and masked
 * name. On success it asks the hosting LoginActivity to continue through requestDeviceAuth. It
 * uses the platform FingerprintManager with a scan lifecycle tied to the fragment: a scan starts
 * on each onResume and is cancelled on onPause, and the cancelled flag hides the error that
 * follows a cancel. setCipher and setUserInfo must be called before the dialog is shown, because
 * onResume and onCreateView read their values.
 */
package cn.com.elromex.ui.finger;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.elromex.R;
import cn.com.elromex.ui.login.LoginActivity;
import cn.com.elromex.utils.DataMaskUtils;
import cn.com.elromex.utils.glide.GlideOptions;

import com.bumptech.glide.Glide;

import javax.crypto.Cipher;

/**
 * A dialog which uses fingerprint APIs to authenticate the user.
 */
@TargetApi(Build.VERSION_CODES.M)
public class LoginDialogFragment extends DialogFragment{

    private TextView errorView;
    private ImageView fingerImage;
    private FingerprintManager fingerprintManager;
    private Cipher cipher;
    /**
     * Assigned by a cast in onAttach, so hosting this dialog in any other activity throws
     * ClassCastException.
     */
    private LoginActivity activity;
    private CancellationSignal cancellationSignal;
    private boolean cancelled;

    private ImageView headImage;
    private TextView hintView;
    private TextView otherView;
    /**
     * The empty defaults let onCreateView skip the avatar load and the name text when setUserInfo
     * was never called. Passing null to setUserInfo would instead make isEmpty throw.
     */
    private String userName = "";
    private String avatarUrl = "";

    public void setCipher(Cipher cipher) {
        this.cipher = cipher;
    }

    public void setUserInfo(String userName, String avatarUrl) {
        this.userName = userName;
        this.avatarUrl = avatarUrl;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (LoginActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The platform FingerprintManager exists only from API 23, matching this class's
        // @TargetApi(Build.VERSION_CODES.M).
        fingerprintManager = getContext().getSystemService(FingerprintManager.class);
        // Applies a full-screen material theme with no action bar, so the dialog covers the whole
        // screen.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.login_fingerprint_dialog, container, false);
        errorView = view.findViewById(R.id.error_msg);
        fingerImage = view.findViewById(R.id.iv_finger);
        headImage = view.findViewById(R.id.iv_head);
        hintView = view.findViewById(R.id.tv_hint);
        otherView = view.findViewById(R.id.tv_other);

        // Only a non-empty URL starts a Glide load with the shared header options; otherwise the
        // layout's default image stays.
        if (!avatarUrl.isEmpty()) {
            Glide.with(this)
                    .applyDefaultRequestOptions(GlideOptions.INSTANCE.headerOption())
                    .load(avatarUrl)
                    .into(headImage);
        }

        if (!userName.isEmpty()) {
            // The name is shown only after DataMaskUtils.maskPhoneNumber has processed it.
            hintView.setText(DataMaskUtils.INSTANCE.maskPhoneNumber(userName));
        }

        // The other-login option only dismisses the dialog; the fragment's onPause then cancels
        // the running scan.
        otherView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        startAuthentication(cipher);
    }

    @Override
    public void onPause() {
        super.onPause();
        cancelAuthentication();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
    }

    private void startAuthentication(Cipher cipher) {
        cancelled = false;
        cancellationSignal = new CancellationSignal();
        // The platform call takes the signal before the flags, which is the reverse of the compat
        // API. The signal created above is the one cancelAuthentication cancels.
        fingerprintManager.authenticate(new FingerprintManager.CryptoObject(cipher),
                cancellationSignal, 0, new FingerprintManager.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationError(int errMsgId, CharSequence errString) {
                        // An error that arrives after this fragment cancelled the scan is ignored.
                        // Other errors are shown, with the icon marked selected.
                        if(!cancelled) {
                            fingerImage.setSelected(true);
                            errorView.setText(errString);
                            // 7: locked out after too many failed attempts
                            if (errMsgId == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT) {
                                Toast.makeText(activity, errString, Toast.LENGTH_LONG).show();
                                // Lockout is the only error that closes the dialog.
                                dismiss();
                            }
                        }
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        // A rejected finger leaves the dialog open for another attempt.
                        fingerImage.setSelected(true);;
                        errorView.setText("指纹验证错误，请再次尝试");
                    }

                    @Override
                    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {

                    }

                    @Override
                    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                        errorView.setText("");
                        fingerImage.setSelected(false);
                        // Control passes to LoginActivity before the dialog closes.
                        activity.requestDeviceAuth();
                        dismiss();
                    }
                }, null);
    }

    private void cancelAuthentication() {
        // Guarded so a pause with no scan running does nothing. Clearing the signal also makes a
        // second cancel a no-op.
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
            cancelled = true;
        }
    }

    public void showDialog(FragmentManager manager) {
        // Does nothing if the fragment is already added, so repeated calls show only one dialog.
        if (isAdded()) return;
        show(manager, "RewardDialogFragment");
    }
}
