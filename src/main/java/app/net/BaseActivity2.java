/*
 * Sets up a chat screen with a session title bar over a single page area. It keeps the title bar
 * in step with setTitle and swaps pages instead of stacking them. It also offers a helper that
 * runs start code on the main thread.
 */
package app.net;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dorbeto.sweetdogim.R;
import com.dorbeto.sweetdogim.widget.titlebar.SessionTitleBar;

/**
 * A chat screen (R.layout.session_activity): the session title bar over one page at a time.
 */
public class BaseActivity2 extends BaseActivity {
    /**
     * Bound to the main looper, so posts from any thread run on the main thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Runs a screen's start on the main thread. */
    public static void runStart(Runnable start) {
        // On the main thread it runs at once and synchronously; otherwise it runs later, after the
        // post.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            start.run();
        } else {
            MAIN.post(start);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.session_activity);
    }

    public SessionTitleBar getTitleBar() {
        return findViewById(R.id.titleBar);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // Skipped while no titleBar view can be found in the current content.
        if (getTitleBar() != null) getTitleBar().setTitle(title);
    }

    /** The page replaces the one shown. */
    @Override
    public <T extends Fragment> T addFragment(T fragment) {
        // commitNow makes the page attached before it is returned; replace removes whatever page
        // was shown before.
        getSupportFragmentManager().beginTransaction().replace(R.id.session_container, fragment).commitNow();
        return fragment;
    }
}
