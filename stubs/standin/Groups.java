/* Stand-in server: groups, their members and roles, joining, inviting, removing, handing over. */
package standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Keeps groups, their members and settings in memory, and serves the group HTTP routes that
 * install registers on the Server. Every route that reads or changes groups holds this instance's
 * lock; join lets go of it before the application is passed to the user area. Roles are 1 owner, 2
 * member and 3 manager. A manager's rights come from the group's power map, checked through can,
 * and super group features from superState, which compares superUntil with the clock. Due timed
 * messages go out on one daemon thread through the IM side's say, as their setter's. Failures are
 * thrown as Server.refuse with a code and a message.
 */
class Groups {
    static final int OWNER = 1, MEMBER = 2, MANAGER = 3;
    /** Sends the timed messages at their time. */
    static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "timed-messages");
        t.setDaemon(true);
        return t;
    });

    static class Member {
        int uid, role;
        String groupnick;
        int msgfreeflag = 2;
        // active: when he last spoke or joined
        long joined = System.currentTimeMillis(), active = joined, forbiddenUntil;
    }

    static class Group {
        int id;
        String name, intro = "", notice = "", avatar = "";
        // 1 on, anything else off; joinmode 1: joining waits for the owner's consent
        int joinmode = 2, friendflag = 1, forbiddenflag = 2, inviteflag = 1, roleflag = 2, screenshot = 2;
        // the end of the paid super group time; 0 when never upgraded
        long superUntil;
        // what managers may do, as ManagerPowerReq names it: 1 yes
        final Map<String, Object> power = map("removemembers", 1, "cleanmessage", 0, "inactivemenbers", 0, "outgomember", 0,
                "customavatar", 0, "timedmessages", 0, "prohibitionmenber", 0, "screenshotpenalty", 0);
        final Map<Integer, Member> members = new LinkedHashMap<>();
        // timed messages: text, who set it, when it was set and when it goes out
        final List<Map<String, Object>> timed = new ArrayList<>();
        // who left: uid, nick, "2" quit or "3" removed, and when
        final List<Map<String, Object>> left = new ArrayList<>();
    }

    final Map<Integer, Group> groups = new LinkedHashMap<>();
    // uploaded group avatars by their path
    final Map<String, byte[]> files = new LinkedHashMap<>();
    private final Store store;
    private final Server server;

    Groups(Server server) {
        this.server = server;
        this.store = server.store;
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
        return m;
    }

    static void leave(Group g, Member m, String type) {
        g.members.remove(m.uid);
        g.left.add(0, map("id", String.valueOf(m.uid), "uid", String.valueOf(m.uid), "groupavator", "", "srcnick", m.groupnick,
                "grouprole", m.role, "type", type, "withdrawalTime", time(System.currentTimeMillis())));
    }

    /** Owners see who left or idles in a super group; managers too when allowed. */
    static void records(Group g, Store.User u) {
        Member m = member(g, u);
        if (!(m.role == OWNER && superState(g) == 1 || m.role == MANAGER && can(g, m, "inactivemenbers"))) {
            throw Server.refuse(400, "该功能为超级群特权功能，请升级超级群使用");
        }
    }

    /**
     * A bizType-1 coupon spent on the group (the VIP area's consumeT): a month more of super group,
     * from its end or from now; only its owner or a manager may spend one on it.
     */
    synchronized void extendSuperGroup(String groupId, Store.User payer) {
        Group g = group(groupId);
        if (member(g, payer).role == MEMBER) throw Server.refuse(400, "仅群主及管理员可以升级超级群");
        long from = Math.max(g.superUntil, System.currentTimeMillis());
        g.superUntil = from + 30 * 86_400_000L;
    }

    /**
     * u joins group groupId (shared by via, 0 for none), or, where it asks for approval, applies to
     * its owner; the message u sees. The application is the user area's, made outside this lock.
     */
    String join(String groupId, Store.User u, int via) {
        Group g;
        synchronized (this) {
            g = group(groupId);
            if (g.members.containsKey(u.id)) throw Server.refuse(400, "你已在群中");
            if (g.joinmode != 1) {
                add(g, u.id, MEMBER);
                return "已加入群聊";
            }
        }
        server.users.applyToGroup(u, ownerId(g), g.id, g.name, via);
        return "已申请入群，等待群主审核";
    }

    /** Whether a nick holds what a member search asks for, in any case. */
    static boolean holds(String nick, String key) {
        return nick.toLowerCase().contains(key.toLowerCase());
    }

    /**
     * Why member uid may not speak in group gid now (muted, or the group muted for all but its owner
     * and managers); null when he may, and he is active from now.
     */
    synchronized String speak(String gid, int uid) {
        Group g = groups.get(parse(gid));
        Member m = g == null ? null : g.members.get(uid);
        if (m == null) return null;
        long now = System.currentTimeMillis();
        if (m.forbiddenUntil > now) return "你已被禁言至 " + time(m.forbiddenUntil);
        if (g.forbiddenflag == 1 && m.role == MEMBER) return "全员禁言中，仅群主和管理员可以发言";
        m.active = now;
        return null;
    }

    /** The groups whose id is keyword or whose name holds it, as the server's search lists them. */
    synchronized List<Map<String, Object>> search(String keyword) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Group g : groups.values()) {
            if (String.valueOf(g.id).equals(keyword) || g.name.toLowerCase().contains(keyword.toLowerCase())) {
                Map<String, Object> row = shareInfo(g);
                row.put("id", g.id);
                row.put("supergroupstate", superState(g));
                list.add(row);
            }
        }
        return list;
    }

    /** The owner or a manager (by) lets uid into group groupId. */
    synchronized void admit(int groupId, int uid, Store.User by) {
        Group g = group(String.valueOf(groupId));
        if (member(g, by).role == MEMBER) throw Server.refuse(400, "仅群主及管理员可以审核");
        if (!g.members.containsKey(uid)) add(g, uid, MEMBER);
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

    /** Page number (from 1) of list, 20 a page, with the count and whether it is the first or last. */
    static Map<String, Object> page(List<?> list, String number) {
        int page = number.isEmpty() ? 1 : Math.max(1, parse(number));
        int from = Math.min((page - 1) * 20, list.size()), to = Math.min(from + 20, list.size());
        return map("list", list.subList(from, to), "count", list.size(), "firstPage", page == 1, "lastPage", to == list.size());
    }

    /** 0 never upgraded, 1 super group, 2 its time is over. */
    static int superState(Group g) {
        return g.superUntil == 0 ? 0 : System.currentTimeMillis() < g.superUntil ? 1 : 2;
    }

    static boolean can(Group g, Member m, String power) {
        return m.role == OWNER || m.role == MANAGER && Integer.valueOf(1).equals(g.power.get(power));
    }

    Map<String, Object> info(Group g, Store.User u) {
        Map<String, Object> group = shareInfo(g);
        String expiry = g.superUntil == 0 ? "" : time(g.superUntil);
        group.put("id", g.id);
        group.putAll(map("forbiddenflag", g.forbiddenflag, "inviteflag", g.inviteflag, "roleflag", g.roleflag,
                "screenshotpenaltystu", g.screenshot, "supergroupstate", superState(g), "supergroupexpirationtime", expiry));
        Member m = g.members.get(u.id);
        Map<String, Object> user = m == null ? null : map("uid", m.uid, "grouprole", m.role,
                "msgfreeflag", m.msgfreeflag, "groupnick", m.groupnick, "imno", m.uid);
        return map("group", group, "groupuser", user, "supergroup", map("expirationtime", expiry), "power", g.power);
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
        Groups gs = new Groups(server);
        server.groups = gs;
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
            List<Map<String, Object>> list;
            synchronized (gs) {
                list = gs.friends(me(call), null);
            }
            for (Map<String, Object> row : list) server.users.putFriend(row, call.user);
            return Server.ok(list);
        });
        server.route("/mytio/chat/groupList.tio_x", call -> {
            Store.User u = me(call);
            synchronized (gs) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Group g : gs.groups.values()) {
                    Member m = g.members.get(u.id);
                    if (m != null) list.add(map("id", g.id, "avatar", g.avatar, "name", g.name, "joinnum", g.members.size(),
                            "supergroupstate", superState(g), "grouprole", m.role));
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
        // One setting of the group: its profile by the owner and managers, its rules by the owner.
        server.route("/mytio/group/update.tio_x", call -> {
            Store.User u = me(call);
            synchronized (gs) {
                Group g = gs.group(call.param("groupid"));
                Member m = member(g, u);
                String key = call.param("key"), value = call.param("value");
                int flag = "1".equals(value) ? 1 : 2;
                switch (key) {
                    case "name":
                    case "intro":
                    case "roleflag":
                        if (m.role == MEMBER) throw Server.refuse(400, "仅群主及管理员可以修改");
                        if (key.equals("name")) g.name = value;
                        else if (key.equals("intro")) g.intro = value;
                        else g.roleflag = flag;
                        break;
                    case "screenshot":
                        if (superState(g) != 1) throw Server.refuse(400, "该功能为超级群特权功能，请升级超级群使用");
                        if (!can(g, m, "screenshotpenalty")) throw Server.refuse(400, "暂无权限");
                        g.screenshot = flag;
                        break;
                    case "groupnick":
                        m.groupnick = value;
                        break;
                    case "avatar":
                        if (superState(g) != 1) throw Server.refuse(400, "该功能为超级群特权功能，请升级超级群使用");
                        if (!can(g, m, "customavatar")) throw Server.refuse(400, "暂无权限");
                        g.avatar = value;
                        break;
                    case "forbiddenflag":
                    case "joinmode":
                    case "friendflag":
                    case "inviteflag":
                        owner(g, u);
                        if (key.equals("forbiddenflag")) g.forbiddenflag = flag;
                        else if (key.equals("joinmode")) g.joinmode = flag;
                        else if (key.equals("friendflag")) g.friendflag = flag;
                        else g.inviteflag = flag;
                        break;
                    default:
                        throw Server.refuse(400, "参数错误");
                }
                return Server.ok("修改成功");
            }
        });
        server.route("/mytio/group/updatesuperGroupAvatar.tio_x", call -> {
            me(call);
            byte[] file = call.files.get("uploadFile");
            if (file == null) throw Server.refuse(400, "请选择图片");
            synchronized (gs) {
                String url = "/upload/group/" + (gs.files.size() + 1) + ".jpg";
                gs.files.put(url, file);
                return Server.ok(map("url", url, "size", String.valueOf(file.length)));
            }
        });
        server.route("/mytio/group/modifyNotice.tio_x", call -> {
            Store.User u = me(call);
            synchronized (gs) {
                Group g = gs.group(call.param("groupid"));
                if (member(g, u).role == MEMBER) throw Server.refuse(400, "仅群主及管理员可以修改");
                g.notice = call.param("notice");
                return Server.ok(null);
            }
        });
        server.route("/mytio/group/msgFree.tio_x", call -> {
            Store.User u = me(call);
            synchronized (gs) {
                member(gs.group(call.param("groupid")), u).msgfreeflag = "1".equals(call.param("msgfreeflag")) ? 1 : 2;
                return Server.ok(null);
            }
        });
        // The owner names up to three managers (grouprole 3) or takes the role back (2).
        server.route("/mytio/group/multiplemanager.tio_x", call -> {
            Store.User u = me(call);
            synchronized (gs) {
                Group g = gs.group(call.param("groupid"));
                owner(g, u);
                int role = "3".equals(call.param("grouprole")) ? MANAGER : MEMBER;
                List<Member> chosen = new ArrayList<>();
                for (int uid : uids(call.param("uids"))) {
                    Member m = g.members.get(uid);
                    if (m == null || m.role == OWNER) throw Server.refuse(400, "请选择群成员");
                    chosen.add(m);
                }
                int managers = 0;
                for (Member m : g.members.values()) if (m.role == MANAGER || role == MANAGER && chosen.contains(m)) managers++;
                if (managers > 3) return Server.ok(map("ok", false, "code", 400, "msg", "设置管理员数量超出上限"));
                for (Member m : chosen) m.role = role;
                return Server.ok(Server.ok(null));
            }
        });
        server.route("/mytio/group/managerList.tio_x", call -> {
            Store.User u = me(call);
            synchronized (gs) {
                Group g = gs.group(call.param("groupid"));
                member(g, u);
                List<Map<String, Object>> list = new ArrayList<>();
                for (Member m : g.members.values()) {
                    if (m.role == MANAGER && holds(m.groupnick, call.param("searchkey"))) {
                        list.add(map("uid", String.valueOf(m.uid), "groupid", String.valueOf(g.id), "groupavator", "",
                                "groupnick", m.groupnick, "grouprole", m.role));
                    }
                }
                return Server.ok(Server.ok(list));
            }
        });
        // The administrators screen's help: what managers are and what the owner lets them do.
        server.route("/appinsert/managerhelp.html", call -> new Server.Page("<html><body><h3>管理员说明</h3>"
                + "<p>群主可以设置至多3名管理员。管理员可以修改群名称、群简介和群公告，并按群主在权限设置中的选择移除成员、禁言成员、"
                + "查看不活跃和退群成员、设置群头像和定时消息。</p></body></html>"));
        server.route("/mytio/group/managerPower.tio_x", call -> {
            Store.User u = me(call);
            synchronized (gs) {
                Group g = gs.group(call.param("groupid"));
                owner(g, u);
                for (String key : new ArrayList<>(g.power.keySet())) g.power.put(key, "1".equals(call.param(key)) ? 1 : 0);
                return Server.ok(Server.ok(null));
            }
        });
        // Mutes members for a number of seconds (mode 1) or lets them speak again (mode 2).
        server.route("/mytio/group/forbidden.tio_x", call -> {
            Store.User u = me(call);
            synchronized (gs) {
                Group g = gs.group(call.param("groupid"));
                Member me = member(g, u);
                if (!can(g, me, "prohibitionmenber")) throw Server.refuse(400, "暂无权限");
                long until = "2".equals(call.param("mode")) ? 0 : System.currentTimeMillis() + 1000L * parse(call.param("duration"));
                for (int uid : uids(call.param("uids"))) {
                    Member m = g.members.get(uid);
                    if (m == null) continue;
                    if (m.role == OWNER || m.role == MANAGER && me.role != OWNER) throw Server.refuse(400, "不能禁言" + m.groupnick);
                    m.forbiddenUntil = until;
                }
                return Server.ok(null);
            }
        });
        server.route("/mytio/group/forbiddenList.tio_x", call -> {
            Store.User u = me(call);
            synchronized (gs) {
                Group g = gs.group(call.param("groupid"));
                if (!can(g, member(g, u), "prohibitionmenber")) throw Server.refuse(400, "暂无权限");
                List<Map<String, Object>> list = new ArrayList<>();
                for (Member m : g.members.values()) {
                    if (m.forbiddenUntil > System.currentTimeMillis() && holds(m.groupnick, call.param("searchkey"))) {
                        list.add(map("uid", m.uid, "avatar", "", "name", m.groupnick, "content", "禁言至 " + time(m.forbiddenUntil)));
                    }
                }
                return Server.ok(page(list, call.param("pageNumber")));
            }
        });
        server.route("/mytio/group/quit.tio_x", call -> {
            Store.User u = me(call);
            synchronized (gs) {
                Group g = gs.group(call.param("groupid"));
                Member m = member(g, u);
                if (m.role == OWNER) throw Server.refuse(400, "群主请先转让群主");
                leave(g, m, "2");
                return Server.ok("已退出群聊");
            }
        });
        server.route("/mytio/group/disband.tio_x", call -> {
            Store.User u = me(call);
            synchronized (gs) {
                Group g = gs.group(call.param("groupid"));
                owner(g, u);
                if (superState(g) != 1) throw Server.refuse(400, "该功能为超级群特权功能，请升级超级群使用");
                gs.groups.remove(g.id);
                return Server.ok("群聊已解散");
            }
        });
        // Members silent for the last days ("3", "7", "30"), longest silent first.
        server.route("/mytio/group/inactiveUsers.tio_x", call -> {
            Store.User u = me(call);
            synchronized (gs) {
                Group g = gs.group(call.param("groupid"));
                records(g, u);
                long since = System.currentTimeMillis() - 86_400_000L * parse(call.param("days"));
                List<Member> idle = new ArrayList<>();
                for (Member m : g.members.values()) if (m.active < since) idle.add(m);
                idle.sort(Comparator.comparingLong(m -> m.active));
                List<Map<String, Object>> list = new ArrayList<>();
                for (Member m : idle) {
                    list.add(map("id", String.valueOf(m.uid), "uid", String.valueOf(m.uid), "groupavator", "", "srcnick", m.groupnick,
                            "grouprole", m.role, "withdrawalTime", time(m.active)));
                }
                return Server.ok(Server.ok(page(list, call.param("pageNumber")).get("list")));
            }
        });
        // Who left: type "2" those who quit, "3" those removed; latest first.
        server.route("/mytio/group/leaveUsers.tio_x", call -> {
            Store.User u = me(call);
            synchronized (gs) {
                Group g = gs.group(call.param("groupid"));
                records(g, u);
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> l : g.left) if (l.get("type").equals(call.param("type"))) list.add(l);
                return Server.ok(Server.ok(page(list, call.param("pageNumber")).get("list")));
            }
        });
        // A super group's owner, or a manager allowed to, sets a message to go out at a later time.
        server.route("/mytio/group/saveTimedMsg.tio_x", call -> {
            Store.User u = me(call);
            synchronized (gs) {
                Group g = gs.group(call.param("groupid"));
                if (superState(g) != 1) throw Server.refuse(400, "该功能为超级群特权功能，请升级超级群使用");
                if (!can(g, member(g, u), "timedmessages")) throw Server.refuse(400, "暂无权限");
                if (call.param("text").trim().isEmpty()) throw Server.refuse(400, "请输入消息内容");
                long deal;
                try {
                    deal = new SimpleDateFormat("yyyy-M-d  H:m:ss").parse(call.param("dealtime")).getTime();
                } catch (java.text.ParseException e) {
                    throw Server.refuse(400, "发送时间格式错误");
                }
                if (deal <= System.currentTimeMillis()) throw Server.refuse(400, "发送时间须晚于当前时间");
                Map<String, Object> msg = map("id", String.valueOf(g.timed.size() + 1), "uid", u.id, "groupid", String.valueOf(g.id),
                        "groupName", g.name, "text", call.param("text"), "createtime", time(System.currentTimeMillis()), "dealtime", time(deal),
                        "status", 1, "avatar", "");
                g.timed.add(msg);
                g.timed.sort(Comparator.comparing(m -> (String) m.get("dealtime")));
                // at its time it goes into the group's chat as its setter's (status 2: sent)
                TIMER.schedule(() -> {
                    synchronized (gs) {
                        msg.put("status", 2);
                    }
                    server.im.say(u, "-" + g.id, (String) msg.get("text"));
                }, deal - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
                return Server.ok(map("ok", true, "code", 200, "result", true, "msg", "定时消息已设置", "data", null));
            }
        });
        server.route("/mytio/group/timedMsgList.tio_x", call -> {
            Store.User u = me(call);
            synchronized (gs) {
                Group g = gs.group(call.param("groupid"));
                member(g, u);
                return Server.ok(Server.ok(page(g.timed, call.param("pageNumber")).get("list")));
            }
        });
        server.route("/mytio/group/atGroupUserList.tio_x", call -> {
            Store.User u = me(call);
            synchronized (gs) {
                Group g = gs.group(call.param("groupid"));
                member(g, u);
                List<Map<String, Object>> list = new ArrayList<>();
                for (Member m : g.members.values()) {
                    if (m.uid != u.id && holds(m.groupnick, call.param("searchkey"))) {
                        list.add(map("uid", m.uid, "nick", m.groupnick, "avatar", "", "remarkname", "", "srcnick", m.groupnick));
                    }
                }
                return Server.ok(list);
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
            String via = call.param("applyuid");
            return Server.ok(gs.join(call.param("groupid"), me(call), via.isEmpty() ? 0 : parse(via)));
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
                        if (m.role == role && holds(m.groupnick, call.param("searchkey"))) list.add(gs.memberInfo(m));
                    }
                }
                return Server.ok(page(list, call.param("pageNumber")));
            }
        });
        // Members invite the users they name, unless the owner has turned inviting off; one who found
        // the group by searching names himself alone, and joins as through a shared group.
        server.route("/mytio/chat/searchJoinGroup.tio_x", call -> {
            Store.User u = me(call);
            if (uids(call.param("uids")).equals(List.of(u.id))) return Server.ok(gs.join(call.param("groupid"), u, 0));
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
                if (!can(g, g.members.get(u.id), "removemembers")) throw Server.refuse(400, "仅群主及管理员可以移除成员");
                for (int uid : uids(call.param("uids"))) {
                    Member m = g.members.get(uid);
                    if (m == null) continue;
                    if (m.role == OWNER || role == MANAGER && m.role == MANAGER) throw Server.refuse(400, "无权移除" + m.groupnick);
                    leave(g, m, "3");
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
