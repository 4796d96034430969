package app.net;

public class DismissablePresenter extends BasePresenter<Object, PhoneModifyView> {
    public DismissablePresenter(PhoneModifyView view) {
        // Passes false to the base presenter.
        super(null, view);
    }

    public void dismissPage() {
        getView().initPager();
    }
}
