/*
 * Wraps three conversation operations that share one endpoint; the private constructor forces
 * callers through setBlacklist, clearChatRecord or setNotify, each choosing the oper name and
 * encoding its boolean as the 1/2 flag.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

/**
 * 会话操作：拉黑、清空聊天记录、消息提醒
 */
public class OperReq extends BaseReq<String> {
    private final String oper;
    // 拉黑时为对方uid，其余为会话id
    private final String id;
    // 1 开启，2 关闭
    private final String flag;

    private OperReq(String oper, String id, String flag) {
        this.oper = oper;
        this.id = id;
        this.flag = flag;
    }

    public static OperReq setBlacklist(String touid, boolean block) {
        // For example setBlacklist("7", true) sends oper=blacklist, id=7, flag=1; false would send
        // flag=2.
        return new OperReq("blacklist", touid, block ? "1" : "2");
    }

    public static OperReq clearChatRecord(String chatlinkid) {
        // Clearing has no on/off state, so flag stays null.
        return new OperReq("clear", chatlinkid, null);
    }

    public static OperReq setNotify(String chatlinkid, boolean disable) {
        // Note the sense: disable true sends "1" and false sends "2".
        return new OperReq("notify", chatlinkid, disable ? "1" : "2");
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        return super.getParams()
                .append("oper", oper)
                .append("id", id)
                .append("flag", flag);
    }

    @Override
    public String getPath() {
        return "/mytio/chat/oper.tio_x";
    }
}
