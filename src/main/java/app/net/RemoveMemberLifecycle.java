package app.net;

/**
 * Sets up the remove-members screen once its layout is in place.
 */
public class RemoveMemberLifecycle extends BasePresenter<Object, RemoveMemberView2> {
    public RemoveMemberLifecycle(RemoveMemberView2 view) {
        super(null, view);
    }

    public void init() {
        getView().initSearchBox();
        getView().initView();
    }
}
