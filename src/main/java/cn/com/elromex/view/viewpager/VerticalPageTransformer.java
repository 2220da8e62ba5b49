/*
 * Page transformer that shrinks and fades pages as they move away from the center. A page at
 * position p in [-1, 1] gets a scale and alpha of max(0.75, 1 - |p|) and a vertical shift toward
 * the center. Pages further than one page away are hidden with alpha 0.
 */
package cn.com.elromex.view.viewpager;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

public class VerticalPageTransformer implements ViewPager.PageTransformer {


    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(@NonNull View view, float position) {
        int pageWidth = view.getWidth();
        int pageHeight = view.getHeight();
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setAlpha(0);
        } else if (position <= 1) { // [-1,1]
            // p = 0.1 gives 0.9, and any |p| of 0.25 or more hits the 0.75 floor; for a page 600
            // wide and 1000 tall at 0.9, the margins are 50 and 30, so the shift is 50 - 15 = 35.
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
            float vertMargin = pageHeight * (1 - scaleFactor) / 2;
            float horzMargin = pageWidth * (1 - scaleFactor) / 2;
            // Negative positions are shifted down and positive ones up by the same amount, so p =
            // -0.1 gives +35 and p = 0.1 gives -35 in the example above.
            if (position < 0) {
                view.setTranslationY(vertMargin - horzMargin / 2);
            } else {
                view.setTranslationY(-vertMargin + horzMargin / 2);
            }
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
            // Alpha equals the scale, so a visible page never fades below 0.75.
            view.setAlpha(scaleFactor);
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setAlpha(0);
        }
    }

}
