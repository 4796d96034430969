/*
 * The subscribe flag is fixed at construction and read again in detachView, so registering and
 * unregistering always pair up. The two-argument constructor never registers.
 */
package app.net;

/**
 * A presenter that may listen on the app's bus: with subscribe, it is registered from its start
 * until detachView.
 */
public class MvpPresenter<M, V extends BaseView> extends BasePresenter<M, V> {
    private final boolean subscribe;

    public MvpPresenter(M model, V view) {
        this(model, view, false);
    }

    public MvpPresenter(M model, V view, boolean subscribe) {
        super(model, view);
        this.subscribe = subscribe;
        // Registration happens inside the constructor, before any subclass constructor body runs.
        if (subscribe) BusHub.getDefault().register(this);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (subscribe) BusHub.getDefault().unregister(this);
    }
}
