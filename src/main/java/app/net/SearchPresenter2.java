package app.net;

import android.widget.EditText;

public class SearchPresenter2 extends BaseSearchPresenter {

    public SearchResultFragment searchModel;

    public SearchPresenter2(SearchPageView view) {
        super(view);
    }

    public void bindSearchInput(EditText editText) {
        editText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Text typed before startSearch creates the results fragment is ignored.
                if (s != null && searchModel != null) {
                    String edit = s.toString();
                    searchModel.search(edit);
                }
            }
        });
    }

    public void startSearch() {
        // Each call replaces the fragment that the text watcher feeds.
        searchModel = SearchResultFragment.newInstance();
        getView().showSearchResult(searchModel);
    }
}
