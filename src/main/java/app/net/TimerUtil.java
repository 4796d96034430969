/*
 * Runs a listener on the main looper after a delay and, with repeat on, again every period. Each
 * schedule cancels the previous task first, so only one task is pending per instance.
 */
package app.net;

import android.os.Handler;
import android.os.Looper;

/**
 * Ticks on the main thread: tick 0 after the delay, then one more every period while repeating.
 */
public class TimerUtil {
    public interface TickListener {
        void onTick(int tick, TimerUtil timer);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable task;

    public void schedule(TickListener listener, boolean repeat, long delay, long period) {
        cancel();
        // A one-element array lets the anonymous Runnable bump the counter, so ticks come as 0, 1,
        // 2 and so on.
        int[] tick = {0};
        task = new Runnable() {
            @Override
            public void run() {
                if (repeat) {
                    // The next run is posted before the listener runs, so calling cancel() inside
                    // onTick removes it. With delay 500 and period 1000, ticks fall at about 500,
                    // 1500 and 2500 ms.
                    handler.postDelayed(this, period);
                }
                listener.onTick(tick[0]++, TimerUtil.this);
            }
        };
        handler.postDelayed(task, delay);
    }

    public void cancel() {
        if (task != null) {
            // task stays set after cancel, so a second cancel only repeats the removal.
            handler.removeCallbacks(task);
        }
    }
}
