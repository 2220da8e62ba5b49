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
 * then calls o().
 */
public class SharePopup extends razerdp.a.c_2 {

    private ImageView closeButton;
    private LinearLayout friendsView;
    private LinearLayout momentsView;

    private ShareListener listener;

    public SharePopup(Context context) {
        super(context);
        f(Gravity.BOTTOM);
        initViews();
    }

    @Override
    protected Animation a() {
        return a(1, 0, 300);
    }

    @Override
    protected Animation b() {
        return a(0, 1, 300);
    }

    @Override
    public View c() {
        return c(R.layout.share_bottom_shape_layout);
    }

    private void initViews() {
        closeButton = (ImageView) d(R.id.img_close);
        friendsView = (LinearLayout) d(R.id.ll_friends);
        momentsView = (LinearLayout) d(R.id.ll_moments);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                o();
            }
        });

        friendsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setShareListener() must be called before either share button is tapped, since
                // both call the listener without a null check. The close button works without a
                // listener.
                listener.onFriendsClick();
                o();
            }
        });

        momentsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onMomentsClick();
                o();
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
