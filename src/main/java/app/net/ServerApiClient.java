/*
 * Implements the server API by sending requests about the current user: a profile fetch,
 * privacy-flag updates, user info, search visibility and verification. Every request is tagged
 * with this instance before it runs. Two request styles are used. BaseReq.executeAsync takes a
 * BaseRespCallback, and HttpRequester.post takes callbacks that are adapted to SimpleApiCallback
 * by checking isOk. getOutApkTime reads manifest meta-data instead of calling the server.
 */
package app.net;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.request.UpdatSearchFlagReq;
import com.nortanex.httpclient.model.request.UpdateReq;
import com.nortanex.httpclient.model.request.UpdateUserInfoReq;
import com.nortanex.httpclient.model.request.UpdateValidReq;
import com.nortanex.httpclient.model.request.UserCurrReq;
import com.nortanex.httpclient.model.response.UpdateResp;
import com.nortanex.httpclient.model.response.UpdateUserInfoResp;
import com.nortanex.httpclient.model.response.UserCurrResp;

public class ServerApiClient extends BaseServerApi {
    @Override
    public String getOutApkTime(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            // GET_META_DATA is needed, or metaData is not filled in. The result is null if the key
            // is absent or the package lookup fails.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return applicationInfo.metaData.getString("OUT_APK_TIME");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void fetchCurrentUser(final BaseModel.SimpleApiCallback<UserCurrResp> callback) {
        // Adapts BaseRespCallback to SimpleApiCallback by forwarding the failure message and the
        // success body unchanged.
        BaseReq<UserCurrResp> req = new UserCurrReq();
        req.setCancelTag(this);
        req.executeAsync(new BaseRespCallback<UserCurrResp>() {
            @Override
            public void onFailure(String errMsg) {
                callback.onError(errMsg);
            }

            @Override
            public void onSuccess(UserCurrResp s) {
                callback.onSuccess(s);
            }
        });
    }

    @Override
    public void updateAddFriendPolicy(boolean mode, BaseRespCallback<UpdateResp> update) {
        // Sends the current user id as a string and turns the boolean into "1" for true and "0"
        // for false. The chat and message methods below follow the same pattern, each setting only
        // its own flag.
        UpdateReq req = new UpdateReq(String.valueOf(AppState.getUserId()));
        req.setAddFriendFlag(mode ? "1" : "0");
        req.setCancelTag(this);
        req.executeAsync(update);
    }

    @Override
    public void updateChatPolicy(boolean mode, BaseRespCallback<UpdateResp> update) {
        UpdateReq req = new UpdateReq(String.valueOf(AppState.getUserId()));
        req.setChatFlag(mode ? "1" : "0");
        req.setCancelTag(this);
        req.executeAsync(update);
    }

    @Override
    public void updateMessagePolicy(boolean mode, BaseRespCallback<UpdateResp> update) {
        UpdateReq req = new UpdateReq(String.valueOf(AppState.getUserId()));
        req.setMessageFlag(mode ? "1" : "0");
        req.setCancelTag(this);
        req.executeAsync(update);
    }

    @Override
    public void updateSearchFlag(final boolean hide, final BaseModel.SimpleApiCallback<String> callback) {
        UpdatSearchFlagReq request = new UpdatSearchFlagReq(hide);
        // Transport errors pass the exception message to onError. A body that is not ok sends its
        // server message to onError, and an ok body sends it to onSuccess. onFinish is forwarded
        // after the base handler, so the caller learns the request ended whichever way it went.
        HttpRequester.post(this, request, new HttpCallback<BaseResp<Void>>() {
            @Override
            public void onError(ApiResponse<BaseResp<Void>> response) {
                super.onError(response);
                callback.onError(response.getException().getMessage());
            }

            @Override
            public void onSuccess(ApiResponse<BaseResp<Void>> response) {
                BaseResp<Void> resp = response.body();
                if (resp.isOk()) {
                    callback.onSuccess(resp.getMsg());
                } else {
                    callback.onError(resp.getMsg());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                callback.onFinish();
            }
        });
    }

    @Override
    public void updateUserInfo(boolean mode, BaseRespCallback<UpdateUserInfoResp> update) {
        // Unlike UpdateReq, this request takes the user id unconverted, together with the mode.
        BaseReq<UpdateUserInfoResp> req = new UpdateUserInfoReq(AppState.getUserId(), mode);
        req.setCancelTag(this);
        req.executeAsync(update);
    }

    @Override
    public void updateValidation(boolean isOpenVerify, final BaseModel.SimpleApiCallback<String> callback) {
        UpdateValidReq request = new UpdateValidReq(isOpenVerify);
        // Uses the same response mapping as updateSearchFlag, through BaseRespHttpCallback typed
        // for a Void body.
        HttpRequester.post(this, request, new BaseRespHttpCallback<Void>() {
            @Override
            public void onError(ApiResponse<BaseResp<Void>> response) {
                super.onError(response);
                callback.onError(response.getException().getMessage());
            }

            @Override
            public void onSuccess(ApiResponse<BaseResp<Void>> response) {
                BaseResp<Void> resp = response.body();
                if (resp.isOk()) {
                    callback.onSuccess(resp.getMsg());
                } else {
                    callback.onError(resp.getMsg());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                callback.onFinish();
            }
        });
    }

}
