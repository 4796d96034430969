/*
 * Adds only a factory to GroupSearchFragment, so it behaves exactly as that fragment does.
 */
package app.net;

/**
 * The results list as the search presenter names it: the user's groups, found by name.
 */
public class SearchResultFragment extends GroupSearchFragment {
    public static SearchResultFragment newInstance() {
        return new SearchResultFragment();
    }
}
