/*
 * Lets SearchUserPresenter read the mode and add, show or hide its single result page; addPage
 * returns the page so it can be hidden at once.
 */
package app.net;

/**
 * The screen that searches the server for users or groups, as SearchUserPresenter sees it.
 */
public interface SearchUserView extends BaseView {
    boolean isGroupMode();

    void showPage(SearchUserResultFragment page);

    void hidePage(SearchUserResultFragment page);

    SearchUserResultFragment addPage(SearchUserResultFragment page);
}
