/*
 * Changes the password in two chained requests: the current user is fetched first, then its phone
 * and email are sent with the old and new passwords in an update request. Either failure reaches
 * callback.onError once, and success ends in callback.onSuccess(null).
 */
package app.net;

import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.request.UpdatePwdReq;
import com.nortanex.httpclient.model.request.UserCurrReq;
import com.nortanex.httpclient.model.response.UserCurrResp;

/**
 * 修改密码相关接口调用
 * 1. 获取当前登录用户的信息
 * <p>
 * 2. 更新密码
 */
public class PasswordPresenter extends BaseModel {

    public void requestPasswordChange(String oldPassword, String newPassword, final SimpleApiCallback<Void> callback) {
        BaseReq<UserCurrResp> req = new UserCurrReq();
        // Both requests use this presenter as their cancel tag.
        req.setCancelTag(this);
        req.executeAsync(new BaseRespCallback<UserCurrResp>() {
            @Override
            public void onSuccess(UserCurrResp response) {
                // The update starts only after this reply, with the fetched phone passed as the
                // account argument.
                updatePassword(response.phone, response.email, oldPassword, newPassword, callback);
            }

            @Override
            public void onFailure(String errMsg) {
                callback.onError(errMsg);
            }
        });
    }

    public final void updatePassword(String account, String email, String oldPassword, String newPassword, final SimpleApiCallback<Void> callback) {
        BaseReq<Void> req = new UpdatePwdReq(oldPassword, newPassword, account, email);
        req.setCancelTag(this);
        req.executeAsync(new BaseRespCallback<Void>() {
            @Override
            public void onSuccess(Void response) {
                callback.onSuccess(null);
            }

            @Override
            public void onFailure(String errMsg) {
                callback.onError(errMsg);
            }
        });
    }
}
