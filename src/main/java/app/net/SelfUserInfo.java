/*
 * Copies the id, nick, avatar and vip value from the server's current-user answer into a read-only
 * holder. The no-argument constructor leaves the numbers at 0 and the strings null.
 */
package app.net;

import com.nortanex.httpclient.model.response.UserCurrResp;

/**
 * The logged-in user, as screens show them.
 */
public class SelfUserInfo {
    private int id;
    private String nick;
    private String avatar;
    private int vip;

    public SelfUserInfo() {
    }

    public SelfUserInfo(UserCurrResp user) {
        id = user.id;
        nick = user.nick;
        avatar = user.avatar;
        vip = user.vip;
    }

    public int getId() {
        return id;
    }

    public String getNick() {
        return nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getVip() {
        return vip;
    }
}
