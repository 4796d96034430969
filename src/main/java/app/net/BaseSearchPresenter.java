/*
 * Binds a search page's view to a presenter that has no model, passing null for it.
 */
package app.net;

/**
 * A search page's presenter: it holds the screen that shows the results.
 */
public class BaseSearchPresenter extends BasePresenter<Object, SearchPageView> {
    public BaseSearchPresenter(SearchPageView view) {
        super(null, view);
    }
}
