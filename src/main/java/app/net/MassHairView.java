package app.net;

/**
 * The mass-send screen, as MassHairPresenter serves it through the screen's binding.
 */
public interface MassHairView extends BaseView {
}
