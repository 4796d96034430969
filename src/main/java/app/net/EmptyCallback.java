package app.net;

// 空回调
public class EmptyCallback implements Callbacks.Callback {
}
