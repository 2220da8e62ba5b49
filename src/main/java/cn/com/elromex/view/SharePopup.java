/*
 * Wires a bottom sheet's close button and two share rows; the rows forward taps to a ShareListener
 * and the close button does not. The constructor sets bottom gravity and finds the views, and
 * setShareListener attaches the callback afterwards, returning this for chaining. Show and dismiss
 * animations slide the sheet in and out by its own height over 300 ms.
 */
package cn.com.elromex.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.com.elromex.R;

/**
 * Bottom sheet with a close button and two share buttons. Each share button notifies the listener,
 * then calls dismiss().
 */
public class SharePopup extends razerdp.basepopup.BasePopupWindow {

    private ImageView closeButton;
    private LinearLayout friendsView;
    private LinearLayout momentsView;

    private ShareListener listener;

    public SharePopup(Context context) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        initViews();
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return getTranslateVerticalAnimation(1, 0, 300);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0, 1, 300);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.share_bottom_shape_layout);
    }

    private void initViews() {
        closeButton = (ImageView) findViewById(R.id.img_close);
        friendsView = (LinearLayout) findViewById(R.id.ll_friends);
        momentsView = (LinearLayout) findViewById(R.id.ll_moments);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        friendsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unchecked: setShareListener must have been called before either share row is
                // tapped; the listener runs before dismiss().
                listener.onFriendsClick();
                dismiss();
            }
        });

        momentsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onMomentsClick();
                dismiss();
            }
        });
    }

    public SharePopup setShareListener(ShareListener listener) {
        this.listener = listener;
        return this;
    }

    public interface ShareListener {
        void onFriendsClick();
        void onMomentsClick();
    }
}
