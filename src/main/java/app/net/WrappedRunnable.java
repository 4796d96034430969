package app.net;

import com.xiaomi.push.bh;

public class WrappedRunnable implements Runnable {
    public final bh task;

    /**
     * The PushContext argument is accepted but not stored; only the task is kept.
     */
    public WrappedRunnable(PushContext pushContext, bh bhVar) {
        this.task = bhVar;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.task.run();
    }
}
