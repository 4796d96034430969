/*
 * Declares the callbacks of a real-name verification screen: its activity, and the results of
 * submitting, of a face check and of a file upload.
 */
package app.net;

import android.app.Activity;

import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.response.FaceVerifyResultResp;
import com.nortanex.httpclient.model.response.OssFileResp;

/**
 * A real-name verification step, as FaceVerifyPresenter sees it.
 */
public interface AuthenticationView extends BaseView {
    Activity getActivity();

    void onSubmitted(BaseResp data);

    void onFaceVerifyResult(FaceVerifyResultResp data);

    void onOssFileUploaded(OssFileResp data);
}
