/*
 * Stand-in server: the IM side. TCP on 127.0.0.1 (port from the setting "standin.im", default
 * 18081). A frame is a 4-byte big-endian length of what follows, a 2-byte command and a UTF-8 JSON
 * body; the commands are numbered as the app's ImPacket numbers its bodies. A connection belongs
 * to the user whose HTTP session cookie its handshake presents. Messages are kept per chat link and
 * pushed to the link's online members. A group's name and members come from the group area's
 * "/mytio/group/info.tio_x" (its "groupuser" is the caller's membership). A call's signals go
 * between its two users; a call to an unknown, offline or busy user ends at once, saying why.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Listens on loopback TCP with one thread per connection, and registers chat HTTP routes on the
 * Server. A connection's first frame must be a handshake with a session cookie; any other first
 * frame, or an unknown cookie, gets a failed reply and ends the connection. A group's chat link is
 * "-" plus its id; a private chat gets a number handed out per pair of users. Group membership is
 * read back through the group area's info route with server.invoke, so listing a group's members
 * asks once per known user. Messages, unread counts, clears and calls live in maps guarded by the
 * Im lock, and a push goes to every connection of its user.
 */
class Im {
    static final short HANDSHAKE = 0, HANDSHAKE_RESP = 1, HEARTBEAT = 2, GROUP_CHAT = 3, FRIEND_CHAT = 4,
            MSG_NTF = 5, CHAT_INFO = 6, CHAT_INFO_RESP = 7, HISTORY = 8, GROUP_MSGS = 9, FRIEND_MSGS = 10,
            CHAT_LIST = 11, CHAT_LIST_RESP = 12, MSG_TOP = 13, MSG_TOP_RESP = 14;
    /** Call signalling, numbered from 100 as the app's ImPacket numbers its call bodies. */
    static final short CALL_INVITE = 100, CALL_CANCEL = 101, CALL_REPLY_REQ = 102, CALL_REPLY = 103, CALL_END = 104;
    private static final int PAGE = 20;
    private static final Gson GSON = new Gson();

    private final Server server;
    private final ServerSocket listener;
    private final List<Conn> online = new CopyOnWriteArrayList<>();
    /** Messages by chat link id, oldest first. */
    final Map<String, List<Map<String, Object>>> messages = new HashMap<>();
    /** Private chat links: id -> the two uids, and "low:high" uid -> id. */
    private final Map<String, int[]> pairs = new HashMap<>();
    private final Map<String, String> pairIds = new HashMap<>();
    /** Each user's conversations: chat link id -> unread count. */
    private final Map<Integer, Map<String, Integer>> chats = new HashMap<>();
    private long lastMid;
    /** Calls ringing or under way: each side's uid -> the other's. */
    private final Map<Integer, Integer> calls = new HashMap<>();
    /** The last mid each user cleared per chat link ("uid:link"): he sees only later messages. */
    private final Map<String, Long> cleared = new HashMap<>();
    /** Each user's chat background per chat link ("uid:link"). */
    final Map<String, String> backgrounds = new HashMap<>();
    /** Each user's other settings of a chat link ("uid:link:key": screenshot, cleartime, msgfreeflag). */
    final Map<String, Integer> items = new HashMap<>();
    /** Merge-forwarded records by id: the title and the messages, oldest first, as they were forwarded. */
    final Map<String, Object[]> records = new HashMap<>();

