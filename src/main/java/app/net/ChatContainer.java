/*
 * Immutable holder that gives the message list code the page's root view, the session fragment,
 * and which chat is shown.
 */
package app.net;

import android.view.View;

/**
 * What a chat's message list works in: the page's views, the page, and the chat (chatType 1
 * private, 2 group).
 */
public class ChatContainer {
    public final View rootView;
    public final BaseSessionFragment chatView;
    public final String chatLinkId;
    public final int chatType;

    public ChatContainer(View rootView, BaseSessionFragment chatView, String chatLinkId, int chatType) {
        this.rootView = rootView;
        this.chatView = chatView;
        this.chatLinkId = chatLinkId;
        this.chatType = chatType;
    }
}
