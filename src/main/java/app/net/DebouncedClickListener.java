/*
 * Passes a click on only if 500 ms or more have passed since the last click let through. Dropped
 * clicks do not reset the timer, so clicks at 1000, 1300 and 1600 ms let the first and third
 * through.
 */
package app.net;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that lets through one click in any half second.
 */
public abstract class DebouncedClickListener implements View.OnClickListener {
    private long lastClick;

    public abstract void onDebouncedClick(View view);

    @Override
    public void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (lastClick == 0 || now - lastClick >= 500) {
            lastClick = now;
            onDebouncedClick(view);
        }
    }
}
