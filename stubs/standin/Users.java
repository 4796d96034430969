/*
 * Stand-in server: users and friends. Profiles and privacy settings, blacklist state, reports, friends' remarks, friend
 * applications, customer service (accounts added without an application), user search, and
 * real-name verification (the face check is a stand-in that never passes, so verification goes on
 * to a manual review).
 */
package standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class Users {
    /** What this area keeps of a user besides Store.User. */
    static class Profile {
        String avatar;
        int sex;
        String sign;
        int realnameflag;
        /** 1 while a manual review of the user's ID photos waits. */
        int reviewing;
        int fdvalidtype = 1;
        int searchflag = 1;
        int addFriendFlag = 1;
        int chatFlag = 1;
        int messageFlag = 1;
    }

    static class Apply {
        int id;
        int from;
        int to;
        String greet;
        /** An application to join group groupid (0 for a friend's), shared by gfromuid (0 for none). */
        int groupid, gfromuid;
        /** 2 waiting, 1 agreed, 3 ignored. */
        int status = 2;
    }

    /** WxUserSysNtf's IM command: code 30 tells a user that their friends or applications changed. */
    static final short USER_SYS_NTF = 15;

    private final Server server;
    private final Store store;
    private final Map<Integer, Profile> profiles = new HashMap<>();
    /** The remarks each user gave friends (the friendships are the store's). */
    private final Map<Integer, Map<Integer, String>> remarks = new HashMap<>();
    private final List<Apply> applies = new ArrayList<>();
    /** The face checks asked for: certifyId to "name|ID number". */
    private final Map<String, String> certifies = new HashMap<>();
    /** The reports users made: who, of whom, why. */
    final List<String> reports = new ArrayList<>();
    /** Uploaded files, by the path the server gives them. */
    public final Map<String, byte[]> files = new HashMap<>();

    private Users(Server server) {
        this.server = server;
        this.store = server.store;
    }

    static void install(Server server) {
        Users users = new Users(server);
        server.users = users;
        users.installProfile(server);
        users.installFriends(server);
        users.installVerification(server);
    }

    synchronized Profile profile(Store.User u) {
        return profiles.computeIfAbsent(u.id, id -> new Profile());
    }

    synchronized Map<Integer, String> remarksOf(int uid) {
        return remarks.computeIfAbsent(uid, id -> new HashMap<>());
    }

    /** Puts the viewer's remark of a friend's row, and the friend's avatar, into the row. */
    synchronized void putFriend(Map<String, Object> row, Store.User viewer) {
        Store.User friend = byId(String.valueOf(row.get("uid")));
        row.put("remarkname", remarksOf(viewer.id).getOrDefault(friend.id, ""));
        row.put("avatar", profile(friend).avatar);
    }

    /** Whether to refuses a private message from a non-friend, having turned off messages from strangers. */
    synchronized boolean refusesStranger(Store.User to, Store.User from) {
        return to != from && profile(to).chatFlag == 0 && !friends(to, from);
    }

    private boolean friends(Store.User a, Store.User b) {
        return store.friendsOf(a.id).contains(b.id);
    }

    synchronized Store.User byId(String id) {
        for (Store.User u : store.users) {
            if (String.valueOf(u.id).equals(id)) return u;
        }
        return null;
    }

    private static Store.User me(Server.Call call) {
        if (call.user == null) throw Server.refuse(401, "请先登录");
        return call.user;
    }

    private Store.User user(String id) {
        Store.User u = byId(id);
        if (u == null) throw Server.refuse(400, "用户不存在");
        return u;
    }

    /** Puts what this area knows of u into the current user's info (UserCurrResp). */
    synchronized void putProfile(Map<String, Object> info, Store.User u) {
        Profile p = profile(u);
        info.put("imNo", u.id);
        info.put("avatar", p.avatar);
        info.put("sex", p.sex);
        info.put("sign", p.sign);
        info.put("realnameflag", p.realnameflag);
        info.put("createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(u.created)));
        info.put("fdvalidtype", p.fdvalidtype);
        info.put("searchflag", p.searchflag);
        info.put("addFriendFlag", p.addFriendFlag);
        info.put("chatFlag", p.chatFlag);
        info.put("messageFlag", p.messageFlag);
    }

    private void installProfile(Server server) {
        server.route("/mytio/user/curr.tio_x", call -> {
            Map<String, Object> info = server.accounts.curr(me(call));
            putProfile(info, call.user);
            Vip.putMember(call.user.id, info);
            return Server.ok(info);
        });
        server.route("/mytio/user/info.tio_x", call -> {
            Store.User u = user(call.param("uid"));
            Map<String, Object> info = u.publicInfo();
            synchronized (this) {
                info.put("avatar", profile(u).avatar);
                info.put("sign", profile(u).sign);
                info.put("imNo", u.id);
                info.put("remarkname", call.user == null ? null : remarksOf(call.user.id).get(u.id));
                // The store keeps no region: both are empty.
                info.put("country", "");
                info.put("city", "");
                info.put("hideIm", Vip.hideIm(u.id));
            }
            return Server.ok(info);
        });
        server.route("/mytio/user/updateInfo.tio_x", call -> {
            Store.User u = me(call);
            synchronized (this) {
                if (call.params.containsKey("nick")) {
                    if (call.param("nick").trim().isEmpty()) throw Server.refuse(400, "昵称不能为空");
                    u.nick = call.param("nick").trim();
                }
                if (call.params.containsKey("sign")) profile(u).sign = call.param("sign");
                if (call.params.containsKey("sex")) {
                    if (!call.param("sex").matches("[12]")) throw Server.refuse(400, "性别不正确");
                    profile(u).sex = Integer.parseInt(call.param("sex"));
                }
            }
            return Server.ok(null);
        });
        server.route("/mytio/user/updateAvatar.tio_x", call -> {
            Store.User u = me(call);
            String path = upload(call);
            synchronized (this) {
                profile(u).avatar = path;
            }
            return Server.ok(path);
        });
        // OssFileResp is its own envelope, with the file's path as its data.
        server.route("/chat/uploadImg", call -> Server.ok(Server.ok(upload(call))));
        server.route("/mytio/user/update.tio_x", call -> {
            Profile p = profile(me(call));
            synchronized (this) {
                if (call.params.containsKey("addFriendFlag")) p.addFriendFlag = flag(call.param("addFriendFlag"));
                if (call.params.containsKey("chatFlag")) p.chatFlag = flag(call.param("chatFlag"));
                if (call.params.containsKey("messageFlag")) p.messageFlag = flag(call.param("messageFlag"));
            }
            return Server.ok(null);
        });
        server.route("/mytio/user/updateSearchFlag.tio_x", call -> {
            profile(me(call)).searchflag = flag(call.param("searchflag"));
            return Server.ok(null);
        });
        server.route("/mytio/user/updateValid.tio_x", call -> {
            profile(me(call)).fdvalidtype = flag(call.param("fdvalidtype"));
            return Server.ok(null);
        });
    }

    private static int flag(String value) {
        if (!value.matches("[01]")) throw Server.refuse(400, "参数错误");
        return Integer.parseInt(value);
    }

    private synchronized String upload(Server.Call call) {
        byte[] file = call.files.get("uploadFile");
        if (file == null || file.length == 0) throw Server.refuse(400, "请选择文件");
        String name = call.param("uploadFile");
        String path = "/upload/" + UUID.randomUUID() + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
        files.put(path, file);
        return path;
    }

    private void installFriends(Server server) {
        server.route("/user/block.tio_x", call -> {
            Store.User me = me(call);
            return Server.ok(store.blacklistOf(me.id).contains(user(call.param("uid")).id) ? "1" : "2");
        });
        server.route("/mytio/sys/report.tio_x", call -> {
            Store.User me = me(call);
            if (call.param("reason").trim().isEmpty()) throw Server.refuse(400, "请填写举报内容");
            String target = call.param("groupid").isEmpty() ? "user " + user(call.param("touid")).id : "group " + call.param("groupid");
            synchronized (this) {
                reports.add(me.id + " reports " + target + ": " + call.param("reason"));
            }
            return Server.ok("举报成功，我们会尽快处理");
        });
        server.route("/mytio/friend/isFriend.tio_x", call -> {
            Store.User me = me(call);
            Store.User u = user(call.param("touid"));
            return Server.ok(u == me || friends(me, u) ? 1 : 0);
        });
        server.route("/mytio/friend/apply.tio_x", call -> {
            Store.User me = me(call);
            Store.User u = user(call.param("touid"));
            synchronized (this) {
                if (u == me || friends(me, u)) throw Server.refuse(400, "对方已是你的好友");
                if (profile(u).addFriendFlag == 0) throw Server.refuse(400, "对方不允许添加好友");
                Map<String, Object> resp = new LinkedHashMap<>();
                if (profile(u).fdvalidtype == 0) {
                    store.befriend(me.id, u.id);
                    resp.put("friendflag", 1);
                    notify(u.id);
                } else {
                    Apply apply = new Apply();
                    apply.id = applies.size() + 1;
                    apply.from = me.id;
                    apply.to = u.id;
                    apply.greet = call.param("greet");
                    applies.add(apply);
                    resp.put("friendflag", 0);
                    notify(u.id);
                }
                return Server.ok(resp);
            }
        });
        server.route("/mytio/chat/customerList.tio_x", call -> {
            me(call);
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (this) {
                for (Store.User u : store.users) {
                    if (!String.valueOf(u.robotStatus).equals(call.param("robotStatus"))) continue;
                    list.add(Vip.map("id", String.valueOf(u.id), "nick", u.nick, "avatar", profile(u).avatar));
                }
            }
            // ServiceListResp is an envelope itself
            return Server.ok(Server.ok(list));
        });
        server.route("/mytio/friend/addFriend.tio_x", call -> {
            Store.User me = me(call);
            Store.User u = user(call.param("touid"));
            if (u.robotStatus != Store.CUSTOMER_SERVICE) throw Server.refuse(400, "请发送好友申请");
            store.befriend(me.id, u.id);
            notify(me.id);
            return Server.ok(new LinkedHashMap<>());
        });
        server.route("/mytio/friend/applyList.tio_x", call -> {
            Store.User me = me(call);
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (this) {
                for (int i = applies.size() - 1; i >= 0; i--) {
                    Apply apply = applies.get(i);
                    if (apply.to != me.id) continue;
                    Store.User from = byId(String.valueOf(apply.from));
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("id", apply.id);
                    row.put("uid", from.id);
                    row.put("nick", from.nick);
                    row.put("avatar", profile(from).avatar);
                    row.put("greet", apply.greet);
                    row.put("status", apply.status);
                    // a group's application waits for its owner's consent (leaderagree 1)
                    row.put("groupid", apply.groupid);
                    row.put("gfromuid", apply.gfromuid);
                    row.put("joinmode", apply.groupid > 0 ? 1 : 0);
                    row.put("leaderagree", apply.groupid > 0 ? 1 : 0);
                    list.add(row);
                }
            }
            return Server.ok(list);
        });
        server.route("/mytio/friend/dealApply.tio_x", call -> {
            Store.User me = me(call);
            synchronized (this) {
                Apply apply = apply(call.param("applyid"), me);
                if (!String.valueOf(apply.from).equals(call.param("touid"))) throw Server.refuse(400, "申请不存在");
                if (apply.status != 2) throw Server.refuse(400, "申请已处理");
                apply.status = 1;
                store.befriend(me.id, apply.from);
                notify(apply.from);
            }
            return Server.ok(null);
        });
        // The owner agrees to an application to join his group: the applicant becomes a member.
        server.route("/mytio/group/dealApply.tio_x", call -> {
            Store.User me = me(call);
            synchronized (this) {
                Apply apply = apply(call.param("id"), me);
                if (apply.groupid == 0) throw Server.refuse(400, "申请不存在");
                if (apply.status != 2) throw Server.refuse(400, "申请已处理");
                server.groups.admit(apply.groupid, apply.from, me);
                apply.status = 1;
                notify(apply.from);
            }
            return Server.ok(null);
        });
        server.route("/mytio/friend/ignoreApply.tio_x", call -> {
            Store.User me = me(call);
            synchronized (this) {
                Apply apply = apply(call.param("id"), me);
                if (apply.status != 2) throw Server.refuse(400, "申请已处理");
                apply.status = 3;
            }
            return Server.ok(null);
        });
        server.route("/mytio/friend/delFriend.tio_x", call -> {
            Store.User me = me(call);
            synchronized (this) {
                Store.User u = user(call.param("touid"));
                if (!friends(me, u)) throw Server.refuse(400, "对方不是你的好友");
                Vip.friendDeleted(store, me.id, u.id);
                remarksOf(me.id).remove(u.id);
                notify(u.id);
            }
            return Server.ok(null);
        });
        server.route("/mytio/friend/remark.tio_x", call -> {
            Store.User me = me(call);
            synchronized (this) {
                Store.User u = user(call.param("touid"));
                if (!friends(me, u)) throw Server.refuse(400, "对方不是你的好友");
                remarksOf(me.id).put(u.id, call.param("remarkname").trim());
            }
            return Server.ok(null);
        });
        // UserSearchResp is its own envelope, with a page of users (type 1) or groups (2) in its data.
        server.route("/mytio/search/user.tio_x", call -> {
            Store.User me = me(call);
            String keyword = call.param("keyword").trim();
            List<Map<String, Object>> list = new ArrayList<>();
            if ("1".equals(call.param("type")) && !keyword.isEmpty()) {
                synchronized (this) {
                    for (Store.User u : store.users) {
                        if (u != me && profile(u).searchflag == 1
                                && (String.valueOf(u.id).equals(keyword) || u.nick != null && u.nick.contains(keyword))) {
                            Map<String, Object> row = u.publicInfo();
                            row.put("uid", u.id);
                            row.put("avatar", profile(u).avatar);
                            row.put("friendflag", friends(me, u) ? 1 : 0);
                            list.add(row);
                        }
                    }
                }
            } else if ("2".equals(call.param("type")) && !keyword.isEmpty()) {
                list.addAll(server.groups.search(keyword));
            }
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("list", list);
            page.put("totalRow", list.size());
            Map<String, Object> resp = Server.ok(page);
            resp.put("code", "200");
            return Server.ok(resp);
        });
    }

    private void notify(int uid) {
        Map<String, Object> ntf = new LinkedHashMap<>();
        ntf.put("code", 30);
        server.im.push(uid, USER_SYS_NTF, ntf);
    }

    /** from asks owner to let him into group groupid (shared by gfromuid); one waiting application a group. */
    synchronized void applyToGroup(Store.User from, int owner, int groupid, String name, int gfromuid) {
        for (Apply a : applies) if (a.from == from.id && a.groupid == groupid && a.status == 2) return;
        Apply apply = new Apply();
        apply.id = applies.size() + 1;
        apply.from = from.id;
        apply.to = owner;
        apply.groupid = groupid;
        apply.gfromuid = gfromuid;
        apply.greet = "申请加入群聊 " + name;
        applies.add(apply);
        notify(owner);
    }

    private Apply apply(String id, Store.User to) {
        for (Apply apply : applies) {
            if (String.valueOf(apply.id).equals(id) && apply.to == to.id) return apply;
        }
        throw Server.refuse(400, "申请不存在");
    }

    private void installVerification(Server server) {
        // CertifyIdResp and FaceVerifyResultResp are their own envelopes: code 200 and their data.
        server.route("/mytio/user/getCertifyId.tio_x", call -> {
            me(call);
            String name = call.param("certName").trim();
            String no = call.param("certNo").trim();
            if (name.isEmpty() || !no.matches("\\d{17}[\\dXx]")) {
                return Server.ok(inner(400, "请输入正确的姓名和身份证号", null));
            }
            String certifyId = UUID.randomUUID().toString();
            synchronized (this) {
                certifies.put(certifyId, name + "|" + no);
            }
            return Server.ok(inner(200, "", certifyId));
        });
        // The face check never passes here: the reply names the review that the ID photos go to.
        server.route("/mytio/user/getFaceVerifyResult.tio_x", call -> {
            Store.User me = me(call);
            synchronized (this) {
                if (!certifies.containsKey(call.param("certifyId"))) throw Server.refuse(400, "认证不存在");
                return Server.ok(inner(201, "人脸核验未通过，请上传身份证照片", String.valueOf(me.id)));
            }
        });
        server.route("/mytio/user/manualReview.tio_x", call -> {
            Store.User me = me(call);
            if (!String.valueOf(me.id).equals(call.param("id"))) throw Server.refuse(400, "审核不存在");
            synchronized (this) {
                if (!files.containsKey(call.param("idCardFrontUrl")) || !files.containsKey(call.param("idCardBackUrl"))) {
                    throw Server.refuse(400, "请上传身份证照片");
                }
                // Here a review is only marked as waiting: nothing in this area ever sets
                // realnameflag, so a user's real-name verification never completes.
                profile(me).reviewing = 1;
            }
            return Server.ok(inner(200, "", null));
        });
    }

    private static Map<String, Object> inner(int code, String msg, Object data) {
        Map<String, Object> body = Server.ok(data);
        body.put("ok", code == 200);
        body.put("code", code);
        body.put("msg", msg);
        body.put("result", code == 200);
        return body;
    }
}
