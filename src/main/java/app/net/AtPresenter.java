/*
 * Asks the server for the group members matching a keyword and hands them, with that keyword, to
 * the @ picker. init sets up the list and search box first, then runs an empty-keyword search.
 */
package app.net;

import com.nortanex.httpclient.model.request.AtGroupUserListReq;
import com.nortanex.httpclient.model.response.AtGroupUserListResp;

/**
 * Finds the group members the user may mention, by name.
 */
public class AtPresenter extends BasePresenter<Object, AtView> {
    public AtPresenter(AtView view) {
        super(null, view);
    }

    public void init() {
        getView().initAdapter();
        getView().initSearchWatcher();
        search("");
    }

    public void search(CharSequence keyword) {
        String key = keyword.toString();
        new AtGroupUserListReq(getView().getGroupId(), key).setCancelTag(this).executeAsync(new ApiCallback<AtGroupUserListResp>() {
            @Override
            public void onSuccess(AtGroupUserListResp resp) {
                // key is the keyword this request was sent with, so the highlighting matches this
                // result even if the user typed more since.
                getView().showUsers(resp, key);
            }
        });
    }
}
