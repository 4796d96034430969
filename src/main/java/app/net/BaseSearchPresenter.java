package app.net;

/**
 * A search page's presenter: it holds the screen that shows the results.
 */
public class BaseSearchPresenter extends BasePresenter<Object, GroupCardView> {
    public BaseSearchPresenter(GroupCardView view) {
        super(null, view);
    }
}
