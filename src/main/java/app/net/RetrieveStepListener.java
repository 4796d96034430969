/*
 * A single callback, with no arguments, for when the phone step finishes.
 */
package app.net;

/**
 * Hears that the phone step of resetting a password is done.
 */
public interface RetrieveStepListener {
    void submitPhone();
}
