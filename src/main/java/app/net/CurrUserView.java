/*
 * Receives the logged-in user's details and gives access to its Activity for code that needs one.
 */
package app.net;

import android.app.Activity;

import com.nortanex.httpclient.model.response.UserCurrResp;

/**
 * A screen that shows the logged-in user, as UserInfoPresenter loads them.
 */
public interface CurrUserView extends BaseView {
    Activity getActivity();

    void onUserInfoLoaded(UserCurrResp result);
}
