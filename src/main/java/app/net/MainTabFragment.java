/*
 * One home page, built from the MainTab in its arguments. It sets the title bar's text and puts
 * the chat list or the friend list into a child container. The child is added through the child
 * fragment manager, so it comes back when the fragment is re-created. Double taps from the tab bar
 * are passed on to that child.
 */
package app.net;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.dorbeto.sweetdogim.R;
import com.dorbeto.sweetdogim.feature.main.model.MainTab;
import com.dorbeto.sweetdogim.widget.tabbar.TabBar;

/**
 * A home page under the home title bar (search and menu): the conversations or the contacts.
 */
public class MainTabFragment extends BaseFragment implements TabBar.OnTabDoubleTapListener {
    public MainTabFragmentContainerBinding binding;

    /**
     * The tab is stored in the arguments, so it is there again when the fragment is re-created.
     */
    public static MainTabFragment newInstance(MainTab tab) {
        MainTabFragment fragment = new MainTabFragment();
        Bundle args = new Bundle();
        args.putSerializable("tab", tab);
        fragment.setArguments(args);
        return fragment;
    }

    public MainTab getTab() {
        return (MainTab) getArguments().getSerializable("tab");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.main_tab_fragment_container, container, false);
        return binding.getRoot();
    }

    @Override
    public void initViews() {
        binding.titleBar.setTitle(getTab().title);
        // After re-creation the child manager already holds the page; adding only when the
        // container is empty avoids a second copy.
        if (getChildFragmentManager().findFragmentById(R.id.container) == null) {
            // Any tab other than CHAT gets the friend list.
            Fragment page = getTab() == MainTab.CHAT ? new ChatFragment() : new FriendFragment();
            // commitNow adds the page at once, so findFragmentById finds it right after.
            getChildFragmentManager().beginTransaction().add(R.id.container, page).commitNow();
        }
    }

    @Override
    public void onTabDoubleTap(int tabIndex) {
        Fragment page = getChildFragmentManager().findFragmentById(R.id.container);
        // A page that doesn't listen for double taps ignores them.
        if (page instanceof TabBar.OnTabDoubleTapListener) {
            ((TabBar.OnTabDoubleTapListener) page).onTabDoubleTap(tabIndex);
        }
    }
}
