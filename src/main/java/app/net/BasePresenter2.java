/*
 * Passes model and view straight to BasePresenter; only the order of the type parameters differs.
 */
package app.net;

/**
 * A BasePresenter whose type parameters name the view first.
 */
public class BasePresenter2<V extends BaseView, M> extends BasePresenter<M, V> {
    public BasePresenter2(M model, V view) {
        super(model, view);
    }
}
