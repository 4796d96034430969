/*
 * Resolves a skin attribute against a theme into a color for subclasses. QMUI calls handle with a
 * theme and an attribute id, and each call resolves that id to a color and passes the view,
 * attribute name and color to onColorApplied.
 */
package app.net;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;

import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.skin.handler.IQMUISkinRuleHandler;
import com.qmuiteam.qmui.util.QMUIResHelper;

import org.jetbrains.annotations.NotNull;

/**
 * handle is final, so subclasses always receive the resolved color and never the raw attribute
 * id.
 */
public abstract class ColorThemeHandler implements IQMUISkinRuleHandler {
    @Override
    public final void handle(@NotNull QMUISkinManager skinManager, @NotNull View view, @NotNull Resources.Theme theme, @NotNull String attrName, int resId) {
        // resId is read as a theme attribute, so it resolves against the given theme rather than
        // as a plain color resource.
        int color = QMUIResHelper.getAttrColor(theme, resId);
        onColorApplied(view, attrName, color);
    }

    public abstract void onColorApplied(@NonNull View view, @NonNull String attrName, int color);
}
