/*
 * Runs commands on the main looper's thread through a Handler, running them inline when the caller
 * is already on that thread, and shares one lazily created instance.
 */
package app.net;

import android.os.Handler;
import android.os.Looper;

import javax.annotation.Nullable;

/**
 * 通过主线程的Handler执行任务，当前已在该线程时直接执行
 */
public class MainThreadExecutor extends HandlerExecutor {
    @Nullable
    public static MainThreadExecutor instance;

    public MainThreadExecutor() {
        super(new Handler(Looper.getMainLooper()));
    }

    public static MainThreadExecutor getInstance() {
        // Built on the first call and reused on later calls.
        if (instance == null) {
            instance = new MainThreadExecutor();
        }
        return instance;
    }

    @Override
    public void execute(Runnable command) {
        if (isHandlerThread()) {
            command.run();
        } else {
            super.execute(command);
        }
    }
}
