/*
 * In onCreate, sets the bound layout as the content, then asks each hook in turn. Only non-null
 * answers are applied: status bar colour and icon mode, a view sized to the status bar, an action
 * bar title, and the action bar with its back icon. Subclasses override the hooks; the defaults
 * change nothing.
 */
package app.net;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * A screen whose content is the data-bound layout getLayoutId(), held in binding once onCreate has
 * run. The hooks below let a screen set its status bar and title.
 */
public abstract class BaseBindingActivity<T extends ViewDataBinding> extends BaseActivity {
    public T binding;

    public abstract int getLayoutId();

    /** The status bar's colour, or null to keep the theme's. */
    public Integer getStatusBarColor() {
        return null;
    }

    /** Whether the status bar shows dark icons, or null to keep them as they are. */
    public Boolean getStatusBarLightMode() {
        return null;
    }

    /** A view that stands where the status bar is drawn: it gets the bar's height. */
    public View getStatusBarView() {
        return null;
    }

    /** A title for the action bar, shown above the content; -1 or null for none. */
    public Integer getActionBarTitleRes() {
        return null;
    }

    /** Whether the screen shows the action bar; null keeps it hidden. */
    public Boolean shouldUseBar() {
        return null;
    }

    /** The action bar's back icon, -1 for none; null keeps the bar's own. */
    public Integer getBackIconRes() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the base onCreate has hidden the action bar, so the title and bar steps below
        // are what show it again.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        Integer color = getStatusBarColor();
        if (color != null) {
            setStatusBarColor(color);
        }
        Boolean light = getStatusBarLightMode();
        if (light != null) {
            setStatusBarLightMode(light);
        }
        View statusBar = getStatusBarView();
        if (statusBar != null) {
            ViewGroup.LayoutParams params = statusBar.getLayoutParams();
            // The view must already have layout params, so it has to be part of the inflated
            // layout.
            params.height = getStatusBarHeight();
            statusBar.setLayoutParams(params);
        }
        Integer title = getActionBarTitleRes();
        // A title id must be above 0; -1, 0 or null leave the bar hidden unless shouldUseBar shows
        // it.
        if (title != null && title > 0 && getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
            getSupportActionBar().show();
        }
        // Boolean.TRUE.equals treats null as false. A back icon of -1 turns the up arrow off, and
        // any other value shows it with that drawable. A null icon leaves the up setting as it
        // was.
        if (Boolean.TRUE.equals(shouldUseBar()) && getSupportActionBar() != null) {
            Integer back = getBackIconRes();
            if (back != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(back != -1);
                if (back != -1) getSupportActionBar().setHomeAsUpIndicator(back);
            }
            getSupportActionBar().show();
        }
    }
}
