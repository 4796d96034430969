package app.net;

/**
 * Receives a single string result.
 */
public interface ResultCallback2 {

    void onResult(String result);

}
