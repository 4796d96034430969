/*
 * Builds its own BindPhoneModel, so a phone binding screen passes in only itself.
 */
package app.net;

/**
 * A presenter over BindPhoneModel for the screens that link accounts by phone.
 */
public class BaseBindPhonePresenter extends BasePresenter<BindPhoneModel, BindPhoneView> {
    public BaseBindPhonePresenter(BindPhoneView view) {
        super(new BindPhoneModel(), view);
    }
}
