/*
 * Callbacks for sending packets of type P: the start, each packet's sending and outcome, the
 * close, and errors.
 */
package app.net;

public interface SendListener<P extends Packet> {
    void onStarted();

    void onSending(P payload);

    void onSent(P payload);

    void onSendFailed(P payload);

    void onClosed();

    void onError(Exception exception);
}
