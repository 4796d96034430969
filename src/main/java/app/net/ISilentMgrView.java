/*
 * What a mute list presenter calls on the screen: the group id, setup, a loading view, each loaded
 * page of muted users with its raw reply, errors, and removing a row by position.
 */
package app.net;

import android.view.View;

import com.nortanex.httpclient.model.response.ForbiddenUserListResp;

import java.util.List;

/**
 * The mute list screen.
 */
public interface ISilentMgrView extends BaseView {
    String getGroupId();

    void initView();

    View getLoadingView();

    void onUserListLoaded(int page, List<ForbiddenUserItem> users, ForbiddenUserListResp resp);

    /** type 1: loading the first page failed, else a later page or a change. */
    void showError(int type, String msg);

    void removeItem(int position);
}
