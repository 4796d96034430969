/*
 * Receives one integer call status each time a call state is sent.
 */
package app.net;

/**
 * Hears that a call's state (CallActivityPresenter's ACCEPTED, REFUSED, CANCELLED, ENDED) was sent.
 */
public interface CallStateCallback {
    void onCallState(int status);
}
