/*
 * Shows a dialog that runs a fingerprint check backed by a caller-supplied Cipher and, on success,
 * calls back into whichever host activity type it recognises. Authentication starts in onResume
 * and is cancelled in onPause, so each time the dialog becomes visible a new CancellationSignal is
 * created. The cancelled flag links the two: after a cancel, error callbacks leave the views
 * alone. setCipher and setHintText must be called before the dialog is shown, because onResume and
 * onCreateView read them.
 */
package cn.com.elromex.ui.finger;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.support.v4.os.CancellationSignal;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.elromex.R;
import cn.com.elromex.ui.account.FingerPrintSetActivity;
import cn.com.elromex.ui.contract.ContractMoreActivity;
import cn.com.elromex.ui.signer.signer.CreatedSignActivity;

import javax.crypto.Cipher;

/**
 * A dialog which uses fingerprint APIs to authenticate the user.
 */
@TargetApi(Build.VERSION_CODES.M)
public class FingerprintDialogFragment extends DialogFragment{

    private TextView errorView;
    private ImageView fingerImage;
    private TextView hintView;
    private FingerprintManagerCompat fingerprintManager;
    /**
     * Read on every onResume, so it must be set before the dialog first resumes.
     */
    private Cipher cipher;
    private Activity activity;
    private CancellationSignal cancellationSignal;
    /**
     * Set when this fragment cancels the scan, so the error callback that may follow is not shown
     * as a failure.
     */
    private boolean cancelled;
    private String hintText;


    public void setCipher(Cipher cipher) {
        this.cipher = cipher;
    }

    public void setHintText(String hintText) {
        this.hintText = hintText;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment instance and reused by each startAuthentication call.
        fingerprintManager = FingerprintManagerCompat.from(requireContext());
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fingerprint_dialog, container, false);
        errorView = view.findViewById(R.id.error_msg);
        fingerImage = view.findViewById(R.id.iv_finger);
        hintView = view.findViewById(R.id.tv_hint);
        hintView.setText(hintText);
        // Clearing the window background leaves only the inflated layout's own background visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starting here means that returning from another screen begins a fresh scan.
        startAuthentication(cipher);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the sensor while the dialog is hidden; the next onResume starts a new scan.
        cancelAuthentication();
    }

    @Override public void onDestroyView() {
        activity = null;
        super.onDestroyView();
    }

    private void startAuthentication(Cipher cipher) {
        cancelled = false;
        cancellationSignal = new CancellationSignal();

        // The signal created just above is the one cancelAuthentication later cancels. Flags are 0
        // and no handler is passed.
        fingerprintManager.authenticate(new FingerprintManagerCompat.CryptoObject(cipher), 0, cancellationSignal,
                new FingerprintManagerCompat.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationError(int errMsgId, CharSequence errString) {
                        // Errors reported after this fragment cancelled the scan are ignored.
                        // Other errors are shown, and the selected icon state marks the failure.
                        if(!cancelled) {
                            fingerImage.setSelected(true);
                            errorView.setText(errString);
                            // 7: locked out after too many failed attempts
                            if (errMsgId == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT) {
                                Toast.makeText(activity, errString, Toast.LENGTH_LONG).show();
                                // Lockout is the only error that closes the dialog; other errors
                                // leave it open with the message shown.
                                dismiss();
                            }
                        }
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        // A non-matching finger keeps the dialog open so the user can try again.
                        fingerImage.setSelected(true);;
                        errorView.setText("指纹验证错误，请再次尝试");
                    }

                    @Override
                    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {

                    }

                    @Override
                    public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                        errorView.setText("");
                        fingerImage.setSelected(false);
                        // The host is matched by type. An activity of any other type gets no
                        // callback, and the dialog just closes.
                        if (activity instanceof FingerPrintSetActivity) {
                            ((FingerPrintSetActivity) activity).restartBinding();
                        } else if (activity instanceof CreatedSignActivity) {
                            ((CreatedSignActivity) activity).retryPendingSign();
                        } else if (activity instanceof ContractMoreActivity) {
                            ((ContractMoreActivity) activity).retrySign();
                        }
                        dismiss();

                    }
                }, null);
    }

    private void cancelAuthentication() {
        // The null check means a repeated pause, or a pause before any scan has started, does
        // nothing.
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
            cancelled = true;
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
    }

    public void showDialog(FragmentManager manager) {
        // Skips show when the fragment is already added, so it is never added a second time.
        if (isAdded()) return;
        show(manager, "RewardDialogFragment");
    }
}
