/*
 * Declares what AtPresenter needs from the @ picker: the group id to search, list and search
 * setup, and showing results.
 */
package app.net;

import com.nortanex.httpclient.model.response.AtGroupUserListResp;

/**
 * The @ picker: the members found, shown with the text searched for.
 */
public interface AtView extends BaseView {
    String getGroupId();

    void initAdapter();

    void initSearchWatcher();

    void showUsers(AtGroupUserListResp resp, String keyword);
}
