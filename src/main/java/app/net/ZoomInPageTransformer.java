/*
 * A banner page effect: pages grow and fade as they move away from the centre, scaling around
 * their middle.
 */
package app.net;

import android.view.View;

import com.youth.banner.transformer.BasePageTransformer;

public class ZoomInPageTransformer extends BasePageTransformer {
    @Override
    public void transformPage(View view, float position) {
        // Scale grows with distance from the centre: position 0 gives 1.0 and ±0.5 gives 1.5.
        float factorSize = 1;
        factorSize += Math.abs(position);

        view.setScaleX(factorSize);
        view.setScaleY(factorSize);

        // With the pivot at the middle, a page grows evenly on all sides instead of from its
        // top-left corner.
        view.setPivotX(view.getWidth() * 0.5f);
        view.setPivotY(view.getHeight() * 0.5f);

        // Alpha is 1 - |position|, so 0.5 gives 0.5. Pages beyond ±1 are hidden.
        view.setAlpha(position < -1f || position > 1f ? 0f : 1f - (factorSize - 1));

        // This is an exact float match, so only a page resting at -1 is shifted one width left.
        if (position == -1) {
            view.setTranslationX(view.getWidth() * -1);
        }
    }
}
