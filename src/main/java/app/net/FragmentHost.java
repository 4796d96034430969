package app.net;

import androidx.fragment.app.FragmentManager;

/**
 * View that supplies a tag and a FragmentManager for the fragments it hosts.
 */
public interface FragmentHost extends BaseView {
    /**
     * 获取 Fragment 的 TAG
     */
    String getHostTag();

    /**
     * 获取 {@link FragmentManager}
     */
    FragmentManager getSupportFragmentManager();
}
