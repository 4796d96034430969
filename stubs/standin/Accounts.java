/*
 * Stand-in server: accounts. Register, login, the current user, SMS codes (a stand-in for the SMS
 * gateway: the code it would text is kept and printed), password reset, app locks, linked
 * accounts, the fingerprint flag, and the agreement pages.
 */
package standin;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public class Accounts {
    /** What this area keeps of a user besides Store.User. */
    static class Account {
        String phone;
        String email;
        /** The lock passwords as ApplyLocksReq hashes them; null while that lock is off. */
        String applyPwd;
        String cachePwd;
        int touchId;
        /** The linked account's user id. */
        Integer subId;
    }

    /** SMS types: 1 register, 2 login, 3 link an account, 4 reset password, 5 bind a phone, 6 change it. */
    private static final String FREE_PHONE_TYPES = "15";
    /** The last SMS sent to each phone ("type:code"), and the captchas issued to phones. */
    private static final Map<String, String> SMS = new ConcurrentHashMap<>();
    private static final Map<String, String> CAPTCHAS = new ConcurrentHashMap<>();
    /** The answers to the slider and word captchas issued, by token. */
    private static final Map<String, String> CHALLENGES = new ConcurrentHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();
    /** The 7-segment shapes of the digits 0-9, segments a-g as bits 0-6. */
    private static final int[] SEGMENTS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};

    private final Store store;
    private final Map<Integer, Account> accounts = new HashMap<>();
    /** The phone whose captcha each logged-in user was issued last, by user id. */
    private final Map<Integer, String> captchaPhones = new ConcurrentHashMap<>();

    private Accounts(Store store) {
        this.store = store;
    }

    /** The code of the last SMS sent to phone, as the user would read it; null when none. */
    public static String smsCode(String phone) {
        String sms = SMS.get(phone);
        return sms == null ? null : sms.substring(sms.indexOf(':') + 1);
    }

    /** The answer to the captcha issued to phone; null when none is pending. */
    public static String captcha(String phone) {
        return CAPTCHAS.get(phone);
    }

    /** The answer to the slider or word captcha of token. */
    public static String captchaAnswer(String token) {
        return CHALLENGES.get(token);
    }

    /** A slider (x of the gap, in percent, in the picture) or word captcha (digits in order). */
    static Map<String, Object> challenge(String type) throws IOException {
        Map<String, Object> c = new LinkedHashMap<>();
        String token = UUID.randomUUID().toString();
        c.put("token", token);
        if ("word".equals(type)) {
            List<Character> digits = new ArrayList<>();
            for (char d = '1'; d <= '9'; d++) digits.add(d);
            Collections.shuffle(digits, RANDOM);
            StringBuilder words = new StringBuilder();
            for (char d : digits) words.append(d);
            c.put("words", words.toString());
            Collections.shuffle(digits, RANDOM);
            String prompt = "" + digits.get(0) + digits.get(1) + digits.get(2);
            c.put("prompt", prompt);
            CHALLENGES.put(token, prompt);
        } else {
            int x = 10 + RANDOM.nextInt(81);
            BufferedImage image = new BufferedImage(200, 60, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            for (int i = 0; i < 20; i++) {
                g.setColor(new Color(RANDOM.nextInt(0xFFFFFF)));
                g.fillRect(RANDOM.nextInt(200), RANDOM.nextInt(60), 30, 30);
            }
            g.setColor(Color.BLACK);
            g.fillRect(x * 2 - 10, 20, 20, 20);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            c.put("image", Base64.getEncoder().encodeToString(png.toByteArray()));
            CHALLENGES.put(token, String.valueOf(x));
        }
        return c;
    }

    synchronized Account account(Store.User u) {
        return accounts.computeIfAbsent(u.id, id -> new Account());
    }

    synchronized Store.User byId(String id) {
        for (Store.User u : store.users) {
            if (String.valueOf(u.id).equals(id)) return u;
        }
        return null;
    }

    synchronized Store.User byPhone(String phone) {
        for (Store.User u : store.users) {
            if (phone.equals(account(u).phone)) return u;
        }
        return null;
    }

    private static Store.User me(Server.Call call) {
        if (call.user == null) throw Server.refuse(401, "请先登录");
        return call.user;
    }

    /** Refuses unless code is the last one texted to phone for this SMS type. */
    private static void checkSms(String type, String phone, String code) {
        if (code.isEmpty() || !(type + ":" + code).equals(SMS.get(phone))) {
            throw Server.refuse(400, "验证码错误");
        }
    }

    /** Refuses a phone that is malformed, or taken (types 1, 5) or unknown (others) for the type. */
    private void checkPhone(String type, String phone) {
        if (!phone.matches("1[3-9]\\d{9}")) throw Server.refuse(400, "请输入正确的手机号");
        boolean taken = byPhone(phone) != null;
        if (FREE_PHONE_TYPES.contains(type) && taken) throw Server.refuse(400, "该手机号已被使用");
        if (!FREE_PHONE_TYPES.contains(type) && !taken) throw Server.refuse(400, "该手机号未注册");
    }

    private static String digits(int n) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < n; i++) s.append(RANDOM.nextInt(10));
        return s.toString();
    }

    /** The digits drawn as 7-segment figures over noise lines: a PNG, in Base64. */
    static String captchaPng(String digits) throws IOException {
        BufferedImage image = new BufferedImage(30 * digits.length() + 20, 60, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(Color.GRAY);
        for (int i = 0; i < 6; i++) {
            g.drawLine(0, RANDOM.nextInt(60), image.getWidth(), RANDOM.nextInt(60));
        }
        g.setColor(new Color(0x1E88E5));
        int[][] rects = {{4, 0, 16, 4}, {20, 4, 4, 16}, {20, 24, 4, 16}, {4, 40, 16, 4}, {0, 24, 4, 16}, {0, 4, 4, 16}, {4, 20, 16, 4}};
        for (int i = 0; i < digits.length(); i++) {
            int shape = SEGMENTS[digits.charAt(i) - '0'];
            for (int seg = 0; seg < 7; seg++) {
                if ((shape & (1 << seg)) != 0) {
                    int[] r = rects[seg];
                    g.fillRect(12 + 30 * i + r[0], 8 + r[1] + RANDOM.nextInt(3), r[2], r[3]);
                }
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return Base64.getEncoder().encodeToString(png.toByteArray());
    }

    /** An envelope inside data, for responses whose type is an envelope of its own. */
    static Map<String, Object> inner(int code, String msg, Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("ok", code == 200);
        body.put("code", code);
        body.put("msg", msg);
        body.put("result", code == 200);
        body.put("data", data);
        return body;
    }

    /** The current user (UserCurrResp). */
    Map<String, Object> curr(Store.User u) {
        Account a = account(u);
        Map<String, Object> info = u.publicInfo();
        info.put("imNo", u.id);
        info.put("phone", a.phone);
        info.put("email", a.email);
        info.put("applyLocks", a.applyPwd != null ? 1 : 0);
        info.put("cacheLocks", a.cachePwd != null ? 1 : 0);
        info.put("touchId", a.touchId);
        info.put("isunion", a.subId != null ? 1 : 0);
        return info;
    }

    static void install(Server server) {
        Accounts accounts = new Accounts(server.store);
        server.accounts = accounts;
        accounts.installRegister(server);
        accounts.installLocks(server);
    }

    private void installRegister(Server server) {
        server.route("/mytio/register/1.tio_x", call -> {
            String loginname = call.param("loginname");
            if (loginname.isEmpty() || call.param("pwd").isEmpty()) {
                throw Server.refuse(400, "账号和密码不能为空");
            }
            if (!"on".equals(call.param("agreement"))) {
                throw Server.refuse(400, "请同意用户协议");
            }
            synchronized (store) {
                if (store.user(loginname) != null) {
                    throw Server.refuse(400, "该账号已被注册");
                }
                store.addUser(loginname, call.param("nick"), call.param("pwd"));
            }
            // No message: the app then says its own "registered".
            Map<String, Object> body = Server.ok(store.user(loginname).publicInfo());
            body.remove("msg");
            return body;
        });
        server.route("/mytio/register/2.tio_x", call -> {
            String phone = call.param("loginname");
            if (!"on".equals(call.param("agreement"))) throw Server.refuse(400, "请同意用户协议");
            if (call.param("nick").isEmpty() || call.param("pwd").isEmpty()) throw Server.refuse(400, "昵称和密码不能为空");
            synchronized (this) {
                checkPhone("1", phone);
                checkSms("1", phone, call.param("code"));
                if (store.user(phone) != null) throw Server.refuse(400, "该账号已被注册");
                Store.User u = store.addUser(phone, call.param("nick"), call.param("pwd"));
                account(u).phone = phone;
                return Server.ok(u.publicInfo());
            }
        });
        server.route("/mytio/register/bindEmail.tio_x", call -> {
            String email = call.param("email");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw Server.refuse(400, "请输入正确的邮箱");
            synchronized (this) {
                checkSms("1", call.param("phone"), call.param("code"));
                Store.User u = byPhone(call.param("phone"));
                if (u == null) throw Server.refuse(400, "该手机号未注册");
                account(u).email = email;
                return Server.ok(null);
            }
        });
        server.route("/mytio/sms/beforeSend.tio_x", call -> {
            checkPhone(call.param("type"), call.param("phone"));
            String answer = digits(4);
            CAPTCHAS.put(call.param("phone"), answer);
            if (call.user != null) captchaPhones.put(call.user.id, call.param("phone"));
            // The captcha answer is also printed to standard output, so whoever runs this server
            // can read it without the image.
            System.out.println("[captcha] " + call.param("phone") + ": " + answer);
            return Server.ok(null);
        });
        server.route("/mytio/captcha/image.tio_x", call -> {
            String answer = CAPTCHAS.get(String.valueOf(captchaPhones.get(me(call).id)));
            if (answer == null) throw Server.refuse(400, "验证码已失效");
            return Server.ok(captchaPng(answer));
        });
        server.route("/captcha/get.tio_x", call -> Server.ok(challenge(call.param("captchaType"))));
        server.route("/captcha/check.tio_x", call -> {
            String answer = CHALLENGES.remove(call.param("token"));
            boolean slider = !"word".equals(call.param("captchaType"));
            if (answer == null || !(slider ? Math.abs(Integer.parseInt(answer) - Integer.parseInt(call.param("answer"))) <= 3
                    : answer.equals(call.param("answer")))) {
                throw Server.refuse(400, "验证失败，请重试");
            }
            return Server.ok(null);
        });
        server.route("/mytio/sms/send.tio_x", call -> {
            String type = call.param("type");
            String phone = call.param("phone");
            checkPhone(type, phone);
            String captcha = CAPTCHAS.get(phone);
            if (captcha != null && !captcha.equals(call.param("captcha"))) throw Server.refuse(400, "图形验证码错误");
            CAPTCHAS.remove(phone);
            String code = digits(6);
            SMS.put(phone, type + ":" + code);
            // No SMS is sent: the code is only kept in SMS and printed to standard output, where
            // an SMS gateway would text it to the phone.
            System.out.println("[sms] " + phone + ": " + code);
            return Server.ok(null);
        });
        server.route("/mytio/login.tio_x", call -> {
            Store.User u = store.user(call.param("loginname"));
            if (u == null || !u.pwd.equals(call.param("pwd"))) throw Server.refuse(400, "账号或密码错误");
            call.login(u, store);
            return Server.ok(null);
        });
        server.route("/mytio/login/sms.tio_x", call -> {
            checkSms("2", call.param("phone"), call.param("code"));
            call.login(byPhone(call.param("phone")), store);
            return Server.ok(null);
        });
        server.route("/mytio/user/resetPwd.tio_x", call -> {
            checkSms("4", call.param("phone"), call.param("code"));
            if (call.param("pwd").isEmpty()) throw Server.refuse(400, "密码不能为空");
            synchronized (store) {
                Store.User u = byPhone(call.param("phone"));
                u.pwd = call.param("pwd");
                store.endSessions(u);
            }
            SMS.remove(call.param("phone"));
            return Server.ok(null);
        });
        server.route("/mytio/user/updatePhone.tio_x", call -> {
            Account a = account(me(call));
            String phone = call.param("phone");
            if (a.phone == null) throw Server.refuse(400, "未绑定手机号");
            checkSms("6", a.phone, call.param("oldCode"));
            checkSms("5", phone, call.param("code"));
            synchronized (this) {
                if (byPhone(phone) != null) throw Server.refuse(400, "该手机号已被使用");
                SMS.remove(a.phone);
                a.phone = phone;
            }
            SMS.remove(phone);
            return Server.ok(null);
        });
        server.route("/mytio/user/bindPhone.tio_x", call -> {
            Store.User u = me(call);
            String phone = call.param("phone");
            checkSms("5", phone, call.param("code"));
            if (call.param("pwd").isEmpty()) throw Server.refuse(400, "密码不能为空");
            synchronized (store) {
                if (byPhone(phone) != null || store.user(phone) != null) throw Server.refuse(400, "该手机号已被使用");
                // The phone becomes the login name, so the password is hashed with it.
                u.loginname = phone;
                u.pwd = call.param("pwd");
                account(u).phone = phone;
            }
            SMS.remove(phone);
            return Server.ok(null);
        });
        server.route("/appinsert/useragreement.html", call -> new Server.Page(
                "<html><body><h3>用户协议</h3><p>使用本应用即表示同意遵守本协议。</p></body></html>"));
        server.route("/appinsert/privacy.html", call -> new Server.Page(
                "<html><body><h3>隐私政策</h3><p>我们仅为提供服务而使用您的手机号和聊天数据。</p></body></html>"));
    }

    /**
     * applyLocks types: 0 app lock off, 1 set it, 2 clear-cache lock off, 3 set it, 4 and 5
     * unlock, 6 and 8 reset the app / clear-cache lock and log out, 7 five wrong passwords. The
     * reply is an envelope inside data: 200, 3002 wrong password, 6001 not logged in.
     */
    private synchronized Map<String, Object> applyLocks(Server.Call call) {
        if (call.user == null) return inner(6001, "登录已失效，请重新登录", null);
        Store.User u = byId(call.param("id"));
        if (u == null || (u != call.user && !Integer.valueOf(u.id).equals(account(call.user).subId))) {
            throw Server.refuse(403, "无权设置该账号");
        }
        Account a = account(u);
        int type = Integer.parseInt(call.param("type"));
        String pwd = call.param(type == 4 ? "locksPwd" : type == 2 || type == 3 ? "cachePwd" : "applyPwd");
        switch (type) {
            case 0:
            case 2:
                if (!pwd.equals(type == 0 ? a.applyPwd : a.cachePwd)) return inner(3002, "密码错误", null);
                if (type == 0) a.applyPwd = null; else a.cachePwd = null;
                return inner(200, "已关闭", null);
            case 1:
            case 3:
                if (type == 3 && a.applyPwd == null) return inner(400, "请先开启应用锁", null);
                if (pwd.equals(type == 1 ? a.cachePwd : a.applyPwd)) return inner(400, "不能与另一个应用锁密码相同", null);
                if (type == 1) a.applyPwd = pwd; else a.cachePwd = pwd;
                return inner(200, "设置成功", null);
            case 4:
            case 5:
                if (a.applyPwd != null && pwd.equals(a.applyPwd)) return inner(200, "", null);
                Store.User sub = byId(String.valueOf(a.subId));
                if (sub == null || a.cachePwd == null || !pwd.equals(a.cachePwd)) return inner(3002, "密码错误", null);
                // The clear-cache password opens the linked account instead.
                Map<String, Object> switchTo = new LinkedHashMap<>();
                switchTo.put("phone", account(sub).phone);
                switchTo.put("password", sub.pwd);
                return inner(200, "", switchTo);
            case 6:
            case 8:
                if (type == 6) a.applyPwd = null; else a.cachePwd = null;
                store.endSessions(call.user);
                return inner(200, "应用锁已重置，请重新登录", null);
            case 7:
                store.endSessions(call.user);
                return inner(200, "密码错误次数过多，请重新登录", null);
            default:
                throw Server.refuse(400, "未知的类型");
        }
    }

    private void installLocks(Server server) {
        server.route("/mytio/user/applyLocks/update.tio_x", call -> Server.ok(applyLocks(call)));
        server.route("/mytio/user/findSubAccount.tio_x", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            Store.User u = byId(String.valueOf(account(me(call)).subId));
            if (u != null) {
                Map<String, Object> sub = new LinkedHashMap<>();
                sub.put("id", u.id);
                sub.put("phone", account(u).phone);
                list.add(sub);
            }
            return Server.ok(inner(200, "", list));
        });
        server.route("/mytio/user/bindSubAccount.tio_x", call -> {
            Account a = account(me(call));
            String phone = call.param("phone");
            checkSms("3", phone, call.param("code"));
            synchronized (this) {
                Store.User sub = byPhone(phone);
                if (sub == call.user) throw Server.refuse(400, "无法绑定自已的账号");
                if ("2".equals(call.param("type"))) {
                    if (a.subId == null || !String.valueOf(a.subId).equals(call.param("id"))) throw Server.refuse(400, "未关联该账号");
                    a.subId = null;
                } else {
                    if (a.subId != null) throw Server.refuse(400, "已关联其他账号");
                    a.subId = sub.id;
                }
            }
            SMS.remove(phone);
            return Server.ok(inner(200, "2".equals(call.param("type")) ? "解除关联成功" : "关联成功", null));
        });
        server.route("/mytio/user/updateUserInfo.tio_x", call -> {
            account(me(call)).touchId = "1".equals(call.param("touchId")) ? 1 : 0;
            return Server.ok(inner(200, "设置成功", null));
        });
    }
}
