/*
 * Feeds live search text into a results fragment. bindSearchInput forwards every text change to
 * the current fragment, and startSearch creates that fragment and shows it. The watcher keeps no
 * text of its own, so a fragment only sees changes made after it exists.
 */
package app.net;

import android.widget.EditText;

public class GroupSearchPresenter extends BaseSearchPresenter {

    public SearchResultFragment resultFragment;

    public GroupSearchPresenter(SearchPageView view) {
        super(view);
    }

    public void bindSearchInput(EditText editText) {
        editText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Text typed before startSearch creates the results fragment is ignored.
                if (s != null && resultFragment != null) {
                    resultFragment.search(s.toString());
                }
            }
        });
    }

    public void startSearch() {
        // Each call replaces the fragment that the text watcher feeds.
        resultFragment = SearchResultFragment.newInstance();
        getView().showSearchResult(resultFragment);
    }
}
