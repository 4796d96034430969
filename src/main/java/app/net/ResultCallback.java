/*
 * Callback that receives a ResultSource together with an accompanying object.
 */
package app.net;

public interface ResultCallback {
    void onResult(ResultSource insets, Object seqObj);
}
