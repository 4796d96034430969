/*
 * Sends account binding requests: finding sub accounts, binding and unbinding a Wx login, and
 * fetching the current user and third-party info. Each method builds the matching request object,
 * sets this instance as its cancel tag and passes the caller's callback to it, so all five
 * requests share one tag. findSubAccount and getUserCurr call execute, while bindWx, getThirdInfo
 * and unbindWx call enqueue.
 */
package app.net;

import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.request.BindWxReq;
import com.nortanex.httpclient.model.request.FindSubAccountReq;
import com.nortanex.httpclient.model.request.ThirdInfoReq;
import com.nortanex.httpclient.model.request.UnbindWxReq;
import com.nortanex.httpclient.model.request.UserCurrReq;
import com.nortanex.httpclient.model.response.BindWxResp;
import com.nortanex.httpclient.model.response.FindSubAccountResp;
import com.nortanex.httpclient.model.response.ThirdInfoResp;
import com.nortanex.httpclient.model.response.UnbindWxResp;
import com.nortanex.httpclient.model.response.UserCurrResp;

public class AccountBindApi extends BaseApi {
    public AccountBindApi() {
        super(false);
    }

    @Override
    public void findSubAccount(final BaseRespCallback<FindSubAccountResp> callback) {
        BaseReq<FindSubAccountResp> req = new FindSubAccountReq();
        req.setCancelTag(this);
        req.execute(callback);
    }

    @Override
    public void bindWx(String nickName, String headImage, String code, final BaseRespCallback<BindWxResp> callback) {
        // The nick name, head image and code are put into the request as given.
        BaseReq<BindWxResp> req = new BindWxReq(nickName, headImage, code);
        req.setCancelTag(this);
        req.enqueue(callback);
    }

    @Override
    public void getUserCurr(final BaseRespCallback<UserCurrResp> callback) {
        BaseReq<UserCurrResp> req = new UserCurrReq();
        req.setCancelTag(this);
        req.execute(callback);
    }

    @Override
    public void getThirdInfo(final BaseRespCallback<ThirdInfoResp> callback) {
        BaseReq<ThirdInfoResp> req = new ThirdInfoReq();
        req.setCancelTag(this);
        req.enqueue(callback);
    }

    @Override
    public void unbindWx(String loginType, final BaseRespCallback<UnbindWxResp> callback) {
        BaseReq<UnbindWxResp> req = new UnbindWxReq(loginType);
        req.setCancelTag(this);
        req.enqueue(callback);
    }
}
