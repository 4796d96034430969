/*
 * A base thread with two volatile flags read across threads: running, which a subclass sets, and
 * closed, which close() sets. close() also interrupts the thread, so the subclass can tell a
 * requested stop from a failure.
 */
package app.net;

/**
 * A thread serving one socket. close() ends it; it then reports the end as a close, not an error.
 */
public class SocketThread extends Thread {
    private volatile boolean running;
    private volatile boolean closed;

    public boolean isRunning() {
        return running;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public boolean isClosed() {
        return closed;
    }

    public void close() {
        // The flag is set before the interrupt, so the thread already sees it when the interrupt
        // ends its work.
        closed = true;
        interrupt();
    }
}
