/*
 * Holds the model for its whole life and the view only until detachView, so callbacks that arrive
 * later must check getView() for null.
 */
package app.net;

/**
 * Joins a screen (the view) to what fetches its data (the model). The screen calls detachView when
 * it goes away; from then on getView() is null.
 */
public class BasePresenter<M, V extends BaseView> {
    private final M model;
    private V view;

    public BasePresenter(M model, V view) {
        this.model = model;
        this.view = view;
    }

    public M getModel() {
        return model;
    }

    public V getView() {
        return view;
    }

    public void detachView() {
        view = null;
    }
}
