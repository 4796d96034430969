/*
 * The page side of UserProfilePresenter: uid and group id go in, and the loaded profile comes out.
 */
package app.net;

import com.nortanex.httpclient.model.response.UserInfoResp;

/**
 * A friend's profile page, as UserProfilePresenter sees it.
 */
public interface UserProfileView extends BaseView {
    String getUid();

    String getGroupId();

    void bindUserInfo(UserInfoResp userInfo);
}
