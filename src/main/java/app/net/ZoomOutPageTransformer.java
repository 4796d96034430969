/*
 * Page transform for a banner pager; pages beyond position 1 are left as last set.
 */
package app.net;

import android.view.View;

import com.youth.banner.transformer.BasePageTransformer;

/**
 * 位置 ≤ 0 的页面正常显示；位置在 (0, 1] 的页面固定在原位，随位置缩小并淡出。
 */
public class ZoomOutPageTransformer extends BasePageTransformer {

    public boolean isPagingEnabled() {
        return true;
    }

    @Override
    public void transformPage(View view, float position) {
        if (position <= 0) {
            view.setTranslationX(0F);
            view.setScaleX(1F);
            view.setScaleY(1F);
        } else if (position <= 1) {
            // Scale runs from 1 at position 0 down to 0.75 at position 1; position 0.5 gives 0.875
            // and alpha 0.5.
            float scaleFactor = 0.75f + (1 - Math.abs(position)) * 0.25f;
            view.setAlpha(1 - position);
            view.setPivotY(0.5f * view.getHeight());
            // Offsetting by width times -position cancels the pager's own scroll, keeping the page
            // in place.
            view.setTranslationX(view.getWidth() * -position);
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        }
    }
}
