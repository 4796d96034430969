/*
 * Adapts a bh task to Runnable; the PushContext passed to the constructor is not kept.
 */
package app.net;

import com.xiaomi.push.bh;

public class WrappedRunnable implements Runnable {
    public final bh task;

    public WrappedRunnable(PushContext pushContext, bh task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.run();
    }
}
