package app.net;

/**
 * The phone step of resetting a password.
 */
public interface PhoneView extends BaseView {
}
