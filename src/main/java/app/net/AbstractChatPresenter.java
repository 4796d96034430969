/*
 * Base presenter pairing an ImageSession view with a new ImageSessionModelImpl.
 */
package app.net;

public abstract class AbstractChatPresenter extends MvpPresenter<ImageSessionModel, ImageSession> {
    public AbstractChatPresenter(ImageSession view) {
        super(new ImageSessionModelImpl(), view);
    }
}
