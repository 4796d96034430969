package app.net;

/**
 * This is an abstract presenter that pairs ChatModel with ChatView2; subclasses open the chat by its
 * group or user id or by its chat link id, refresh its info, ask for its group's info and hide the
 * keyboard.
 */
public abstract class ChatViewPresenter extends MvpPresenter<ChatModel, ChatView2> {

    public ChatViewPresenter(ChatModel model, ChatView2 view, boolean subscribe) {
        super(model, view, subscribe);
    }

    public abstract void openByBizId(String bizId);

	public abstract void openByChatLinkId(String chatLinkId);

	public abstract void refreshChatInfo();

	public abstract void requestGroupInfo(String flag, String groupId);

	public abstract void init();

    public abstract void hideKeyboard(boolean hide);

}
