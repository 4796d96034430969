/*
 * Contract for a screen that supplies its activity, user id and group id, and accepts view setup,
 * user data and hiding the loading indicator.
 */
package app.net;

import android.app.Activity;

import com.nortanex.httpclient.model.response.UserInfoResp;

public interface UserInfoView extends BaseView {
    Activity getActivity();

    String getUid();

    String getGroupId();

    void initViews();

    void showUserInfo(UserInfoResp resp);

    void hideLoading();
}
