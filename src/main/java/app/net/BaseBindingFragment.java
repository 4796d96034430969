/*
 * Inflates its bound layout as the fragment's view. On each resume, it sets the host screen's
 * status bar colour and icon mode when the subclass supplies them. BaseFragment's initViews runs
 * after this view exists.
 */
package app.net;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * A fragment whose view is the data-bound layout getLayoutId(), held in binding. While it shows,
 * its status bar hooks set the host's status bar.
 */
public abstract class BaseBindingFragment<B extends ViewDataBinding> extends BaseFragment {
    public B binding;

    public abstract int getLayoutId();

    /** Whether the status bar shows dark icons, or null to leave it. */
    public Boolean isStatusBarLight() {
        return null;
    }

    /** The status bar's colour, or null to leave it. */
    public Integer getStatusBarColor() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false, so the container is used only for layout params and the fragment
        // manager does the attaching.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        // Applied on every resume, so returning to this page restores its status bar after another
        // page changed it. The host must be a BaseActivity3.
        super.onResume();
        if (getStatusBarColor() != null) {
            getHostActivity().setStatusBarColor(getStatusBarColor());
        }
        if (isStatusBarLight() != null) {
            getHostActivity().setStatusBarLightMode(isStatusBarLight());
        }
    }
}