    private Im(Server server) throws IOException {
        this.server = server;
        listener = new ServerSocket(Integer.getInteger("standin.im", 18081), 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            try {
                while (true) {
                    Conn conn = new Conn(listener.accept());
                    new Thread(conn::serve, "im-conn").start();
                }
            } catch (IOException closed) {
                // stop() closed the listener
            }
        }, "im-accept");
        accept.setDaemon(true);
        accept.start();
    }

    static Im install(Server server) throws IOException {
        Im im = new Im(server);
        server.route("/mytio/chat/actChat.tio_x", call -> {
            if (call.user == null) throw Server.refuse(401, "请先登录");
            String link = call.param("groupid").isEmpty() ? im.friendLink(call.user, call.param("touid")) : im.groupLink(call.user, call.param("groupid"));
            im.activate(call.user.id, link, 0);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("chatlinkid", link);
            return Server.ok(data);
        });
        // Unpins (type "del"); the chat's online members get its pins anew. The reply's own envelope is in data.
        server.route("/mytio/chat/operMsgTop.tio_x", call -> {
            String link = call.param("chatlinkid");
            List<Store.User> members = call.user == null ? new ArrayList<>() : im.members(call.user, link);
            if (members.isEmpty() || !"del".equals(call.param("type"))) throw Server.refuse(400, "参数错误");
            List<Map<String, Object>> pins = server.store.pins.getOrDefault(link, new ArrayList<>());
            if (!pins.removeIf(pin -> pin.get("id").equals(call.param("id")))) throw Server.refuse(400, "置顶消息不存在");
            for (Store.User u : members) im.push(u.id, MSG_TOP_RESP, im.pins(link));
            Map<String, Object> resp = Server.ok(null);
            resp.put("msg", "已取消置顶");
            return Server.ok(resp);
        });
        server.route("/mytio/chat/MsgMergeList.tio_x", call -> {
            if (call.user == null) throw Server.refuse(401, "请先登录");
            Object[] record;
            synchronized (im) {
                record = im.records.get(call.param("mergeForward"));
            }
            if (record == null) throw Server.refuse(400, "聊天记录不存在");
            // newest first, as the other message lists
            List<Object> msgs = new ArrayList<>((List<?>) record[1]);
            Collections.reverse(msgs);
            Map<String, Object> list = Server.ok(msgs);
            list.put("msg", record[0]);
            return Server.ok(list);
        });
        server.route("/mytio/chat/msgFreeFlag.tio_x", call -> {
            if (call.user == null) throw Server.refuse(401, "请先登录");
            String link = im.friendLink(call.user, call.param("touid"));
            synchronized (im) {
                im.items.put(call.user.id + ":" + link + ":msgfreeflag", "1".equals(call.param("msgfreeflag")) ? 1 : 2);
            }
            return Server.ok(null);
        });
        // One user's action on a chat (id): "clear" empties its messages for him; "blacklist" (id: a
        // user) puts that user on his blacklist (flag 1) or takes him off it.
        server.route("/mytio/chat/oper.tio_x", call -> {
            if (call.user == null) throw Server.refuse(401, "请先登录");
            String id = call.param("id");
            switch (call.param("oper")) {
                case "clear":
                    if (im.members(call.user, id).isEmpty()) throw Server.refuse(400, "会话不存在");
                    synchronized (im) {
                        im.cleared.put(call.user.id + ":" + id, im.lastMid);
                    }
                    return Server.ok("已清空");
                case "blacklist":
                    Store.User peer = im.userById(id);
                    if (peer == null) throw Server.refuse(400, "用户不存在");
                    if ("1".equals(call.param("flag"))) {
                        server.store.blacklistOf(call.user.id).add(peer.id);
                    } else {
                        server.store.blacklistOf(call.user.id).remove(peer.id);
                    }
                    return Server.ok("");
                default:
                    throw Server.refuse(400, "参数错误");
            }
        });
        // A group's messages, latest first: by sender (uid), by day (a keyword "y-M-d") or by text.
        server.route("/mytio/chat/findGroupMsgByParams.tio_x", call -> {
            String day = im.day(call.param("keyword")), keyword = call.param("keyword").toLowerCase();
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> m : im.groupMessages(call)) {
                if (!call.param("uid").isEmpty() && !call.param("uid").equals(String.valueOf(m.get("f")))) continue;
                if (day != null ? !((String) m.get("t")).startsWith(day) : !((String) m.get("c")).toLowerCase().contains(keyword)) continue;
                found.add(0, m);
            }
            int size = call.param("pageSize").isEmpty() ? PAGE : Integer.parseInt(call.param("pageSize"));
            return Server.ok(Server.ok(found.subList(0, Math.min(size, found.size()))));
        });
        // The days from startTime to endTime ("y-M-d H:m:s") on which the group has messages.
        server.route("/mytio/chat/findGroupMsgCount.tio_x", call -> {
            String from = im.time(call.param("startTime")), to = im.time(call.param("endTime"));
            List<Map<String, Object>> days = new ArrayList<>();
            for (Map<String, Object> m : im.groupMessages(call)) {
                String t = (String) m.get("t"), day = t.substring(0, 10);
                if (t.compareTo(from) >= 0 && t.compareTo(to) <= 0 && (days.isEmpty() || !day.equals(days.get(days.size() - 1).get("days")))) {
                    Map<String, Object> d = new LinkedHashMap<>();
                    d.put("days", day);
                    days.add(d);
                }
            }
            return Server.ok(days);
        });
        return im;
    }

    /** The messages of the call's group "groupid", oldest first; refused to one not in it. */
    private List<Map<String, Object>> groupMessages(Server.Call call) {
        if (call.user == null) throw Server.refuse(401, "请先登录");
        return visible(call.user.id, groupLink(call.user, call.param("groupid")));
    }

    /** link's messages that user uid has not cleared, by hand or by time (cleartime days), oldest first. */
    private synchronized List<Map<String, Object>> visible(int uid, String link) {
        long from = cleared.getOrDefault(uid + ":" + link, 0L);
        int days = items.getOrDefault(uid + ":" + link + ":cleartime", 0);
        String since = days > 0 ? Groups.time(System.currentTimeMillis() - days * 86_400_000L) : "";
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> m : messages.getOrDefault(link, new ArrayList<>())) {
            if (Long.parseLong((String) m.get("mid")) > from && ((String) m.get("t")).compareTo(since) >= 0) list.add(m);
        }
        return list;
    }

    /** "y-M-d H:m:s" as the messages' "yyyy-MM-dd HH:mm:ss". */
    private String time(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new SimpleDateFormat("y-M-d H:m:s").parse(time));
        } catch (java.text.ParseException e) {
            throw Server.refuse(400, "参数错误");
        }
    }

    /** A keyword "y-M-d" as "yyyy-MM-dd"; null when it is no day. */
    private String day(String keyword) {
        return keyword.matches("\\d{4}-\\d{1,2}-\\d{1,2}") ? time(keyword + " 0:0:0").substring(0, 10) : null;
    }

    void stop() {
        try {
            listener.close();
        } catch (IOException ignored) {
        }
        for (Conn conn : online) conn.close();
    }

    /** Sends body to every connection of user uid. */
    public void push(int uid, short command, Object body) {
        for (Conn conn : online) {
            if (conn.user.id == uid) conn.send(command, body);
        }
    }

    private String groupLink(Store.User user, String gid) {
        if (member(group(user, gid)) == null) throw Server.refuse(400, "你不在该群中");
        return "-" + gid;
    }

    private synchronized String friendLink(Store.User user, String touid) {
        Store.User peer = userById(touid);
        if (peer == null) throw Server.refuse(400, "用户不存在");
        String key = Math.min(user.id, peer.id) + ":" + Math.max(user.id, peer.id);
        String link = pairIds.get(key);
        if (link == null) {
            link = String.valueOf(pairs.size() + 1);
            pairIds.put(key, link);
            pairs.put(link, new int[]{user.id, peer.id});
        }
        return link;
    }

    private Store.User userById(String uid) {
        synchronized (server.store) {
            for (Store.User u : server.store.users) {
                if (String.valueOf(u.id).equals(uid)) return u;
            }
        }
        return null;
    }

    /** The group area's info of group gid as user sees it; null when it has none. */
    private JsonObject group(Store.User user, String gid) {
        Map<String, String> params = new HashMap<>();
        params.put("userflag", "1");
        params.put("groupid", gid);
        try {
            JsonElement data = GSON.toJsonTree(server.invoke("/mytio/group/info.tio_x", user, params)).getAsJsonObject().get("data");
            return data != null && data.isJsonObject() ? data.getAsJsonObject() : null;
        } catch (Exception refused) {
            return null;
        }
    }

    /** The caller's membership in a group's info; null when not a member. */
    private static JsonObject member(JsonObject group) {
        JsonElement user = group == null ? null : group.get("groupuser");
        return user != null && user.isJsonObject() ? user.getAsJsonObject() : null;
    }

    /** The users who may read link, as user sees them; empty when user is not one of them. */
    private List<Store.User> members(Store.User user, String link) {
        List<Store.User> members = new ArrayList<>();
        if (link.startsWith("-")) {
            if (member(group(user, link.substring(1))) == null) return members;
            List<Store.User> users;
            synchronized (server.store) {
                users = new ArrayList<>(server.store.users);
            }
            for (Store.User u : users) {
                if (member(group(u, link.substring(1))) != null) members.add(u);
            }
        } else {
            int[] pair;
            synchronized (this) {
                pair = pairs.get(link);
            }
            if (pair != null && (pair[0] == user.id || pair[1] == user.id)) {
                members.add(userById(String.valueOf(pair[0])));
                // one's own chat (from one's own profile) has one member
                if (pair[1] != pair[0]) members.add(userById(String.valueOf(pair[1])));
            }
        }
        return members;
    }

    private synchronized void activate(int uid, String link, int unread) {
        chats.computeIfAbsent(uid, k -> new LinkedHashMap<>()).merge(link, unread, Integer::sum);
    }

    /** A message's summary by its ct (1 text, 3 file, 6 image, 9 card), and the field that holds the content. */
    private static final Map<Integer, String[]> KINDS = new HashMap<>();

    static {
        KINDS.put(3, new String[]{"[文件]", "fc"});
        KINDS.put(6, new String[]{"[图片]", "ic"});
        KINDS.put(9, new String[]{"[名片]", "cardc"});
    }

    /** A new message of user's: its mid, sender and time. */
    private synchronized Map<String, Object> stamped(Store.User user) {
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("mid", String.valueOf(++lastMid));
        msg.put("f", user.id);
        msg.put("t", Groups.time(System.currentTimeMillis()));
        return msg;
    }

    /** Stores a message of user's in link: its mid, sender and time, then fields. */
    synchronized Map<String, Object> keep(Store.User user, String link, Map<String, Object> fields) {
        Map<String, Object> msg = stamped(user);
        msg.put("nick", user.nick);
        msg.putAll(fields);
        messages.computeIfAbsent(link, k -> new ArrayList<>()).add(msg);
        return msg;
    }

    /** Stores a message of user's in link, its ct and content as sent, and pushes it to the link's online members. */
    private void chat(Store.User user, String link, JsonObject body) {
        String text = str(body, "c");
        int ct = body.has("ct") ? body.get("ct").getAsInt() : 1;
        String[] kind = KINDS.get(ct);
        List<Store.User> members = members(user, link);
        if ((kind == null ? ct != 1 || text.trim().isEmpty() : !body.has(kind[1])) || members.isEmpty()) return;
        boolean group = link.startsWith("-");
        String refused = group ? server.groups.speak(link.substring(1), user.id) : null;
        if (refused != null) {
            tip(user, link, refused);
            return;
        }
        Store.User peer = members.get(members.get(0) == user ? members.size() - 1 : 0);
        if (!group && server.users.refusesStranger(peer, user)) {
            tip(user, link, "对方不接收陌生人消息，请先添加好友");
            return;
        }
        // a private chat's other member who blacklisted the sender gets nothing
        if (!group && server.store.blacklistOf(peer.id).contains(user.id)) return;
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("ct", ct);
        fields.put("c", text);
        fields.put("resume", kind == null ? text : kind[0]);
        if (kind != null) fields.put(kind[1], body.get(kind[1]));
        fields.put("at", str(body, "at"));
        Map<String, Object> msg = keep(user, link, fields);
        Map<String, Object> ntf = new LinkedHashMap<>(msg);
        ntf.put("chatlinkid", link);
        for (Store.User u : members) {
            activate(u.id, link, u == user ? 0 : 1);
            push(u.id, MSG_NTF, ntf);
        }
    }

    /** Tells user alone, in link, why his message went nowhere: a system tip that is not kept. */
    void tip(Store.User user, String link, String text) {
        Map<String, Object> ntf = stamped(user);
        ntf.put("ct", 1);
        ntf.put("c", text);
        ntf.put("resume", text);
        ntf.put("sendbysys", 1);
        ntf.put("chatlinkid", link);
        push(user.id, MSG_NTF, ntf);
    }

    /** user says text in link as his client would: a timed message going out. */
    void say(Store.User user, String link, String text) {
        JsonObject body = new JsonObject();
        body.addProperty("c", text);
        chat(user, link, body);
    }

    /** What a conversation shows: its name and, for a group, its size and the caller's standing. */
    private Map<String, Object> info(Store.User user, String link) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", link);
        data.put("chatBackground", backgrounds.get(user.id + ":" + link));
        for (String key : new String[]{"screenshot", "cleartime", "msgfreeflag"}) {
            data.put(key, items.getOrDefault(user.id + ":" + link + ":" + key, 0));
        }
        if (link.startsWith("-")) {
            JsonObject group = group(user, link.substring(1));
            if (group == null) return null;
            JsonObject g = group.getAsJsonObject("group");
            data.put("name", str(g, "name"));
            data.put("joinnum", g.get("joinnum").getAsInt());
            data.put("supergroupstate", g.has("supergroupstate") ? g.get("supergroupstate").getAsInt() : 0);
            data.put("bizid", link.substring(1));
            data.put("linkflag", member(group) != null ? 1 : 0);
            data.put("grouprole", member(group) != null ? member(group).get("grouprole").getAsInt() : 0);
        } else {
            List<Store.User> members = members(user, link);
            if (members.isEmpty()) return null;
            Store.User peer = members.get(members.get(0) == user ? members.size() - 1 : 0);
            data.put("name", peer.nick);
            data.put("joinnum", 2);
            data.put("bizid", String.valueOf(peer.id));
            data.put("linkflag", 1);
        }
        return data;
    }

    /** A page of link's messages before or after a mid, or the latest page. */
    private Map<String, Object> history(Store.User user, JsonObject body) {
        String link = str(body, "chatlinkid");
        List<Map<String, Object>> page = new ArrayList<>();
        if (!members(user, link).isEmpty()) {
            synchronized (this) {
                List<Map<String, Object>> all = visible(user.id, link);
                int from = 0, to = all.size();
                for (int i = 0; i < all.size(); i++) {
                    long mid = Long.parseLong((String) all.get(i).get("mid"));
                    if (!str(body, "before").isEmpty() && mid >= Long.parseLong(str(body, "before")) && to == all.size()) to = i;
                    if (!str(body, "after").isEmpty() && mid <= Long.parseLong(str(body, "after"))) from = i + 1;
                }
                if (str(body, "after").isEmpty()) from = Math.max(from, to - PAGE);
                page.addAll(all.subList(from, Math.min(to, from + PAGE)));
            }
        }
        Map<String, Object> resp = new LinkedHashMap<>();
        resp.put("chatlinkid", link);
        resp.put("data", page);
        return resp;
    }

    /** The pins of link, as WxMsgTopResp. */
    private Map<String, Object> pins(String link) {
        Map<String, Object> resp = new LinkedHashMap<>();
        resp.put("chatlinkid", link);
        resp.put("data", server.store.pins.getOrDefault(link, new ArrayList<>()));
        return resp;
    }

    private Map<String, Object> chatList(Store.User user) {
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Integer> mine;
        synchronized (this) {
            mine = new LinkedHashMap<>(chats.getOrDefault(user.id, new LinkedHashMap<>()));
        }
        for (Map.Entry<String, Integer> e : mine.entrySet()) {
            Map<String, Object> data = info(user, e.getKey());
            if (data == null) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("chatlinkid", e.getKey());
            item.put("chatmode", e.getKey().startsWith("-") ? 2 : 1);
            item.put("bizid", data.get("bizid"));
            item.put("name", data.get("name"));
            item.put("notreadcount", e.getValue());
            synchronized (this) {
                List<Map<String, Object>> msgs = visible(user.id, e.getKey());
                if (!msgs.isEmpty()) {
                    item.put("msgresume", msgs.get(msgs.size() - 1).get("resume"));
                    item.put("sendtime", msgs.get(msgs.size() - 1).get("t"));
                    item.put("mid", Long.parseLong((String) msgs.get(msgs.size() - 1).get("mid")));
                }
            }
            item.put("grouprole", data.get("grouprole"));
            list.add(item);
        }
        list.sort((a, b) -> Long.compare((Long) b.getOrDefault("mid", 0L), (Long) a.getOrDefault("mid", 0L)));
        for (Map<String, Object> item : list) item.remove("mid");
        Map<String, Object> resp = new LinkedHashMap<>();
        resp.put("data", list);
        return resp;
    }

    /**
     * Starts user's call to body's touid: the callee gets the invite, the caller word that they were
     * asked to answer; or the caller gets the call's end with the reason.
     */
    private void invite(Store.User user, JsonObject body) {
        Store.User peer = userById(str(body, "touid"));
        boolean reachable = peer != null && online.stream().anyMatch(c -> c.user.id == peer.id);
        String refusal = peer == null ? "用户不存在" : !reachable ? "对方不在线" : null;
        synchronized (this) {
            if (refusal == null && (calls.containsKey(user.id) || calls.containsKey(peer.id))) refusal = "对方忙线中";
            if (refusal == null) {
                calls.put(user.id, peer.id);
                calls.put(peer.id, user.id);
            }
        }
        Map<String, Object> ntf = new LinkedHashMap<>();
        if (refusal != null) {
            ntf.put("msg", refusal);
            push(user.id, CALL_END, ntf);
            return;
        }
        ntf.put("touid", peer.id);
        push(user.id, CALL_REPLY_REQ, ntf);
        ntf.put("type", body.get("type").getAsInt());
        ntf.put("fromuid", user.id);
        ntf.put("fromnick", user.nick);
        push(peer.id, CALL_INVITE, ntf);
    }

    /** Passes user's reply, cancel or end to the other side of their call; all but an acceptance end it. */
    private void signal(Store.User user, short command, JsonObject body) {
        boolean accepted = command == CALL_REPLY && body.get("result").getAsInt() == 1;
        Integer peer;
        synchronized (this) {
            peer = calls.get(user.id);
            if (peer == null) return;
            if (!accepted) {
                calls.remove(user.id);
                calls.remove(peer);
            }
        }
        Map<String, Object> ntf = new LinkedHashMap<>();
        if (command == CALL_REPLY) ntf.put("result", body.get("result").getAsInt());
        ntf.put("msg", accepted ? "" : command == CALL_REPLY ? "对方已拒绝" : command == CALL_CANCEL ? "对方已取消" : "对方已挂断");
        push(peer, command, ntf);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** One client's connection: read frames, answer them. */
    private class Conn {
        final Socket socket;
        DataOutputStream out;
        Store.User user;

        Conn(Socket socket) {
            this.socket = socket;
        }

        void serve() {
            try {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                out = new DataOutputStream(socket.getOutputStream());
                while (true) {
                    byte[] frame = new byte[in.readInt()];
                    in.readFully(frame);
                    short command = (short) (((frame[0] & 0xff) << 8) | (frame[1] & 0xff));
                    JsonObject body = GSON.fromJson(new String(frame, 2, frame.length - 2, StandardCharsets.UTF_8), JsonObject.class);
                    try {
                        if (!answer(command, body)) break;
                    } catch (RuntimeException e) {
                        System.err.println("IM: command " + command + " failed: " + e);
                    }
                }
            } catch (IOException ended) {
                // the client went away
            }
            close();
        }

        /** false ends the connection. */
        boolean answer(short command, JsonObject body) {
            if (user == null) {
                Store.User u = command == HANDSHAKE ? server.userOfCookies(str(body, "cookie")) : null;
                Map<String, Object> resp = new LinkedHashMap<>();
                resp.put("ok", u != null);
                resp.put("msg", u != null ? "" : "请先登录");
                send(HANDSHAKE_RESP, resp);
                user = u;
                if (u != null) online.add(this);
                return u != null;
            }
            switch (command) {
                case HEARTBEAT:
                    send(HEARTBEAT, new HashMap<>());
                    break;
                case GROUP_CHAT:
                case FRIEND_CHAT:
                    chat(user, str(body, "chatlinkid"), body);
                    break;
                case CHAT_INFO:
                    String link = str(body, "chatlinkid");
                    Map<String, Object> data = info(user, link);
                    if (data == null) break;
                    synchronized (Im.this) {
                        Map<String, Integer> mine = chats.get(user.id);
                        if (mine != null && mine.containsKey(link)) mine.put(link, 0);
                    }
                    Map<String, Object> resp = new LinkedHashMap<>();
                    resp.put("data", data);
                    send(CHAT_INFO_RESP, resp);
                    break;
                case HISTORY:
                    send(str(body, "chatlinkid").startsWith("-") ? GROUP_MSGS : FRIEND_MSGS, history(user, body));
                    break;
                case CHAT_LIST:
                    send(CHAT_LIST_RESP, chatList(user));
                    break;
                case MSG_TOP:
                    if (!members(user, str(body, "chatlinkid")).isEmpty()) send(MSG_TOP_RESP, pins(str(body, "chatlinkid")));
                    break;
                case CALL_INVITE:
                    invite(user, body);
                    break;
                case CALL_CANCEL:
                case CALL_REPLY:
                case CALL_END:
                    signal(user, command, body);
                    break;
                default:
                    System.err.println("IM: unknown command " + command);
            }
            return true;
        }

        synchronized void send(short command, Object body) {
            byte[] json = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
            try {
                out.writeInt(2 + json.length);
                out.writeShort(command);
                out.write(json);
                out.flush();
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            // a user's last connection going hangs up their call
            if (online.remove(this) && online.stream().noneMatch(c -> c.user.id == user.id)) signal(user, CALL_END, new JsonObject());
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }
}
