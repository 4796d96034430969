/*
 * Sends the three real-name verification requests and passes each reply straight to the caller's
 * callback. getCertifyId starts a face check from the name, the ID number and the device meta
 * info. getVerifyResult asks for the outcome of a check by its certify id. submit sends the photos
 * for a manual review. None of these methods changes any state of the model.
 */
package app.net;

import com.nortanex.httpclient.model.request.CertifyIdReq;
import com.nortanex.httpclient.model.request.FaceVerifyResultReq;
import com.nortanex.httpclient.model.request.ManualReviewReq;
import com.nortanex.httpclient.model.response.CertifyIdResp;
import com.nortanex.httpclient.model.response.FaceVerifyResultResp;
import com.nortanex.httpclient.model.response.NoDataResp;

/**
 * The server's side of real-name verification: the face check's id, its result, and the ID
 * photos for a manual review.
 */
public class FaceVerifyModel {
    public void getCertifyId(String realName, String idCard, String metaInfo, BaseRespCallback<CertifyIdResp> callback) {
        CertifyIdReq req = new CertifyIdReq(realName, idCard, metaInfo);
        // Every request from this model uses the model itself as its cancel tag, so a single
        // cancel by that tag stops all the pending ones together.
        req.setCancelTag(this);
        req.executeAsync(callback);
    }

    public void getVerifyResult(String certifyId, String realName, String idCard, BaseRespCallback<FaceVerifyResultResp> callback) {
        FaceVerifyResultReq req = new FaceVerifyResultReq(certifyId, realName, idCard);
        req.setCancelTag(this);
        req.executeAsync(callback);
    }

    /** Sends the review: its id, the name, the ID number, and the front and back photos' URLs. */
    public void submit(String id, String realName, String idCardNumber, String frontUrl, String backUrl, BaseRespCallback<NoDataResp> callback) {
        ManualReviewReq req = new ManualReviewReq(id, realName, idCardNumber, frontUrl, backUrl);
        req.setCancelTag(this);
        req.executeAsync(callback);
    }
}
