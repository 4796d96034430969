/*
 * Maps a reply through BeanResp, not BaseResp, whose data is a list of message records.
 */
package com.nortanex.httpclient.model.response;

import com.nortanex.httpclient.model.response.internal.BeanResp;
import com.nortanex.imclient.model.body.wx.WxMemberPrivilegeBean;
import com.nortanex.imclient.model.body.wx.msg.InnerMergeMsg;
import com.nortanex.imclient.model.body.wx.msg.InnerMsgApply;
import com.nortanex.imclient.model.body.wx.msg.InnerMsgAudio;
import com.nortanex.imclient.model.body.wx.msg.InnerMsgAuthorityCard;
import com.nortanex.imclient.model.body.wx.msg.InnerMsgCall;
import com.nortanex.imclient.model.body.wx.msg.InnerMsgCard;
import com.nortanex.imclient.model.body.wx.msg.InnerMsgFile;
import com.nortanex.imclient.model.body.wx.msg.InnerMsgImage;
import com.nortanex.imclient.model.body.wx.msg.InnerMsgRed;
import com.nortanex.imclient.model.body.wx.msg.InnerMsgTemplate;
import com.nortanex.imclient.model.body.wx.msg.InnerMsgVideo;

import java.util.List;

public class MsgMergeListResp extends BeanResp<List<MsgMergeListResp.DataBean>> {

    /**
     * Each DataBean carries common message fields plus one field per typed inner body, from apply
     * and call through red, and a member privilege bean; a record may fill any of them, since
     * nothing here ties a body field to a message type.
     */
    public static class DataBean {
        public String mid;
        public String tonicks;
        public String c;
        public String avatar;
        public String nick;
        public int whereflag;
        public String whereuid;
        public int ct;
        public int touid;
        public String bc;
        public String resume;
        public String t;
        public String t1;
        public String g;
        public String sysmsgkey;
        public int f;
        public String opernick;
        public int d;
        /**
         * An int, not a boolean, so it holds whatever number the server sends.
         */
        public int sendbysys;//是否是系统消息
        public int sigleuid;
        public int sigleflag;


        public InnerMsgApply apply;
        public InnerMsgCall call;
        public InnerMsgTemplate temp;
        public InnerMsgAuthorityCard authoritycard;
        public InnerMsgCard cardc;

        /**
         * These use types from the imclient package, so this HTTP model depends on the IM client's
         * message classes.
         */
        public InnerMergeMsg mergeMsg;
        public InnerMsgImage ic;
        public InnerMsgAudio ac;
        public InnerMsgVideo vc;
        public InnerMsgFile fc;
        public InnerMsgRed red;

        public WxMemberPrivilegeBean wxMemberPrivilege;
    }

}
