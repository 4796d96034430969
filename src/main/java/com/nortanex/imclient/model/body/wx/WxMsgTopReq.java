/*
 * Builds a request naming a user, a chat link and a chat type, and adds a leading dash to group
 * chat link ids; the two factories fix the type to p2p or group.
 */
package com.nortanex.imclient.model.body.wx;

public class WxMsgTopReq {
    private String uid;
    private String chatlinkid;
    private String type;

    public WxMsgTopReq(String uid, String chatlinkid, String type) {
        this.uid = uid;
        this.chatlinkid = chatlinkid;
        this.type = type;

        // Example: createGroup("u1", "88") stores "-88". An id that already holds a dash anywhere,
        // such as "a-b", is left unchanged, and p2p ids are never altered.
        if ("group".equals(type) && !chatlinkid.contains("-")) {
            // 如果是群，而且前面没有-，需要加上
            this.chatlinkid = "-" + this.chatlinkid;
        }
    }

    public static WxMsgTopReq createP2p(String uid, String chatlinkid) {
        return new WxMsgTopReq(uid, chatlinkid, "p2p");
    }

    public static WxMsgTopReq createGroup(String uid, String chatlinkid) {
        return new WxMsgTopReq(uid, chatlinkid, "group");
    }

    @Override
    public String toString() {
        return "WxMsgTopReq{" +
                "uid='" + uid + '\'' +
                ", chatlinkid='" + chatlinkid + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
