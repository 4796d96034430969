/*
 * Presenter for chat backgrounds: it loads the preset and custom background lists, uploads a new
 * image, saves a background URL either for one chat or for the background list, and reports each
 * outcome to the view. Every network call goes through the BackGroundModel created in the
 * constructor with a BaseRespCallback. Successes call a matching view method, and failures show a
 * toast only when the message is not empty. The upload path reuses one AvatarPickerDialog whose
 * callback turns the untyped response into an OssFileResp.
 */
package app.net;

import android.app.Activity;

import com.google.gson.Gson;
import com.lzy.okgo.request.base.Request;
import com.nortanex.httpclient.model.BackGroundCustomReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.request.BackGroundListReq;
import com.nortanex.httpclient.model.request.UpdateBackGroundReq;
import com.nortanex.httpclient.model.request.UpdateChatItemsInfoReq;
import com.nortanex.httpclient.model.response.BackGroundCustomResp;
import com.nortanex.httpclient.model.response.BackGroundResp;
import com.nortanex.httpclient.model.response.OssFileResp;

public class BackGroundPresenter extends BasePresenter2<BackGroundView, BackGroundBaseModel> {

    public AvatarPickerDialog uploadDialog;

    public BackGroundPresenter(BackGroundView view) {
        super(new BackGroundModel(), view);
    }
    /**
     * Creates the dialog on the first call only. Later calls return that same instance even when
     * given a different activity, so the first activity stays in use for both the loading
     * indicator and the picker.
     */
    public AvatarPickerDialog getUploadDialog(Activity activity) {
        if (uploadDialog == null) {
            (uploadDialog = new AvatarPickerDialog(activity, new BaseRespCallback<Object>() {

                @Override
                public void onStart(Request<BaseResp<Object>, ? extends Request> request) {
                    super.onStart(request);
                    // The loading indicator shown here is closed only in onFinish below.
                    LoadingUtil.show(activity, "上传中...");
                }

                @Override
                public void onSuccess(Object o) {
                    // The dialog callback is typed Object, so the result is serialized back to
                    // JSON and parsed again as OssFileResp before it reaches the view.
                    String json = new Gson().toJson(o);
                    OssFileResp bean = JsonUtils.fromJson(json, OssFileResp.class);
                    getView().onUploadResult(bean);
                }

                @Override
                public void onFailure(String errMsg) {
                    ToastUtil.showToastIfNotEmpty(errMsg);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    LoadingUtil.dismiss();
                }
            })).setActivity(activity);

        }
        return uploadDialog;
    }

    /**
     * Each load call builds a fresh request with no parameters and hands the typed response
     * straight to the view.
     */
    public void loadCustomBackGrounds() {
        BackGroundCustomReq req = new BackGroundCustomReq();
        getModel().getCustomBackGrounds(req, new BaseRespCallback<BackGroundCustomResp>() {
            @Override
            public void onSuccess(BackGroundCustomResp backGroundCustomResp) {
                getView().onCustomBackgroundLoaded(backGroundCustomResp);
            }

            @Override
            public void onFailure(String errMsg) {
                ToastUtil.showToastIfNotEmpty(errMsg);
            }
        });


    }

    public void loadBackGrounds() {
        BackGroundListReq req = new BackGroundListReq();
        getModel().getBackGrounds(req, new BaseRespCallback<BackGroundResp>() {
            @Override
            public void onSuccess(BackGroundResp backGroundResp) {
                getView().onBackgroundsLoaded(backGroundResp);
            }

            @Override
            public void onFailure(String errMsg) {
                ToastUtil.showToastIfNotEmpty(errMsg);
            }
        });

    }
    /**
     * Sets the chat's background to the given URL. onSetSuccess runs only on success.
     */
    public void updateChatItemsInfo(String chatLinkId, String url) {
        UpdateChatItemsInfoReq req = new UpdateChatItemsInfoReq(chatLinkId, url);
        getModel().updateChatItemsInfo(req, new BaseRespCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                getView().onSetSuccess();
            }

            @Override
            public void onFailure(String errMsg) {
                ToastUtil.showToastIfNotEmpty(errMsg);
            }
        });
    }
    public void updateBackGround(String url) {
        UpdateBackGroundReq req = new UpdateBackGroundReq(url);
        getModel().updateBackGround(req, new BaseRespCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                // Only asks the view to reload; the saved URL is not passed back.
                getView().reloadBackgrounds();
            }

            @Override
            public void onFailure(String errMsg) {
                ToastUtil.showToastIfNotEmpty(errMsg);
            }
        });
    }

}
