/*
 * A fragment that, on attach, hands itself to its host's configTitleBar when that host is a
 * BaseActivity3, carrying a layout id the caller sets beforehand.
 */
package app.net;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * A page that asks its screen for a title bar when it is put on one; the screen says which
 * layout (configTitleBar) and shows it.
 */
public class TitleBarBuilder extends BaseFragment {
    public int titleBarLayout;

    /**
     * Returns this so the call can be chained after construction.
     */
    public TitleBarBuilder setTitleBarLayout(int titleBarLayout) {
        this.titleBarLayout = titleBarLayout;
        return this;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity3) {
            ((BaseActivity3) context).configTitleBar(this);
        }
    }
}
