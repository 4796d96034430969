/*
 * What ProfilePresenter needs from the page: the uid to look up and a place to show the result.
 */
package app.net;

import com.nortanex.httpclient.model.response.UserInfoResp;

/**
 * The user's own profile page, as ProfilePresenter sees it.
 */
public interface ProfileView extends BaseView {
    String getUid();

    String getGroupId();

    void showUserInfo(UserInfoResp userInfo);
}
