/*
 * Stand-in server: chat backgrounds: the server's own, each user's uploaded one, the one a chat shows;
 * a chat's other settings (screenshot notice, timed clearing) go with it.
 */
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Backgrounds {
    private static final String[][] BUILT_IN = {{"/chat/bg/1.png", "晴空"}, {"/chat/bg/2.png", "星夜"}, {"/chat/bg/3.png", "海岸"}};

    static void install(Server server) {
        Map<Integer, String> custom = new HashMap<>();
        server.route("/chat/chatBackgroundList", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] bg : BUILT_IN) {
                list.add(bean(bg[0], bg[1]));
            }
            return Server.ok(Server.ok(list));
        });
        server.route("/mytio/chat/customChatBackground.tio_x", call -> {
            String url = custom.get(me(call).id);
            return Server.ok(Server.ok(url == null ? null : bean(url, "自定义")));
        });
        server.route("/mytio/chat/updateCustomChatBackground.tio_x", call -> {
            custom.put(me(call).id, call.param("url"));
            return Server.ok(null);
        });
        server.route("/mytio/chat/updateChatItemsInfo.tio_x", call -> {
            if (call.params.containsKey("chatBackground")) {
                synchronized (server.im) {
                    server.im.backgrounds.put(me(call).id + ":" + call.param("chatlinkid"), call.param("chatBackground"));
                }
            }
            for (String key : new String[]{"screenshot", "cleartime"}) {
                if (call.params.containsKey(key)) {
                    synchronized (server.im) {
                        server.im.items.put(me(call).id + ":" + call.param("chatlinkid") + ":" + key, Integer.parseInt(call.param(key)));
                    }
                }
            }
            return Server.ok(null);
        });
    }

    private static Store.User me(Server.Call call) {
        if (call.user == null) throw Server.refuse(401, "请先登录");
        return call.user;
    }

    private static Map<String, Object> bean(String url, String name) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("url", url);
        bean.put("name", name);
        return bean;
    }
}
