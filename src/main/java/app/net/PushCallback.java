package app.net;

/**
 * Receives what push delivers; JPushManager holds one.
 */
public interface PushCallback {
}
