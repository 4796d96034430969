/*
 * Process-wide static cache. save replaces every entry with the latest list, and a later row with
 * a repeated id overwrites an earlier one. The concurrent map allows reads from any thread.
 */
package app.net;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The conversations last received from the IM server, by chat link id.
 */
public class ChatLinkHelper {
    private static final Map<String, ChatLinkInfo> LINKS = new ConcurrentHashMap<>();

    public static void save(List<ChatLinkInfo> links) {
        LINKS.clear();
        for (ChatLinkInfo link : links) {
            LINKS.put(link.chatlinkid, link);
        }
    }

    public static ChatLinkInfo findChatLink(String chatLinkId) {
        // The null check is needed because ConcurrentHashMap.get throws on a null key. Unknown ids
        // also give null.
        return chatLinkId == null ? null : LINKS.get(chatLinkId);
    }
}
