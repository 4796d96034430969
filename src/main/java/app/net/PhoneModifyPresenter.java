/*
 * Presenter for the change-phone screen with no model; init only asks the view to set up its
 * pager, so a view must be attached first.
 */
package app.net;

public class PhoneModifyPresenter extends BasePresenter<Object, PhoneModifyView> {
    public PhoneModifyPresenter(PhoneModifyView view) {
        // The screen has no model.
        super(null, view);
    }

    public void init() {
        getView().initPager();
    }
}
