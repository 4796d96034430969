/*
 * Declares the server calls behind the account settings without implementing them. Each call
 * reports back only through the callback it is given. Some callbacks expect the server's envelope
 * (BaseRespCallback) and others a plain result (SimpleApiCallback).
 */
package app.net;

import android.content.Context;

import com.nortanex.httpclient.model.response.UpdateResp;
import com.nortanex.httpclient.model.response.UpdateUserInfoResp;
import com.nortanex.httpclient.model.response.UserCurrResp;

/**
 * The user's settings on the server: who may add or write to them, notifications, being found,
 * verification of friend requests, fingerprint unlock; and the build's time.
 */
public abstract class BaseServerApi {
    /**
     * Returns the build's time as text, read with the given Context.
     */
    public abstract String getOutApkTime(Context context);

    public abstract void fetchCurrentUser(BaseModel.SimpleApiCallback<UserCurrResp> callback);

    public abstract void updateAddFriendPolicy(boolean mode, BaseRespCallback<UpdateResp> update);

    public abstract void updateChatPolicy(boolean mode, BaseRespCallback<UpdateResp> update);

    public abstract void updateMessagePolicy(boolean mode, BaseRespCallback<UpdateResp> update);

    public abstract void updateSearchFlag(boolean hide, BaseModel.SimpleApiCallback<String> callback);

    public abstract void updateUserInfo(boolean mode, BaseRespCallback<UpdateUserInfoResp> update);

    /**
     * isOpenVerify true turns verification of friend requests on; the reply carries only a string.
     */
    public abstract void updateValidation(boolean isOpenVerify, BaseModel.SimpleApiCallback<String> callback);
}
