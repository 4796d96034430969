/*
 * Lets the group picker receive both the search page and its results through a single attachView
 * call.
 */
package app.net;

/**
 * The group picker screen: it hosts the list and takes back the chosen group.
 */
public interface GroupCardView extends SearchPageView {
    void attachView(GroupSearchFragment searchView);

    /**
     * This compiles only because a SearchResultFragment is a GroupSearchFragment, so results are
     * attached the same way as the search page.
     */
    @Override
    default void showSearchResult(SearchResultFragment searchResult) {
        attachView(searchResult);
    }

    /** The user tapped a group. */
    void pickGroup(String groupId);
}
