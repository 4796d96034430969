/*
 * ConfigurablePresenter with its constructor flag fixed to false.
 */
package app.net;

public class PlainPresenter extends ConfigurablePresenter {
    public PlainPresenter() {
        super(false);
    }
}
