/*
 * Supplies three ModifyPhoneFragment pages, created with arguments 0, 1 and 2, to a
 * FragmentPagerAdapter.
 */
package app.net;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class MainPagerAdapter extends FragmentPagerAdapter {
    public final Fragment[] fragments;

    public MainPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
        // All three pages are created eagerly: verify the current phone, the new phone, done.
        fragments = new Fragment[]{
                ModifyPhoneFragment.newInstance(0),
                ModifyPhoneFragment.newInstance(1),
                ModifyPhoneFragment.newInstance(2),
        };
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the same instance every time; a position outside 0 to 2 throws
        // ArrayIndexOutOfBoundsException.
        return fragments[position];
    }
}
