/*
 * A single-method contract, so an implementation can be a lambda; callers pass the list, the
 * item's holder, its position index and the theme to apply.
 */
package app.net;

import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * <p>ItemThemeBinder 将主题应用到 RecyclerView 中的 item 上。</p>
 */
public interface ItemThemeBinder {
    void applyTheme(
            @NonNull RecyclerView recyclerView,
            @NonNull ItemViewHolder holder,
            int index,
            @NonNull Resources.Theme theme);
}
