/*
 * Wraps one member from the mute-list response and exposes its avatar, name and content to list
 * rows. The show-remove flag is static, so setting it for one screen changes it for every instance
 * until it is set again.
 */
package app.net;

import com.nortanex.httpclient.model.response.ForbiddenUserListResp;

/**
 * A muted member as the mute list shows him; whether rows offer "lift" holds for all of them.
 */
public class SilentMemberInfo {
    /**
     * One unsynchronized value shared by all instances; it is false until setShowRemove is first
     * called.
     */
    private static boolean showRemove;
    public final ForbiddenUserListResp.Member member;

    public SilentMemberInfo(ForbiddenUserListResp.Member member) {
        this.member = member;
    }

    public static void setShowRemove(boolean show) {
        showRemove = show;
    }

    public static boolean isShowRemove() {
        return showRemove;
    }

    public String getAvatar() {
        return member.avatar;
    }

    public String getName() {
        return member.name;
    }

    public String getContent() {
        return member.content;
    }
}
