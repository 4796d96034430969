/*
 * Sends the typed keyword to the server and shows the matches on one result page.
 * setFragmentContainer must come before init, which builds the page in that container and adds it
 * hidden. After that, the input's watcher calls search on each change.
 */
package app.net;

import android.text.Editable;

import com.nortanex.androidutils.widget.edittext.TioEditText;
import com.nortanex.httpclient.model.request.UserSearchReq;
import com.nortanex.httpclient.model.response.UserSearchResp;

/**
 * Searches the server as the user types, for users or for groups as the screen's mode says, and
 * shows the results on one page.
 */
public class SearchUserPresenter extends BasePresenter<Void, SearchUserView> {
    private int containerId;
    private SearchUserResultFragment page;

    public SearchUserPresenter(SearchUserView view) {
        super(null, view);
    }

    public void setFragmentContainer(int containerId) {
        this.containerId = containerId;
    }

    public void setSearchInput(TioEditText input) {
        input.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString().trim());
            }
        });
    }

    public void init() {
        page = new SearchUserResultFragment();
        page.setContainerId(containerId);
        getView().hidePage(getView().addPage(page));
    }

    /** An empty keyword hides the page; otherwise the server's matches fill it. */
    public void search(String keyword) {
        // Every request carries this presenter as its cancel tag, so this call targets the earlier
        // requests still pending before a new keyword goes out.
        ApiClient.cancel(this);
        if (keyword.isEmpty()) {
            getView().hidePage(page);
            return;
        }
        // The mode is read once and passed to the page along with the results, so rows are drawn
        // in the mode the request was made in, even if the mode changes meanwhile.
        boolean groupMode = getView().isGroupMode();
        UserSearchReq req = new UserSearchReq(keyword, groupMode);
        req.setCancelTag(this);
        req.executeAsync(new ApiCallback<UserSearchResp>() {
            @Override
            public void onSuccess(UserSearchResp resp) {
                // The screen may be gone by the time the answer arrives.
                if (getView() != null) {
                    page.setSearchData(resp.data.list, keyword, groupMode);
                    getView().showPage(page);
                }
            }
        });
    }
}
