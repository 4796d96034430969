package app.net;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class MainPagerAdapter extends FragmentPagerAdapter {
    public final Fragment[] fragments;

    public MainPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
        // All three pages are created eagerly. Page order is chat, discover, mine.
        fragments = new Fragment[]{
                new ChatFragment(),
                new DiscoverFragment(),
                new MineFragment(),
        };
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the same instance on every call; positions outside 0-2 throw.
        return fragments[position];
    }
}
