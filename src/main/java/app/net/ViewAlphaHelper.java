/*
 * Drives a view's alpha from its enabled and pressed states, using a normal alpha of 1 and pressed
 * and disabled alphas read from the theme. The view is held weakly, so an update does nothing once
 * the view has been collected. The view passed to each update supplies the state, and the
 * referenced view receives the alpha.
 */
package app.net;

import android.view.View;

import androidx.annotation.NonNull;

import com.qmuiteam.qmui.R;
import com.qmuiteam.qmui.util.QMUIResHelper;

import java.lang.ref.WeakReference;

public class ViewAlphaHelper {
    public WeakReference<View> viewRef;
    public boolean alphaEnabled = true;
    public boolean disabledAlphaEnabled = true;
    public float normalAlpha = 1f;
    public float pressedAlpha = 0.5f;
    public float disabledAlpha = 0.5f;

    public ViewAlphaHelper(@NonNull View view) {
        viewRef = new WeakReference<>(view);
        // These theme values replace the 0.5 defaults declared above.
        pressedAlpha = QMUIResHelper.getAttrFloatValue(view.getContext(), R.attr.qmui_alpha_pressed);
        disabledAlpha = QMUIResHelper.getAttrFloatValue(view.getContext(), R.attr.qmui_alpha_disabled);
    }

    public void updateAlpha(View view, boolean enable) {
        View target = viewRef.get();
        if (target == null) return;
        float alpha;
        if (disabledAlphaEnabled) {
            alpha = enable ? normalAlpha : disabledAlpha;
        } else {
            alpha = normalAlpha;
        }
        // When the state comes from a different view, the target's enabled flag is brought in line
        // with it.
        if (view != target) {
            if (target.isEnabled() != enable) {
                target.setEnabled(enable);
            }
        }
        target.setAlpha(alpha);
    }

    public void updatePressedAlpha(View view, boolean pressed) {
        View target = viewRef.get();
        if (target == null) return;
        if (view.isEnabled()) {
            // The pressed alpha needs alphaEnabled, a press and a clickable view. A disabled view
            // keeps its current alpha when disabled alpha is off.
            target.setAlpha(alphaEnabled && pressed && view.isClickable() ? pressedAlpha : normalAlpha);
        } else {
            if (disabledAlphaEnabled) {
                target.setAlpha(disabledAlpha);
            }
        }
    }

    public void setDisabledAlphaEnabled(boolean disabledAlphaEnabled) {
        this.disabledAlphaEnabled = disabledAlphaEnabled;
        View view = viewRef.get();
        if (view != null) {
            // Reapplies the alpha at once, so the toggle takes effect without waiting for a state
            // change.
            updateAlpha(view, view.isEnabled());
        }
    }

    public void setAlphaEnabled(boolean alphaEnabled) {
        this.alphaEnabled = alphaEnabled;
    }
}
