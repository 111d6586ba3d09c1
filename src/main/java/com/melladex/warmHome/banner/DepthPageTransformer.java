/*
 * Scales banner pages by their offset from the centre. The centred page is shown at full size and
 * shrinks linearly to 0.9 one page away. Pages further out stay at 0.9. Within one page of the
 * centre, each page also gets a small horizontal shift toward the middle.
 */
package com.melladex.warmHome.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class DepthPageTransformer implements ViewPager.PageTransformer {

    private static final String TAG = "PageTransformer";

    private static final float MIN_SCALE = 0.9f;
    /** 缩放最大倍数 */
    private static final float MAX_SCALE = 1f;
    private static final float MIN_ALPHA = 0.2f;

    @Override
    public void transformPage(View view, float position) {
        if (position < -1) {
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);
        } else if (position <= 1) { // [-1,1]
            // Modify the default slide transition to shrink the page as well
            float scaleFactor =    MIN_SCALE + (MAX_SCALE-MIN_SCALE)*(1- Math.abs(position));
            if (position > 0) {
                // The shift equals the scale factor in pixels, so it always points toward the
                // centre and stays at or under one pixel.
                view.setTranslationX(-scaleFactor);
            } else if (position < 0) {
                view.setTranslationX(scaleFactor);
            }
            view.setScaleY(scaleFactor);
            view.setScaleX(scaleFactor);
        } else {
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);
        }
    }
}
