/*
 * Abstract presenter base that binds MvpPresenter to ContentView and ContentRoot and passes the
 * subscribe flag through unchanged.
 */
package app.net;

public abstract class ContentPresenter extends MvpPresenter<ContentView, ContentRoot> {
    public ContentPresenter(ContentView iView, ContentRoot iRoot, boolean subscribe) {
        super(iView, iRoot, subscribe);
    }
}
