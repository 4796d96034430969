/*
 * Lets a search page's presenter hand over the fragment that shows its results.
 */
package app.net;

/**
 * A search page: it shows the fragment that lists the results.
 */
public interface SearchPageView extends BaseView {
    void showSearchResult(SearchResultFragment searchResult);
}
