/*
 * Receives the presenter's results on the main thread: the current user, the sub-accounts and the
 * reply to a fingerprint-flag update.
 */
package app.net;

import com.nortanex.httpclient.model.response.FindSubAccountResp;
import com.nortanex.httpclient.model.response.UpdateUserInfoResp;
import com.nortanex.httpclient.model.response.UserCurrResp;

/**
 * The app-lock settings screen.
 */
public interface AppLockSetView extends BaseView {
    void onCurrUserLoaded(UserCurrResp respData);

    void onSubAccountsLoaded(FindSubAccountResp respData);

    void onUpdateUserInfo(UpdateUserInfoResp respData);
}
