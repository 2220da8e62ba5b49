/*
 * Shows a full-width guide overlay whose GuideHomeView is pushed down by a caller-supplied top
 * margin, and dismisses when that view's acknowledge button is tapped. The dismiss override also
 * posts an UpdateEvent carrying 0 on the default EventBus.
 */
package cn.com.elromex.ui.home;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.com.elromex.R;
import cn.com.elromex.base.ui.BaseDislogFragment;
import cn.com.elromex.events.UpdateEvent;
import cn.com.elromex.view.GuideHomeView;

import com.blankj.utilcode.util.SizeUtils;

import org.greenrobot.eventbus.EventBus;

public class GuideDialogFragment extends BaseDislogFragment{
    @BindView(R.id.gv_home)
    GuideHomeView guideHomeView;
    @BindView(R.id.ll_contain)
    LinearLayout llContain;
    private int topMargin=0;

    public void showDialog(FragmentManager fragmentManager) {
        if (isAdded()) {
            return;
        }
        show(fragmentManager, "RewardDialogFragment");
        setDismissEnabled(true);
    }
    /**
     * Adds a fixed 20dp to the given pixel value; call it before setupDialog, since the margin is
     * read only there. Example: 100px on a density-3 screen stores 160.
     */
    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin+ SizeUtils.dp2px(20);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.guide_home_layout;
    }

    @Override
    protected boolean isFullWidth() {
        return true;
    }

    @Override
    protected void setupDialog(Bundle savedInstanceState, AlertDialog.Builder builder) {
        // The cast requires GuideHomeView's parent in the layout to be a LinearLayout; any other
        // parent throws ClassCastException.
        LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) guideHomeView.getLayoutParams();
        layoutParams.setMargins(0,topMargin,0,0);
        guideHomeView.setLayoutParams(layoutParams);
        guideHomeView.getKownView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissIfNeeded();
            }
        });

    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Posted after super.dismiss returns, so subscribers get the event once the dismiss has
        // been requested.
        EventBus.getDefault().post(new UpdateEvent(0));
    }
}
