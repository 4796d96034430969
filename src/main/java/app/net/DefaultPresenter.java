/*
 * Default presenter whose only constructor fixes the base flag to false.
 */
package app.net;

public class DefaultPresenter extends BaseDefaultPresenter {
    public DefaultPresenter() {
        super(false);
    }
}
