/*
 * Skin rule handler that tints a TextView's compound drawables with a ColorStateList. It uses the
 * platform call on API 23 and up, the support interface on older views that implement it, and
 * per-drawable tinting otherwise. Views that are not TextViews only get a warning.
 */
package app.net;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.TintableCompoundDrawablesView;

import com.qmuiteam.qmui.skin.QMUISkinHelper;
import com.qmuiteam.qmui.skin.handler.QMUISkinRuleColorStateListHandler;
import com.qmuiteam.qmui.util.QMUIDrawableHelper;

import org.jetbrains.annotations.NotNull;

public class TextViewTintBinder extends QMUISkinRuleColorStateListHandler {

    @Override
    public void handle(@NotNull View tintView, @NotNull String attributeName, ColorStateList tint) {
        // A null tint leaves the view unchanged.
        if (tint == null) {
            return;
        }
        if (tintView instanceof TextView) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ((TextView) tintView).setCompoundDrawableTintList(tint);
            } else if (tintView instanceof TintableCompoundDrawablesView) {
                ((TintableCompoundDrawablesView) tintView).setSupportCompoundDrawablesTintList(tint);
            } else {
                TextView target = (TextView) tintView;
                final Drawable[] drawables = target.getCompoundDrawables();
                for (int i = 0; i < drawables.length; i++) {
                    if (drawables[i] != null) {
                        // mutate() stops the tint from spreading to other views that share the
                        // same drawable state.
                        final Drawable tintedDrawable = drawables[i].mutate();
                        // Only the default color is applied, so state colors such as pressed are
                        // not kept in this path.
                        QMUIDrawableHelper.setDrawableTintColor(tintedDrawable, tint.getDefaultColor());
                        drawables[i] = tintedDrawable;
                    }
                }
                // Sets the mutated drawables back in left, top, right, bottom order so that the
                // view uses them.
                target.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
            }
        } else {
            QMUISkinHelper.warnRuleNotSupport(tintView, attributeName);
        }
    }
}
