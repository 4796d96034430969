/*
 * On detach, cancels the requests tagged with this presenter and releases the model before
 * dropping the view.
 */
package app.net;

/**
 * A chat settings presenter: its requests are dropped when its screen goes.
 */
public class BaseChatSettingsPresenter extends MvpPresenter<ChatSettingsModel, ChatSettingsView> {
    public BaseChatSettingsPresenter(ChatSettingsModel model, ChatSettingsView view, boolean subscribe) {
        super(model, view, subscribe);
    }

    @Override
    public void detachView() {
        ApiClient.cancel(this);
        getModel().release();
        super.detachView();
    }
}
