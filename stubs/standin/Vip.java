/*
 * Stand-in server: VIP membership and its decorations, coupons (the only way VIP is granted),
 * purchase records, lucky numbers, taking back deleted friends. One server a process: the data is
 * kept in this class.
 */
package standin;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Vip {
    /** A user's membership (member while endTime is not past), decorations and privacy switches. */
    static class Member {
        LocalDate endTime;
        String headPendant, nameplate, personalNickname, leftColorfulBubble, rightColorfulBubble;
        int hideIm, hideRead;
    }

    static class Coupon {
        String couponid, name, tags;
        int userid, bizType, amount, usageconditions, claimconditions, present;
        double discount = 1;
        LocalDate expiration;
        boolean used;
    }

    /** bizType: 1 super group one month free, 2 VIP for amount months, 3 lucky number 10% off, 4 mass send free. */
    private static final String[] NAMES = {"", "超级群免费券", "会员券", "靓号9折优惠券", "群发免费券"};
    private static final String[] TAGS = {"", "购买超级群1个月套餐0元", "开通或续费会员", "购买靓号时可享受9折优惠", "购买群发单次卡0元"};
    private static final Map<Integer, Member> MEMBERS = new HashMap<>();
    private static final List<Coupon> COUPONS = new ArrayList<>();
    private static final List<Map<String, Object>> RECORDS = new ArrayList<>();
    private static final List<Map<String, Object>> LUCKY = new ArrayList<>();
    private static final Map<String, List<Map<String, Object>>> DECOR = new HashMap<>();
    /** A uid to the friends he deleted, whom a member can take back. */
    private static final Map<Integer, List<Integer>> DELETED = new HashMap<>();

    static {
        for (int size = 3; size <= 6; size++) {
            for (int d = 1; d <= 9; d++) {
                lucky(String.valueOf(d).repeat(size), size, 30000 / size);
            }
        }
        for (int d = 1; d <= 7; d++) {
            lucky("" + d + d + (d + 1) + (d + 1) + (d + 2) + (d + 2), 0, 1999);
        }
        String[] names = {"经典", "星空", "樱花"};
        List<Map<String, Object>> bubbles = new ArrayList<>(), pendants = new ArrayList<>();
        List<Map<String, Object>> plates = new ArrayList<>(), colors = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            bubbles.add(map("code", "b" + i, "name", names[i], "leftColorfulBubbleCode", "/member/bubble/" + i + "_left.png",
                    "rightColorfulBubbleCode", "/member/bubble/" + i + "_right.png"));
            pendants.add(map("code", "p" + i, "name", names[i], "url", "/member/pendant/" + i + ".png"));
            plates.add(map("code", "n" + i, "name", names[i], "url", "/member/nameplate/" + i + ".png"));
        }
        for (String c : new String[] {"#FFE53935", "#FF1E88E5", "#FFC8963E"}) {
            colors.add(map("code", c, "name", "昵称", "url", c));
        }
        DECOR.put("/mytio/member/chatBubbleList.tio_x", bubbles);
        DECOR.put("/member/avatarFrameList", pendants);
        DECOR.put("/member/membershipNameplateList", plates);
        DECOR.put("/member/nickNameColorList", colors);
    }

    private static void lucky(String number, int type, int price) {
        LUCKY.add(map("id", String.valueOf(LUCKY.size() + 1), "luckynumber", number, "digit", String.valueOf(number.length()),
                "type", String.valueOf(type), "price", price, "shelf", "1", "delflag", "0"));
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Store.User me(Server.Call call) {
        if (call.user == null) throw Server.refuse(401, "请先登录");
        return call.user;
    }

    private static Member member(int uid) {
        return MEMBERS.computeIfAbsent(uid, k -> new Member());
    }

    static boolean isVip(int uid) {
        Member m = MEMBERS.get(uid);
        return m != null && m.endTime != null && !m.endTime.isBefore(LocalDate.now());
    }

    /** Gives user a coupon of bizType: amount is months for VIP coupons. Returns its couponid. */
    public static synchronized String giveCoupon(int userId, int bizType, int amount, boolean present) {
        return give(userId, bizType, amount, present ? 1 : 0, 0);
    }

    private static String give(int userId, int bizType, int amount, int present, int claimconditions) {
        Coupon c = new Coupon();
        c.couponid = String.valueOf(COUPONS.size() + 1);
        c.userid = userId;
        c.bizType = bizType;
        c.amount = amount;
        c.present = present;
        c.claimconditions = claimconditions;
        c.name = NAMES[bizType];
        c.tags = TAGS[bizType];
        if (bizType == 3) c.discount = 0.9;
        c.expiration = LocalDate.now().plusDays(30);
        COUPONS.add(c);
        return c.couponid;
    }

    /** The membership fields of the current user (UserCurrResp): vip, wxMemberPrivilege, userMemberRelation. */
    public static synchronized void putMember(int uid, Map<String, Object> info) {
        Member m = member(uid);
        info.put("vip", isVip(uid) ? 1 : 0);
        info.put("wxMemberPrivilege", map("headPendant", m.headPendant, "nameplate", m.nameplate,
                "personalNickname", m.personalNickname, "leftColorfulBubble", m.leftColorfulBubble,
                "hideIm", m.hideIm, "hideRead", m.hideRead));
        info.put("userMemberRelation", m.endTime == null ? null : map("endTime", m.endTime.toString()));
    }

    /** 1 when uid hides his IM number from others. */
    static synchronized int hideIm(int uid) {
        return member(uid).hideIm;
    }

    private static Map<String, Object> json(Coupon c) {
        return map("couponid", c.couponid, "name", c.name, "tags", c.tags, "biz_type", c.bizType, "amount", c.amount,
                "discount", c.discount, "usageconditions", c.usageconditions, "claimconditions", c.claimconditions,
                "is_present", c.present, "userid", c.userid, "expirationtime", c.expiration.toString());
    }

    /** The user's coupons that can still be used, filtered by the params that are given. */
    private static synchronized List<Map<String, Object>> coupons(Server.Call call) {
        Store.User u = me(call);
        List<String> types = Arrays.asList(call.param("bizTypes").split(","));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Coupon c : COUPONS) {
            if (c.userid != u.id || c.used || c.expiration.isBefore(LocalDate.now())) continue;
            if (!call.param("bizTypes").isEmpty() && !types.contains(String.valueOf(c.bizType))) continue;
            if (!call.param("isPresent").isEmpty() && !call.param("isPresent").equals(String.valueOf(c.present))) continue;
            if (!call.param("claimconditions").isEmpty()
                    && !call.param("claimconditions").equals(String.valueOf(c.claimconditions))) continue;
            list.add(json(c));
        }
        return list;
    }

    /** Uses a coupon of the caller's. A VIP coupon makes them a member and gives the member coupons. */
    private static synchronized Map<String, Object> consume(Server server, Server.Call call) {
        Store.User u = me(call);
        Coupon c = null;
        for (Coupon each : COUPONS) {
            if (each.couponid.equals(call.param("couponId")) && each.userid == u.id) c = each;
        }
        if (c == null || c.used) throw Server.refuse(400, "优惠券不可用");
        if (c.expiration.isBefore(LocalDate.now())) throw Server.refuse(400, "优惠券已过期");
        if (c.bizType == 1) {
            if (call.param("groupId").isEmpty()) throw Server.refuse(400, "请选择群聊");
            server.groups.extendSuperGroup(call.param("groupId"), u);
        }
        if (c.bizType == 2) {
            boolean wasVip = isVip(u.id);
            Member m = member(u.id);
            m.endTime = later(m.endTime).plusMonths(c.amount);
            if (!wasVip) {
                for (int type : new int[] {1, 3, 4}) give(u.id, type, 1, 0, 1);
            }
        }
        c.used = true;
        RECORDS.add(map("id", RECORDS.size() + 1, "user_id", u.id, "name", c.name, "amount", c.amount, "biz_type", c.bizType,
                "price", 0, "coupon_id", Integer.parseInt(c.couponid), "payment_status", 1,
                "create_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))));
        return Server.ok(null);
    }

    private static LocalDate later(LocalDate end) {
        return end == null || end.isBefore(LocalDate.now()) ? LocalDate.now() : end;
    }

    /** Sets the member's switches and decorations that the call gives; members only. */
    private static synchronized Map<String, Object> editPrivilege(Server.Call call) {
        Store.User u = me(call);
        if (!isVip(u.id)) throw Server.refuse(400, "请先开通会员");
        Member m = member(u.id);
        Map<String, String> p = call.params;
        if (p.containsKey("hideIm")) m.hideIm = "1".equals(p.get("hideIm")) ? 1 : 0;
        if (p.containsKey("hideRead")) m.hideRead = "1".equals(p.get("hideRead")) ? 1 : 0;
        if (p.containsKey("leftColorfulBubbleCode")) m.leftColorfulBubble = p.get("leftColorfulBubbleCode");
        if (p.containsKey("rightColorfulBubbleCode")) m.rightColorfulBubble = p.get("rightColorfulBubbleCode");
        if (p.containsKey("headPendant")) m.headPendant = p.get("headPendant");
        if (p.containsKey("nameplate")) m.nameplate = p.get("nameplate");
        if (p.containsKey("personalNickname")) m.personalNickname = p.get("personalNickname");
        return Server.ok(null);
    }

    private static synchronized List<Map<String, Object>> records(Server.Call call) {
        Store.User u = me(call);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> r : RECORDS) {
            if (r.get("user_id").equals(u.id) && call.param("bizType").equals(String.valueOf(r.get("biz_type")))) list.add(r);
        }
        return list;
    }

    private static List<Map<String, Object>> luckyList(Server.Call call) {
        List<Map<String, Object>> page = new ArrayList<>();
        for (Map<String, Object> n : LUCKY) {
            if (n.get("type").equals(call.param("type")) && ((String) n.get("luckynumber")).contains(call.param("luckynumber"))) {
                page.add(n);
            }
        }
        return page;
    }

    /** a deletes his friend b: the friendship ends both ways, and a may take b back later. */
    public static synchronized void friendDeleted(Store store, int a, int b) {
        if (!store.friendsOf(a).contains(b)) return;
        store.friendsOf(a).remove(b);
        store.friendsOf(b).remove(a);
        DELETED.computeIfAbsent(a, k -> new ArrayList<>()).add(b);
    }

    private static synchronized List<Map<String, Object>> deletedFriends(Store store, Server.Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.User u : store.users) {
            if (DELETED.getOrDefault(me(call).id, List.of()).contains(u.id)) list.add(u.publicInfo());
        }
        return list;
    }

    /** A member takes back a friend he deleted. */
    private static synchronized Map<String, Object> findFriend(Store store, Server.Call call) {
        Store.User u = me(call);
        if (!isVip(u.id)) throw Server.refuse(400, "请先开通会员");
        Integer friend = Integer.valueOf(call.param("touid"));
        if (!DELETED.getOrDefault(u.id, new ArrayList<>()).remove(friend)) throw Server.refuse(400, "该好友无法找回");
        store.befriend(u.id, friend);
        return Server.ok(null);
    }

    static void install(Server server) {
        server.route("/mytio/coupon/getUserCouponInfoForUse.tio_x", call -> Server.ok(Server.ok(coupons(call))));
        server.route("/mytio/coupon/consumeT.tio_x", call -> Server.ok(consume(server, call)));
        server.route("/mytio/member/updateWxMemberPrivilege.tio_x", Vip::editPrivilege);
        for (Map.Entry<String, List<Map<String, Object>>> e : DECOR.entrySet()) {
            server.route(e.getKey(), call -> Server.ok(Server.ok(e.getValue())));
        }
        server.route("/mytio/order/purchase/record.tio_x", call -> Server.ok(Server.ok(records(call))));
        server.route("/mytio/lucky/luckyList.tio_x", call -> Server.ok(Server.ok(map("page", luckyList(call)))));
        server.route("/mytio/friend/deletedFriendList.tio_x", call -> Server.ok(Server.ok(deletedFriends(server.store, call))));
        server.route("/mytio/friend/findFriend.tio_x", call -> Server.ok(findFriend(server.store, call)));
    }
}
