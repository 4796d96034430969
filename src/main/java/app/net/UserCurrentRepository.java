/*
 * Declares four asynchronous user operations for subclasses. Loading and refreshing the current
 * user by id and token report through a SimpleApiCallback, while profile edits and password
 * changes report through a BaseRespCallback.
 */
package app.net;

import com.nortanex.httpclient.model.response.UserCurrResp;

public abstract class UserCurrentRepository extends BaseModel {
    public abstract void loadCurrentUser(String userId, String token, SimpleApiCallback<UserCurrResp> callback);

    public abstract void refreshCurrentUser(String userId, String token, SimpleApiCallback<UserCurrResp> callback);

    public abstract void modifyUserInfo(String nickname, String avatar, String sign, BaseRespCallback<String> callback);

    public abstract void updatePassword(String oldPassword, String newPassword, BaseRespCallback<String> callback);
}
