/* Stand-in server: groups, their members and roles, joining, inviting, removing, handing over. */
package standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Groups {
    static final int OWNER = 1, MEMBER = 2, MANAGER = 3;

    static class Member {
        int uid, role;
        String groupnick;
        int msgfreeflag = 2;
        long joined = System.currentTimeMillis();
    }

    static class Group {
        int id;
        String name, intro = "", notice = "", avatar = "";
        // 1 on, anything else off; joinmode 1: joining waits for the owner's consent
        int joinmode = 2, friendflag = 1, forbiddenflag = 2, inviteflag = 1, roleflag = 2, screenshot = 2;
        final Map<Integer, Member> members = new LinkedHashMap<>();
        final Map<Integer, Integer> applies = new LinkedHashMap<>();
    }

    final Map<Integer, Group> groups = new LinkedHashMap<>();
    private final Store store;

    Groups(Store store) {
        this.store = store;
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Store.User me(Server.Call call) {
        if (call.user == null) throw Server.refuse(401, "请先登录");
        return call.user;
    }

    Group group(String id) {
        Group g = groups.get(parse(id));
        if (g == null) throw Server.refuse(400, "群不存在");
        return g;
    }

    static int parse(String number) {
        try {
            return Integer.parseInt(number.trim());
        } catch (NumberFormatException e) {
            throw Server.refuse(400, "参数错误");
        }
    }

    static List<Integer> uids(String list) {
        List<Integer> ids = new ArrayList<>();
        for (String s : list.split(",")) if (!s.trim().isEmpty()) ids.add(parse(s));
        return ids;
    }

    /** The caller's membership; refused when the caller is not in the group. */
    static Member member(Group g, Store.User u) {
        Member m = g.members.get(u.id);
        if (m == null) throw Server.refuse(400, "你不是群成员");
        return m;
    }

    static void owner(Group g, Store.User u) {
        if (member(g, u).role != OWNER) throw Server.refuse(400, "仅群主可以操作");
    }

    Member add(Group g, int uid, int role) {
        Store.User u = user(uid);
        if (u == null) throw Server.refuse(400, "用户不存在");
        Member m = new Member();
        m.uid = uid;
        m.role = role;
        m.groupnick = u.nick == null ? u.loginname : u.nick;
        g.members.put(uid, m);
        g.applies.remove(uid);
        return m;
    }

    Store.User user(int uid) {
        synchronized (store) {
            for (Store.User u : store.users) if (u.id == uid) return u;
        }
        return null;
    }

    Map<String, Object> memberInfo(Member m) {
        return map("uid", m.uid, "nick", m.groupnick, "avatar", "", "grouprole", m.role);
    }

    Map<String, Object> shareInfo(Group g) {
        return map("id", String.valueOf(g.id), "uid", ownerId(g), "name", g.name, "intro", g.intro, "avatar", g.avatar,
                "notice", g.notice, "joinmode", g.joinmode, "joinnum", g.members.size(), "friendflag", g.friendflag);
    }

    static int ownerId(Group g) {
        for (Member m : g.members.values()) if (m.role == OWNER) return m.uid;
        return 0;
    }

    Map<String, Object> info(Group g, Store.User u) {
        Map<String, Object> group = shareInfo(g);
        group.put("id", g.id);
        group.putAll(map("forbiddenflag", g.forbiddenflag, "inviteflag", g.inviteflag, "roleflag", g.roleflag,
                "screenshotpenaltystu", g.screenshot, "supergroupstate", 0));
        Member m = g.members.get(u.id);
        Map<String, Object> user = m == null ? null : map("uid", m.uid, "grouprole", m.role,
                "msgfreeflag", m.msgfreeflag, "groupnick", m.groupnick, "imno", m.uid);
        return map("group", group, "groupuser", user);
    }

    /** A friend as the pickers show him; chatindex is his name's first letter, or "#". */
    Map<String, Object> friend(int uid) {
        Store.User u = user(uid);
        String nick = u.nick == null ? u.loginname : u.nick;
        char first = nick.isEmpty() ? '#' : Character.toUpperCase(nick.charAt(0));
        return map("uid", uid, "nick", nick, "remarkname", "", "avatar", "",
                "chatindex", first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#");
    }

    List<Map<String, Object>> friends(Store.User u, Group except) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int uid : store.friendsOf(u.id)) {
            if (except == null || !except.members.containsKey(uid)) list.add(friend(uid));
        }
        list.sort(Comparator.comparing((Map<String, Object> f) -> (String) f.get("chatindex")).thenComparing(f -> (String) f.get("nick")));
        return list;
    }

    static void install(Server server) {
        Groups gs = new Groups(server.store);
        server.route("/mytio/group/create.tio_x", call -> {
            Store.User u = me(call);
            synchronized (gs) {
                Group g = new Group();
                g.id = 1001 + gs.groups.size();
                gs.add(g, u.id, OWNER);
                for (int uid : uids(call.param("uids"))) {
                    if (!gs.store.friendsOf(u.id).contains(uid)) throw Server.refuse(400, "只能选择好友");
                    gs.add(g, uid, MEMBER);
                }
                if (g.members.size() < 3) throw Server.refuse(400, "至少选择两位好友");
                g.name = call.param("name");
                gs.groups.put(g.id, g);
                return Server.ok(gs.info(g, u).get("group"));
            }
        });
        server.route("/mytio/chat/mailList.tio_x", call -> {
            synchronized (gs) {
                return Server.ok(gs.friends(me(call), null));
            }
        });
        server.route("/mytio/chat/groupList.tio_x", call -> {
            Store.User u = me(call);
            synchronized (gs) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Group g : gs.groups.values()) {
                    Member m = g.members.get(u.id);
                    if (m != null) list.add(map("id", g.id, "avatar", g.avatar, "name", g.name, "joinnum", g.members.size(),
                            "supergroupstate", 0, "grouprole", m.role));
                }
                return Server.ok(list);
            }
        });
        server.route("/mytio/chat/applyGroupFdList.tio_x", call -> {
            Store.User u = me(call);
            synchronized (gs) {
                Group g = gs.group(call.param("groupid"));
                member(g, u);
                return Server.ok(gs.friends(u, g));
            }
        });
        server.route("/mytio/group/info.tio_x", call -> {
            Store.User u = me(call);
            synchronized (gs) {
                return Server.ok(gs.info(gs.group(call.param("groupid")), u));
            }
        });
        server.route("/mytio/group/shareGroupInfo.tio_x", call -> {
            synchronized (gs) {
                return Server.ok(Server.ok(gs.shareInfo(gs.group(call.param("groupid")))));
            }
        });
        server.route("/mytio/group/findGroupUser.tio_x", call -> {
            synchronized (gs) {
                Member m = gs.group(call.param("groupid")).members.get(parse(call.param("uid")));
                return Server.ok(Server.ok(m == null ? null : gs.memberInfo(m)));
            }
        });
        // Joining through a shared group: in at once, or an application when the group checks joiners.
        server.route("/mytio/chat/agreeJoinGroup.tio_x", call -> {
            Store.User u = me(call);
            synchronized (gs) {
                Group g = gs.group(call.param("groupid"));
                if (g.members.containsKey(u.id)) throw Server.refuse(400, "你已在群中");
                if (g.joinmode == 1) {
                    g.applies.put(u.id, call.param("applyuid").isEmpty() ? 0 : parse(call.param("applyuid")));
                    return Server.ok("已申请入群，等待群主审核");
                }
                gs.add(g, u.id, MEMBER);
                return Server.ok("已加入群聊");
            }
        });
        // A page of members, 20 a page, the owner and managers first; searchkey filters by nick.
        server.route("/mytio/group/userList.tio_x", call -> {
            Store.User u = me(call);
            synchronized (gs) {
                Group g = gs.group(call.param("groupid"));
                member(g, u);
                List<Map<String, Object>> list = new ArrayList<>();
                for (int role : new int[]{OWNER, MANAGER, MEMBER}) {
                    for (Member m : g.members.values()) {
                        if (m.role == role && m.groupnick.contains(call.param("searchkey"))) list.add(gs.memberInfo(m));
                    }
                }
                int page = call.param("pageNumber").isEmpty() ? 1 : parse(call.param("pageNumber"));
                int from = Math.min((page - 1) * 20, list.size()), to = Math.min(from + 20, list.size());
                return Server.ok(map("list", list.subList(from, to), "firstPage", page == 1, "lastPage", to == list.size()));
            }
        });
        // Members invite the users they name, unless the owner has turned inviting off.
        server.route("/mytio/chat/searchJoinGroup.tio_x", call -> {
            Store.User u = me(call);
            synchronized (gs) {
                Group g = gs.group(call.param("groupid"));
                if (member(g, u).role == MEMBER && g.inviteflag != 1) throw Server.refuse(400, "群主已关闭成员邀请");
                List<Integer> ids = uids(call.param("uids"));
                if (ids.isEmpty()) throw Server.refuse(400, "请选择好友");
                for (int uid : ids) {
                    if (!gs.store.friendsOf(u.id).contains(uid)) throw Server.refuse(400, "只能邀请好友");
                    if (!g.members.containsKey(uid)) gs.add(g, uid, MEMBER);
                }
                return Server.ok("邀请成功");
            }
        });
        // The owner removes anyone but himself; a manager removes plain members.
        server.route("/mytio/chat/kickGroup.tio_x", call -> {
            Store.User u = me(call);
            synchronized (gs) {
                Group g = gs.group(call.param("groupid"));
                int role = member(g, u).role;
                if (role == MEMBER) throw Server.refuse(400, "仅群主及管理员可以移除成员");
                for (int uid : uids(call.param("uids"))) {
                    Member m = g.members.get(uid);
                    if (m == null) continue;
                    if (m.role == OWNER || role == MANAGER && m.role == MANAGER) throw Server.refuse(400, "无权移除" + m.groupnick);
                    g.members.remove(uid);
                }
                return Server.ok("移除成功");
            }
        });
        server.route("/mytio/chat/changeOwner.tio_x", call -> {
            Store.User u = me(call);
            synchronized (gs) {
                Group g = gs.group(call.param("groupid"));
                owner(g, u);
                Member to = g.members.get(parse(call.param("otheruid")));
                if (to == null || to.uid == u.id) throw Server.refuse(400, "请选择其他群成员");
                to.role = OWNER;
                g.members.get(u.id).role = MEMBER;
                return Server.ok("转让成功");
            }
        });
    }
}
