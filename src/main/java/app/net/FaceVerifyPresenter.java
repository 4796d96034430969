/*
 * Drives real-name face verification and identity document upload for an AuthenticationView.
 * certify asks the model for a certify id and stores it in certifyId; startFaceVerify then runs
 * the ZIM face scan. Whatever the scan returns, verifyResult asks the model for the final outcome
 * and hands it to the view. getUploader builds one AvatarPickerDialog on first use and reports
 * uploaded files to the view, and submitData sends the collected fields and image URLs. Every
 * network failure here ends in a toast only.
 */
package app.net;

import android.app.Activity;

import com.alipay.face.api.ZIMCallback;
import com.alipay.face.api.ZIMFacade;
import com.alipay.face.api.ZIMFacadeBuilder;
import com.alipay.face.api.ZIMResponse;
import com.google.gson.Gson;
import com.lzy.okgo.request.base.Request;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.response.CertifyIdResp;
import com.nortanex.httpclient.model.response.FaceVerifyResultResp;
import com.nortanex.httpclient.model.response.NoDataResp;
import com.nortanex.httpclient.model.response.OssFileResp;

import java.util.HashMap;

public class FaceVerifyPresenter extends BasePresenter<FaceVerifyModel, AuthenticationView> {
    public String certifyId;
    public AvatarPickerDialog uploader;

    public FaceVerifyPresenter(AuthenticationView activityView) {
        super(new FaceVerifyModel(), activityView);
    }

    /**
     * Needs getView() to return a live view, since the facade is built from its Activity. The two
     * request params turn on video and set the progress colour.
     */
    public void startFaceVerify(final String certifyId, final String realName, final String idCard) {
        final ZIMFacade client = ZIMFacadeBuilder.create(getView().getActivity());
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("ext_params_key_use_video", "true");
        requestParams.put("ext_params_key_face_progress_color", "#FF0000");
        client.verify(certifyId, true, requestParams, new ZIMCallback() {
            @Override
            public boolean response(ZIMResponse zimResponse) {
                // Code 1000 gets the pass toast, and any other code shows the code and reason.
                // Either branch only toasts, and verifyResult runs in both cases.
                if (1000 == zimResponse.code) {
                    ToastUtil.showToastIfNotEmpty("刷脸通过");
                } else {
                    ToastUtil.showToastIfNotEmpty("刷脸失败([" + zimResponse.code + "]" + zimResponse.reason + ")");
                }
                verifyResult(certifyId, realName, idCard); // 最终是否比对一致
                return true;
            }
        });
    }

    /**
     * Created once and cached in uploader. Later calls return the same dialog and ignore their
     * activity argument, so the progress dialog keeps using the first activity.
     */
    public AvatarPickerDialog getUploader(final Activity activity) {
        if (uploader == null) {
            uploader = new AvatarPickerDialog(activity, new BaseRespCallback<Object>() {

                @Override
                public void onStart(Request<BaseResp<Object>, ? extends Request> request) {
                    super.onStart(request);
                    ProgressHelper.show(activity, "上传中...");
                }

                @Override
                public void onFailure(String message) {
                    ToastUtil.showToastIfNotEmpty(message);
                }

                @Override
                public void onSuccess(Object data) {
                    // The response body arrives untyped, so it is written back to JSON and parsed
                    // as OssFileResp to get typed fields.
                    String json = new Gson().toJson(data);
                    OssFileResp ossFileResp = JsonUtils.fromJson(json, OssFileResp.class);
                    getView().onOssFileUploaded(ossFileResp);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    // Pairs with ProgressHelper.show in onStart.
                    ProgressHelper.dismiss();
                }
            });
            uploader.setActivity(activity);
        }
        return uploader;
    }

    // =================================================================================== //
    // *************************************** 网络 *************************************** //
    // =================================================================================== //

    public void certify(final String realName, final String idCard, String metaInfo) {
        // If the body code is not 200, the server message is shown and the call stops, so no face
        // scan starts and certifyId keeps its previous value.
        getModel().getCertifyId(realName, idCard, metaInfo, new BaseRespCallback<CertifyIdResp>() {
            @Override
            public void onFailure(String message) {
                ToastUtil.showToastIfNotEmpty(message);
            }

            @Override
            public void onSuccess(CertifyIdResp data) {
                if (data.code == 200) {
                    // certifyId is a public field, so it stays readable after the scan has been
                    // started.
                    certifyId = data.data;
                    startFaceVerify(certifyId, realName, idCard); // 开启人脸识别
                } else {
                    ToastUtil.showToastIfNotEmpty(data.msg);
                }
            }
        });
    }

    public void verifyResult(final String certifyId, String realName, String idCard) {
        // The result is passed to the view unchanged; only a transport failure is handled here, as
        // a toast.
        getModel().getVerifyResult(certifyId, realName, idCard, new BaseRespCallback<FaceVerifyResultResp>() {
            @Override
            public void onFailure(String message) {
                ToastUtil.showToastIfNotEmpty(message);
            }

            @Override
            public void onSuccess(FaceVerifyResultResp data) {
                getView().onFaceVerifyResult(data);
            }
        });
    }

    public void submitData(String id, String realName, String idCardNumber, String frontUrl, String backUrl) {
        // Sends the id, name, id number and both image URLs in one request; success is passed to
        // onSubmitted unchanged.
        getModel().submit(id, realName, idCardNumber, frontUrl, backUrl, new BaseRespCallback<NoDataResp>() {
            @Override
            public void onFailure(String message) {
                ToastUtil.showToastIfNotEmpty(message);
            }

            @Override
            public void onSuccess(NoDataResp data) {
                getView().onSubmitted(data);
            }
        });
    }


}
