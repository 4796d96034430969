/*
 * Asks the server to text a code to the given phone and, when that succeeds while the view is
 * still attached, moves the recovery flow to its next step through the listener passed in.
 */
package app.net;

/**
 * The phone step of resetting a password: the server checks the phone belongs to an account and
 * texts it a code.
 */
public class PhonePresenter extends BasePresenter<PhoneRegisterApi, PhoneView> {
    public PhonePresenter(PhoneView view) {
        super(new PhoneRegisterApiImpl(), view);
    }

    public void verifyPhone(String phone, RetrieveStepListener listener) {
        getModel().sendSmsCode("86", phone, "4", new ApiCallback<String>() {
            @Override
            public void onSuccess(String data) {
                if (getView() != null) {
                    listener.submitPhone();
                }
            }
        });
    }
}
