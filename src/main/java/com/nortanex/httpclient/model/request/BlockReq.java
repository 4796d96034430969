/*
 * Blocks one user, sending that user's uid to the block endpoint; the payload is read as a String.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

/**
 * 拉黑用户
 */
public class BlockReq extends BaseReq<String> {
    /**
     * Set only by forUser. The implicit public constructor still exists, so new BlockReq() leaves
     * uid null when getParams appends it.
     */
    private String uid;

    public static BlockReq forUser(String uid) {
        BlockReq req = new BlockReq();
        req.uid = uid;
        return req;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<String>>(){}.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        return super.getParams()
                .append("uid", uid);
    }

    @Override
    public String getPath() {
        // The path starts at /user rather than /mytio/user like the other user endpoints here.
        return "/user/block.tio_x";
    }
}
