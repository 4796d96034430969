package app.net;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.NotNull;

/**
 * applyColor is final, so subclasses always receive the resolved color and never the raw attribute
 * id.
 */
public abstract class ColorThemeHandler implements ThemeRuleHandler {
    @Override
    public final void applyColor(@NotNull ThemeManager themeRef, @NotNull View view, @NotNull Resources.Theme theme, @NotNull String attrName, int resId) {
        int color = ThemeResHelper.getAttrColor(theme, resId);
        onColorApplied(view, attrName, color);
    }

    public abstract void onColorApplied(@NonNull View view, @NonNull String attrName, int color);
}
