/*
 * Called with the remaining seconds while the wait runs, then once when it ends.
 */
package app.net;

/**
 * Hears the seconds left before another SMS code may be asked for.
 */
public interface CountdownListener {
    void onCountdown(int secondsLeft);

    void onCountdownFinish();
}
