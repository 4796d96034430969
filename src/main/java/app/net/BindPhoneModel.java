/*
 * Wraps three server requests, each sent asynchronously, with the reply going to the caller's
 * callback. sendSms needs the captcha that follows beforeSendSms. All three carry this model as
 * their cancel tag, so requests from one model share one tag.
 */
package app.net;

import com.nortanex.httpclient.model.request.BindSubAccountReq;
import com.nortanex.httpclient.model.request.SmsBeforeReq;
import com.nortanex.httpclient.model.request.SmsCodeReq;
import com.nortanex.httpclient.model.response.BindSubAccountResp;

/**
 * SMS codes behind a captcha, and linking an account by its phone.
 */
public class BindPhoneModel {
    /** Checks the phone may get an SMS of this type; the server then issues a captcha. */
    public void beforeSendSms(String type, String phone, BaseRespCallback<String> callback) {
        new SmsBeforeReq(type, phone).setCancelTag(this).executeAsync(callback);
    }

    public void sendSms(String type, String phone, String captcha, BaseRespCallback<String> callback) {
        new SmsCodeReq(type, phone, captcha).setCancelTag(this).executeAsync(callback);
    }

    /** type: 1 link the account of phone, 2 unlink the linked account id. */
    public void bindSubAccount(String phone, String code, int type, String id, BaseRespCallback<BindSubAccountResp> callback) {
        new BindSubAccountReq(phone, code, type, id).setCancelTag(this).executeAsync(callback);
    }
}
