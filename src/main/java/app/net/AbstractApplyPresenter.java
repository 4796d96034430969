/*
 * Presenter base over an ApplyListApi and an ApplyView that may also listen on BusHub; release
 * undoes both the registration and any pending work.
 */
package app.net;

/**
 * Base of the applications presenters: with subscribe set it hears the event bus until release(),
 * which the screen calls when it goes away.
 */
public abstract class AbstractApplyPresenter extends BasePresenter<ApplyListApi, ApplyView> {

    public AbstractApplyPresenter(ApplyListApi model, ApplyView view, boolean subscribe) {
        super(model, view);
        if (subscribe) {
            BusHub.getDefault().register(this);
        }
    }

    /** Lets go of the screen and the event bus. */
    public void release() {
        // The check lets release run safely when subscribe was false, or after an earlier release.
        if (BusHub.getDefault().isRegistered(this)) {
            BusHub.getDefault().unregister(this);
        }
        ApiClient.cancel(this);
        detachView();
    }
}
