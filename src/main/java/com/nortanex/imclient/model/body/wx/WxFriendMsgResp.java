/*
 * Its rows are WxGroupMsgResp.DataBean, so private and group history are read the same way.
 */
package com.nortanex.imclient.model.body.wx;

import java.util.List;

/**
 * 私聊消息记录
 */
public class WxFriendMsgResp {
    public String chatlinkid;
    // 按时间先后
    public List<WxGroupMsgResp.DataBean> data;
}
