/*
 * Updates a lock setting identified by id and an int type. Depending on the type, the encoded
 * password is sent under a type-specific key together with isunion, while types 6, 7 and 8 send
 * only id and type. The result is parsed as ApplyLocksResp.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.ApplyLocksResp;

import java.lang.reflect.Type;

import app.net.PasswordEncoder;

/**
 * 加锁设置
 */
public class ApplyLocksReq extends BaseReq<ApplyLocksResp> {
    private long id;
    private int type;
    private String paypwd = "";
    private int isunion;

    /**
     * Leaves paypwd as the empty string and isunion as 0; both are still sent unless type is 6, 7
     * or 8.
     */
    public ApplyLocksReq(long id, int type) {
        this.id = id;
        this.type = type;
    }

    public ApplyLocksReq(long id, int type, String paypwd, int isunion) {
        this.id = id;
        this.type = type;
        // The raw password is prefixed with a constant and passed through PasswordEncoder.encode,
        // so only the encoded form is stored and sent.
        this.paypwd = PasswordEncoder.encode("${PWD_SALT}" + paypwd);
        this.isunion = isunion;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<ApplyLocksResp>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        // 按类型选择密码参数名
        String pwdKey = "applyPwd";
        // Key mapping: 0 and 1 keep applyPwd, 2 and 3 give cachePwd, 4 gives locksPwd, and any
        // other type falls back to applyPwd. For example, type 3 fails the inner test and takes
        // the else branch, giving cachePwd, while type 5 passes both tests but is not 4, so it
        // stays applyPwd.
        if (true
                && type != 0
                && type != 1
                ) {
            if (true
                    && type != 2
                    && type != 3) {

                if (type == 4) {
                    pwdKey = "locksPwd";
                }
            } else {
                pwdKey = "cachePwd";
            }
        }
        TioMap<String, String> paramMap;
        // 类型 6、7、8 不传密码
        if (type != 6
                && type != 7
                && type != 8)
                 {
            // Built from TioMap.getParamMap() directly; BaseReq.getParams returns that same call.
            paramMap = TioMap
                    .getParamMap()
                    .append("id", String.valueOf(id))
                    .append("type", String.valueOf(type))
                    .append(pwdKey, paypwd)
                    .append("isunion", String.valueOf(isunion));
        } else {
            // For 6, 7 or 8 the chosen key, paypwd and isunion are all left out.
            paramMap = TioMap
                    .getParamMap()
                    .append("id", String.valueOf(id))
                    .append("type", String.valueOf(type));
        }

        return paramMap;
    }

    @Override
    public String getPath() {
        return "/mytio/user/applyLocks/update.tio_x";
    }
}
