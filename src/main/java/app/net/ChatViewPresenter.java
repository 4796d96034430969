package app.net;

/**
 * This is an abstract presenter that pairs ChatModel with ChatView2; subclasses handle the start,
 * stop, retry, result and toggle events.
 */
public abstract class ChatViewPresenter extends MvpPresenter<ChatModel, ChatView2> {

    public ChatViewPresenter(ChatModel model, ChatView2 view, boolean createNewView) {
        super(model, view, createNewView);
    }

    public abstract void onStart(String type);

	public abstract void onStop(String type);

	public abstract void onRetry();

	public abstract void onResult(String result, String from);

	public abstract void onComplete();

    public abstract void onToggle(boolean isKeyboard);

}
