/*
 * Copies each result's code and message into the shared sink and passes the sink to the dispatcher
 * with the value 1.
 */
package app.net;

public class ResponseCallback implements ResultListener {
    public final ProfileSink sink;
    public final EventDispatcher dispatcher;

    public ResponseCallback(final ProfileSink sink, final EventDispatcher dispatcher) {
        this.sink = sink;
        this.dispatcher = dispatcher;
    }


    @Override
    public void onResult(String action, int code, boolean success, String message) {
        sink.setCode(code);
        sink.setMessage(message);
        dispatcher.dispatch(sink, 1);
    }
}
