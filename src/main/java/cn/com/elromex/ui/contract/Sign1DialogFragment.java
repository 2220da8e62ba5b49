/*
 * Shows a full-width guide dialog with two pages, held in two LinearLayout containers. The first
 * page's next control hides the first container and shows the second. The known control on either
 * page dismisses the dialog. setupDialog dereferences the bound guide views, so they must already
 * be bound when it runs.
 */
package cn.com.elromex.ui.contract;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.com.elromex.R;
import cn.com.elromex.base.ui.BaseDislogFragment;
import cn.com.elromex.view.Guidesign1View;
import cn.com.elromex.view.Guidesign2View;

public class Sign1DialogFragment extends BaseDislogFragment {

    @BindView(R.id.gv_sign1)
    Guidesign1View guidesign1View;
    @BindView(R.id.ll_contain1)
    LinearLayout linearLayout1;
    @BindView(R.id.gv_sign2)
    Guidesign2View guidesign2View;

    @BindView(R.id.ll_contain2)
    LinearLayout linearLayout2;

    public void showDialog(FragmentManager manager) {
        // Returns early if the fragment is already added, so a repeated call does not add it to
        // the manager a second time.
        if (isAdded()) return;
        // The fragment is registered under the tag RewardDialogFragment, which is the tag a lookup
        // by tag has to use.
        super.show(manager, "RewardDialogFragment");
        setDismissEnabled(true);
    }

    @Override
    protected void setupDialog(Bundle savedInstanceState, AlertDialog.Builder builder) {
        // Dismisses the dialog from the first page, so the user never sees the second page.
        guidesign1View.getKownView().setOnClickListener(v -> {
            dismissIfNeeded();
        });
        // Switch from the first guide page to the second one
        guidesign1View.getNextView().setOnClickListener(v -> {
            // Only visibility changes here. Both pages stay in the layout, and GONE means the
            // first page takes no space.
            linearLayout1.setVisibility(View.GONE);
            linearLayout2.setVisibility(View.VISIBLE);
        });
        // The second page offers only dismissal, and no listener here shows the first page again.
        guidesign2View.getKownView().setOnClickListener(v -> {
            dismissIfNeeded();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.guide_sign1_layout;
    }

    @Override
    protected boolean isFullWidth() {
        return true;
    }
}
