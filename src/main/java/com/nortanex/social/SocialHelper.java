/*
 * Runs WeChat login in two steps on one instance. loginWX checks that the app is installed,
 * registers the app id, sends an auth request and keeps the caller's callback in a field. onWXResp
 * later reports the auth code or an error to that callback and clears it. The response must come
 * back to the same instance that sent the request, because the callback lives only in this object.
 */
package com.nortanex.social;

import android.app.Activity;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Third-party login through the WeChat OpenSDK: asks the WeChat app for an auth code, which comes
 * back to the app's WXEntryActivity.
 */
public class SocialHelper {
    public interface LoginCallback {
        /** code: WeChat's auth code, for the server to trade for the user's WeChat identity. */
        void onLoginSuccess(String code);

        void onLoginError(String msg);
    }

    public final String wxAppId;
    private LoginCallback callback;

    public SocialHelper(String wxAppId) {
        this.wxAppId = wxAppId;
    }

    public IWXAPI createWxApi(Activity activity) {
        return WXAPIFactory.createWXAPI(activity, wxAppId, true);
    }

    public void loginWX(Activity activity, LoginCallback callback) {
        IWXAPI api = createWxApi(activity);
        // Fails at once, without touching the stored callback, when WeChat is absent.
        if (!api.isWXAppInstalled()) {
            callback.onLoginError("请先安装微信");
            return;
        }
        api.registerApp(wxAppId);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "tio_login";
        // Stored before sendReq so that a response arriving through onWXResp can find it.
        this.callback = callback;
        if (!api.sendReq(req)) {
            callback.onLoginError("微信登录失败");
        }
    }

    /** WeChat's answer, handed on by WXHelperActivity. */
    public void onWXResp(BaseResp resp) {
        // Ignores answers when no login is pending, and ignores any answer that is not an auth
        // response.
        if (callback == null || !(resp instanceof SendAuth.Resp)) {
            return;
        }
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            callback.onLoginSuccess(((SendAuth.Resp) resp).code);
        } else {
            callback.onLoginError(resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "已取消微信登录" : "微信登录失败");
        }
        // Cleared so that a repeated answer cannot reach the same callback twice.
        callback = null;
    }
}
