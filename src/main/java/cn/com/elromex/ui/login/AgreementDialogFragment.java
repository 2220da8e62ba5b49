/*
 * Shows a full-width, non-cancelable agreement dialog with two text links, an agree button and an
 * exit text. The links open web pages in WebActivity. Agreeing dismisses the dialog and records
 * consent in UserPrefs; exiting dismisses it and finishes the activities through AppManager.
 * setupDialog dereferences the bound views, so they must be bound before it runs.
 */
package cn.com.elromex.ui.login;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.elromex.R;
import cn.com.elromex.base.ui.AppManager;
import cn.com.elromex.base.ui.BaseDislogFragment;
import cn.com.elromex.prefs.UserPrefs;
import cn.com.elromex.ui.web.WebActivity;

/**
 * 用户协议
 */
public class AgreementDialogFragment extends BaseDislogFragment {

    @BindView(R.id.bt_agree)
    Button btAgree;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_clause)
    TextView tvClause;
    @BindView(R.id.tv_exit)
    TextView tvExit;

    public void showAgreement(FragmentManager fragmentManager){
        // Skips show() when the fragment is already added, so a repeated call does not add it
        // twice.
        if (isAdded()){
            return;
        }
        show(fragmentManager,"AgreementDialogFragment");
        setDismissEnabled(true);
    }

    @Override
    protected void setupDialog(Bundle savedInstanceState, AlertDialog.Builder builder) {
        tvAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.start(getActivity(), "https://h5.portal.example/#/registerAgreement");
            }
        });
        tvClause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.start(getActivity(), "https://h5.portal.example/#/registerClause");
            }
        });
        btAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Consent is recorded here; the exit handler leaves the flag unchanged.
                AgreementDialogFragment.this.dismissIfNeeded();
                UserPrefs.INSTANCE.setAgreeAgreement(true);
            }
        });
        tvExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AgreementDialogFragment.this.dismissIfNeeded();
                AppManager.Companion.getInstance().finishAllSafely();
            }
        });
    }

    @Override
    protected boolean isFullWidth() {
        // Besides reporting full width, this call stops back-press and outside-touch cancelling,
        // so the user has to choose agree or exit.
        setCancelable(false);
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.agreement_dialog_layout;
    }
}
