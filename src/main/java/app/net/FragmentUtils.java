/*
 * Keeps fragments stacked in one container, each add recorded on the back stack, and pops them
 * while always leaving the bottom one in place; a false result from popFragment tells the caller
 * that nothing was removed.
 */
package app.net;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * A stack of fragments in one container: back pops to the previous one.
 */
public class FragmentUtils {
    public static void addFragment(FragmentManager fm, Fragment fragment, int containerId) {
        // Every add becomes a back-stack entry, the first one included, so popFragment's count
        // also covers the bottom fragment; commit applies the transaction later, not at once.
        fm.beginTransaction().add(containerId, fragment).addToBackStack(null).commit();
    }

    /** Pops the top fragment unless it is the only one; false when nothing was popped. */
    public static boolean popFragment(FragmentManager fm) {
        // More than one entry is required, because popping the last entry would leave the
        // container empty.
        if (fm.getBackStackEntryCount() > 1) {
            fm.popBackStackImmediate();
            return true;
        }
        return false;
    }
}
