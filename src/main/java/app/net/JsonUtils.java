/*
 * Converts between objects and JSON with one shared Gson instance, and packs IM bodies into
 * packets and back using ImPacket's command numbers.
 */
package app.net;

import com.google.gson.Gson;

public class JsonUtils {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    /** The IM packet carrying body. */
    public static ImPacket buildPacket(Object body) {
        // A body whose class has no command makes commandOf throw IllegalArgumentException.
        return new ImPacket(ImPacket.commandOf(body.getClass()), toJson(body));
    }

    /** The body of packet, null for a command this client doesn't know. */
    public static Object parsePacket(ImPacket packet) {
        Class<?> type = packet.bodyType();
        // An unknown command gives null without parsing the body.
        return type == null ? null : fromJson(packet.body, type);
    }
}
