/*
 * Connects the tab bar to a ViewPager, with one page per MainTab in enum order. The mine tab
 * becomes a MineFragment and every other tab a MainTabFragment. getItem records each page it
 * builds in pages, which onTabDoubleTap reads to pass a double tap on.
 */
package app.net;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dorbeto.sweetdogim.feature.main.model.MainTab;
import com.dorbeto.sweetdogim.widget.tabbar.TabBar;

/**
 * The main screen's pages, one per MainTab, in the pager it is given. A tab tap opens its page; a
 * double tap is handed to the page when the page listens for it.
 */
public class MainTabAdapter extends FragmentPagerAdapter implements TabBar.OnTabClickListener, TabBar.OnTabDoubleTapListener {
    private final ViewPager viewPager;
    /**
     * Indexed like MainTab.values(), so a tab index is also the page position.
     */
    private final Fragment[] pages = new Fragment[MainTab.values().length];

    public MainTabAdapter(FragmentManager fm, ViewPager viewPager, Activity activity) {
        // Only the visible page reaches the resumed state.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.viewPager = viewPager;
        // Keeps every other page alive, so switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(pages.length - 1);
        viewPager.setAdapter(this);
    }

    @Override
    public int getCount() {
        return pages.length;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        MainTab tab = MainTab.values()[position];
        // Only pages built by this call are recorded; a page the fragment manager supplies without
        // calling getItem leaves a null slot.
        pages[position] = tab == MainTab.MINE ? new MineFragment() : MainTabFragment.newInstance(tab);
        return pages[position];
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return MainTab.values()[position].title;
    }

    @Override
    public void onTabClick(int tabIndex) {
        // Passing false switches pages without a scroll animation.
        viewPager.setCurrentItem(tabIndex, false);
    }

    @Override
    public void onTabDoubleTap(int tabIndex) {
        // A null or non-listening page fails instanceof, so the tap is dropped.
        if (pages[tabIndex] instanceof TabBar.OnTabDoubleTapListener) {
            ((TabBar.OnTabDoubleTapListener) pages[tabIndex]).onTabDoubleTap(tabIndex);
        }
    }
}
