/*
 * A one-method callback that carries a single String result.
 */
package app.net;

/**
 * Receives a single string result.
 */
public interface StringResultCallback {

    void onResult(String result);

}
