/*
 * Creates the friend-picker fragment, hands it to the create-group screen, and forwards every
 * change in the search box to the picker.
 */
package app.net;

import android.widget.EditText;

/**
 * Puts the friend picker on the create-group screen and feeds it the search box's text.
 */
public class CreateGroupPresenter extends BasePresenter<Object, CreateGroupView> {
    /**
     * Null until startSearch runs; the watcher checks for null, so text typed before then is
     * dropped.
     */
    public CreateGroupFragment pickView;

    public CreateGroupPresenter(CreateGroupView view) {
        // No model is passed, because this presenter makes no server calls itself.
        super(null, view);
    }

    public void bindSearchInput(EditText editText) {
        editText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null && pickView != null) {
                    pickView.search(s.toString());
                }
            }
        });
    }

    public void startSearch() {
        pickView = CreateGroupFragment.newInstance();
        getView().attachView(pickView);
    }
}
