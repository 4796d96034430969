/*
 * Builds share-card requests from name, IM number, avatar and signature, tagging each request with
 * this factory; the base class is constructed with false.
 */
package app.net;

import com.nortanex.httpclient.model.request.ShareCardReq;

public class ShareCardFactory extends BaseShareCardApi {
    public ShareCardFactory() {
        super(false);
    }

    @Override
    public ShareCardReq createShareCard(String userName, String imNo, String avatar, String sign) {
        ShareCardReq req = new ShareCardReq(userName, imNo, avatar, sign);
        req.setCancelTag(this);
        return req;
    }

}
