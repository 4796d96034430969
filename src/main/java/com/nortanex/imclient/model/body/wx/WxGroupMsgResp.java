/*
 * Group history reply: a chatlinkid and its messages in time order. Each message is a DataBean,
 * the same row type used for private history and for new-message notices. A row's ct picks its
 * kind and which content field (ic, ac, vc, fc and the others) holds the body; plain text sits in
 * c.
 */
package com.nortanex.imclient.model.body.wx;

import com.nortanex.imclient.model.body.wx.msg.InnerMergeMsg;
import com.nortanex.imclient.model.body.wx.msg.InnerMsgApply;
import com.nortanex.imclient.model.body.wx.msg.InnerMsgAudio;
import com.nortanex.imclient.model.body.wx.msg.InnerMsgCall;
import com.nortanex.imclient.model.body.wx.msg.InnerMsgCard;
import com.nortanex.imclient.model.body.wx.msg.InnerMsgFile;
import com.nortanex.imclient.model.body.wx.msg.InnerMsgImage;
import com.nortanex.imclient.model.body.wx.msg.InnerMsgRed;
import com.nortanex.imclient.model.body.wx.msg.InnerMsgTemplate;
import com.nortanex.imclient.model.body.wx.msg.InnerMsgVideo;

import java.util.List;

/**
 * 群聊消息记录
 */
public class WxGroupMsgResp {
    public String chatlinkid;
    // 按时间先后
    public List<DataBean> data;

    /**
     * 一条群消息，ct 对应的内容放在同名字段里
     */
    public static class DataBean {
        public String mid;
        // 发送者uid
        public int f;
        public String nick;
        public String avatar;
        public String t;
        public int ct;
        public String c;
        /**
         * The short preview text, such as [图片] for a picture, which ChatActionsTest compares with
         * the row the app shows.
         */
        public String resume;
        // 1 系统消息
        public int sendbysys;
        /**
         * sysmsgkey, opernick and tonicks are the three inputs that MsgTemplate.getTipMsg takes.
         */
        public String sysmsgkey;
        public String opernick;
        public String tonicks;
        public WxMemberPrivilegeBean wxMemberPrivilege;
        public InnerMsgImage ic;
        public InnerMsgAudio ac;
        public InnerMsgVideo vc;
        public InnerMsgFile fc;
        public InnerMsgCard cardc;
        public InnerMergeMsg mergeMsg;
        public InnerMsgRed red;
        public InnerMsgApply apply;
        public InnerMsgTemplate temp;
        public InnerMsgCall call;
    }
}
