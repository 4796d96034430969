/*
 * A one-method callback whose onSmsSent carries no data.
 */
package app.net;

/**
 * Hears that the SMS code went out.
 */
public interface SmsSendListener {
    void onSmsSent();
}
