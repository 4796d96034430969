/*
 * Its init sets up the screen's search box before its list, in that order, through the view given
 * at construction; it has no model.
 */
package app.net;

/**
 * Sets up the remove-members screen once its layout is in place.
 */
public class RemoveMemberLifecycle extends BasePresenter<Object, RemoveMemberScreen> {
    public RemoveMemberLifecycle(RemoveMemberScreen view) {
        super(null, view);
    }

    public void init() {
        getView().initSearchBox();
        getView().initView();
    }
}
