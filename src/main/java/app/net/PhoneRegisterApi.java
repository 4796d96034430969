package app.net;

import com.nortanex.httpclient.model.response.PhoneRegisterBindEmailResp;
import com.nortanex.httpclient.model.response.PhoneRegisterResp;

/**
 * Phone-number account calls. Results come back through the callback given to each method, and
 * autoLoading goes unchanged to BaseModel.
 */
public abstract class PhoneRegisterApi extends BaseModel {

    public PhoneRegisterApi(boolean autoLoading) {
        super(autoLoading);
    }

    /**
     * 通过手机号注册
     *
     * @param areaCode    区号
     * @param phone       手机号
     * @param code        验证码
     * @param nickname   昵称
     * @param callback    接口请求回调
     */
    public abstract void registerByPhone(String areaCode, String phone, String code, String nickname, String password, BaseRespCallback<PhoneRegisterResp> callback);
    /**
     * 注册并绑定邮箱
     *
     * @param areaCode  区号
     * @param phone     手机号
     * @param smsCode   验证码
     * @param email     邮箱
     * @param callback  接口请求回调
     */
    public abstract void registerAndBindEmail(String areaCode, String phone, String smsCode, String email, BaseRespCallback<PhoneRegisterBindEmailResp> callback);

    /**
     * 获取短信验证码
     *
     * @param areaCode  区号
     * @param phone     手机号
     * @param type      类型
     * @param callback  接口请求回调
     */
    public abstract void sendSmsCode(String areaCode, String phone, String type, BaseRespCallback<String> callback);

    /**
     * 重置密码
     *
     * @param phone     手机号
     * @param password  新密码
     * @param callback  接口请求回调
     */
    public abstract void resetPassword(String phone, String code, String password, BaseRespCallback<String> callback);

}
