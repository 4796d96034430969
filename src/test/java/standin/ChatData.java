/*
 * Sets up chat state on the test Server: link opens a private chat through the server's own
 * actChat request and reads chatlinkid from the reply, post writes a message straight into
 * server.im, and forward copies a link's messages under a new record id.
 */
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The stand-in server's messages as tests set them up: messages of any kind, forwarded records. */
public class ChatData {
    /** The private chat link of a and b, as a opens it. */
    @SuppressWarnings("unchecked")
    public static String link(Server server, Store.User a, Store.User b) throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("touid", String.valueOf(b.id));
        Map<String, Object> reply = (Map<String, Object>) server.invoke("/mytio/chat/actChat.tio_x", a, params);
        return (String) ((Map<String, Object>) reply.get("data")).get("chatlinkid");
    }

    /** Stores a message of from's in link: ct and the fields of its kind. */
    public static void post(Server server, Store.User from, String link, Object... fields) {
        Map<String, Object> msg = new HashMap<>();
        // Fields alternate key and value, so ("a", 1, "b", 2) gives {a=1, b=2}; an odd count runs
        // past the array on the last key.
        for (int i = 0; i < fields.length; i += 2) msg.put((String) fields[i], fields[i + 1]);
        server.im.keep(from, link, msg);
    }

    /** Forwards link's messages as a record with title; its id. */
    public static String forward(Server server, String link, String title) {
        synchronized (server.im) {
            // With three records already held, the next id is fwd4; the lock keeps this count and
            // the put together.
            String id = "fwd" + (server.im.records.size() + 1);
            List<Map<String, Object>> msgs = new ArrayList<>(server.im.messages.get(link));
            server.im.records.put(id, new Object[]{title, msgs});
            return id;
        }
    }
}
