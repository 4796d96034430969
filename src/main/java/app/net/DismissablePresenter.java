package app.net;

public class DismissablePresenter extends SimplePresenter {
    public DismissablePresenter(PhoneModifyView view) {
        // Passes false to the base presenter.
        super(new SimpleModel(), view, false);
    }

    public void dismissPage() {
        getView().dismiss();
    }
}
