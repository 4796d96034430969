package app.net;

/**
 * The screen that searches the user's friends and groups, as SearchPresenter sees it: it adds,
 * shows and hides the result pages.
 */
public interface SearchView extends BaseView {
    SearchPage createView(SearchPage page);

    void onResultShown(SearchPage page);

    void onResultReady(SearchPage page);

    /** "群组" searches the groups only; anything else searches friends and groups. */
    String getSearchType();

    void closePage();
}
