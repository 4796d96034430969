/*
 * Every method is empty or returns false, so the class holds no state and one instance can serve
 * anywhere.
 */
package app.net;

/**
 * Trace callback that reports itself inactive and ignores close and message events.
 */
public class NoOpTraceCallback implements Trace.Callback {
    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onMessage(String message) {
    }
}
