/*
 * Creates the friend list fragment, hands it to the screen to host, and passes each change in the
 * search box to the list's search. init must run before any text changes, because the watcher
 * calls the list that init creates.
 */
package app.net;

import android.widget.EditText;

import com.dorbeto.sweetdogim.feature.user.selectfriend.fragment.SelectFriendFragment;

/**
 * Puts the friend list on the friend picker and feeds it the search box's text.
 */
public class SelectFriendPresenter extends BasePresenter<Object, SelectFriendView> {
    public SelectFriendFragment friendList;

    public SelectFriendPresenter(SelectFriendView view) {
        super(null, view);
    }

    public void init() {
        friendList = new SelectFriendFragment();
        getView().onSetupBaseLayout(friendList);
    }

    public void initEditText(EditText editText) {
        editText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                friendList.search(s.toString());
            }
        });
    }
}
