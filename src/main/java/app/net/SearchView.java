/*
 * Lets SearchPresenter manage its two result pages and close the screen; addPage returns the added
 * page, which the presenter hides at once for the more page.
 */
package app.net;

/**
 * The screen that searches the user's friends and groups, as SearchPresenter sees it: it adds,
 * shows and hides the result pages.
 */
public interface SearchView extends BaseView {
    SearchPage addPage(SearchPage page);

    void showPage(SearchPage page);

    void hidePage(SearchPage page);

    /** "群组" searches the groups only; anything else searches friends and groups. */
    String getSearchType();

    void closePage();
}
