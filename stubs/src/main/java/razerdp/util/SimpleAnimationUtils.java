// Stand-in for BasePopup's SimpleAnimationUtils (razerdp.util; shrunk to razerdp.c.d_2): the default show and
// dismiss animation of a centred popup, a scale from (or to) nothing about the content's centre.
package razerdp.util;

import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;

public final class SimpleAnimationUtils {

    private SimpleAnimationUtils() {
    }

    /** Grows in (true) or shrinks out (false) over 300 ms. */
    public static Animation getDefaultScaleAnimation(boolean in) {
        float from = in ? 0f : 1f;
        float to = in ? 1f : 0f;
        Animation animation = new ScaleAnimation(from, to, from, to,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(300);
        animation.setInterpolator(new DecelerateInterpolator());
        return animation;
    }
}
