/*
 * Scales ViewPager pages between 0.9 and 1.0 according to their offset from the centre and shifts
 * side pages slightly inward.
 */
package com.ixvomex.dianxiaogua.widgets;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ZoomOutPageTransformer implements ViewPager.PageTransformer{
    private static final float MAX_SCALE = 1.0f;
    private static final float MIN_SCALE = 0.9f;

    @Override
    public void transformPage(View page, float position) {
        // Pages at |position| ≤ 1 scale with distance: position 0 gives 1.0, ±0.5 gives 0.95. Side
        // pages shift 2×scale pixels toward the centre.
        if (Math.abs(position) <=MAX_SCALE){
            //缩放比例为0.9f——1.0f
            float scaleFactor = MIN_SCALE +(1-Math.abs(position)) * (MAX_SCALE-MIN_SCALE);
            page.setScaleX(scaleFactor);
            // At exactly position 0 no translation is set.
            if (position>0){
                //偏移
                page.setTranslationX(-scaleFactor*2);
            }else if (position<0){
                page.setTranslationX(scaleFactor*2);
            }
            page.setScaleY(scaleFactor);
        }else {
            // Pages more than one page away, such as position 2, stay at the 0.9 minimum.
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
        }
    }
}
