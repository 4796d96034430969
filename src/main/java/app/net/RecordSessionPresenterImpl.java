/*
 * Presenter that remembers whether init has run before and asks the view to lay itself out only on
 * the calls after the first.
 */
package app.net;

/**
 * The record screen lays itself out once it is created (initViews); each later init, for a new
 * intent, lays it out again from the new extras.
 */
public class RecordSessionPresenterImpl extends BasePresenter<Void, RecordSessionView> implements RecordSessionPresenter {
    private boolean created;

    public RecordSessionPresenterImpl(RecordSessionView view) {
        super(null, view);
    }

    @Override
    public void init() {
        // The first init only marks the screen as created; every later call, such as one for a new
        // intent, has the view lay itself out again.
        if (created) getView().initViews();
        created = true;
    }
}
