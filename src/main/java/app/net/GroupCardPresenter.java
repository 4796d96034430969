package app.net;

import android.widget.EditText;

/**
 * Puts the group list on the group picker and feeds it the search box's text.
 */
public class GroupCardPresenter extends BasePresenter<Object, GroupCardView> {
    public GroupSearchFragment searchView;

    public GroupCardPresenter(GroupCardView view) {
        super(null, view);
    }

    public void bindSearchInput(EditText editText) {
        editText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null && searchView != null) {
                    searchView.search(s.toString());
                }
            }
        });
    }

    public void startSearch() {
        searchView = GroupSearchFragment.newInstance();
        getView().attachView(searchView);
    }
}
