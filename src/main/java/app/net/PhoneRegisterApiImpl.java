/*
 * Server-backed PhoneRegisterApi: each method builds one request from its arguments, tags it with
 * this object so its pending requests can be cancelled together, and hands the reply to the
 * caller's callback. The area code is accepted to meet the interface, but no request carries it.
 */
package app.net;

import com.nortanex.httpclient.model.request.PhoneRegisterReq;
import com.nortanex.httpclient.model.request.RegisterBindEmailReq;
import com.nortanex.httpclient.model.request.ResetPwdReq;
import com.nortanex.httpclient.model.request.SmsCodeReq;
import com.nortanex.httpclient.model.response.PhoneRegisterBindEmailResp;
import com.nortanex.httpclient.model.response.PhoneRegisterResp;

/**
 * PhoneRegisterApi against the server. The phone number is the account's login name; the area
 * code is not sent (mainland numbers only).
 */
public class PhoneRegisterApiImpl extends PhoneRegisterApi {
    public PhoneRegisterApiImpl() {
        super(false);
    }

    @Override
    public void registerByPhone(String areaCode, String phone, String code, String nickname, String password, BaseRespCallback<PhoneRegisterResp> callback) {
        // The request's argument order differs from the method's: phone, nickname, password, then
        // the SMS code.
        new PhoneRegisterReq(phone, nickname, password, code).setCancelTag(this).executeAsync(callback);
    }

    @Override
    public void registerAndBindEmail(String areaCode, String phone, String smsCode, String email, BaseRespCallback<PhoneRegisterBindEmailResp> callback) {
        new RegisterBindEmailReq(phone, smsCode, email).setCancelTag(this).executeAsync(callback);
    }

    @Override
    public void sendSmsCode(String areaCode, String phone, String type, BaseRespCallback<String> callback) {
        // The request takes the type first, then the phone, then an empty string.
        new SmsCodeReq(type, phone, "").setCancelTag(this).executeAsync(callback);
    }

    @Override
    public void resetPassword(String phone, String code, String password, BaseRespCallback<String> callback) {
        new ResetPwdReq(phone, code, password).setCancelTag(this).executeAsync(callback);
    }
}
