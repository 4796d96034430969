/*
 * Wraps exactly one of a friend or a group; the constructor used decides which field is set, and
 * the other stays null.
 */
package app.net;

import com.nortanex.httpclient.model.response.MailListResp;

/**
 * One search result: a friend or a group.
 */
public class SearchItem {
    public MailListResp.Friend friend;
    public MailListResp.Group group;

    public SearchItem(MailListResp.Friend friend) {
        this.friend = friend;
    }

    public SearchItem(MailListResp.Group group) {
        this.group = group;
    }
}
