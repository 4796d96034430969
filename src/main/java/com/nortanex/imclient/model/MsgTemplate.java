/*
 * Builds group system tips from a fixed map of format templates keyed by sysmsgkey. Each name that
 * equals the user's own nickname is swapped for "你" before formatting.
 */
package com.nortanex.imclient.model;

import java.util.HashMap;
import java.util.Map;

/**
 * 系统提示消息的模板，按 sysmsgkey 取
 */
public class MsgTemplate {
    private static final Map<String, String> TEMPLATES = new HashMap<>();

    static {
        // %1$s 操作人，%2$s 被操作人
        TEMPLATES.put("join", "%1$s邀请%2$s加入了群聊");
        TEMPLATES.put("exit", "%1$s退出了群聊");
        TEMPLATES.put("kick", "%1$s将%2$s移出了群聊");
        TEMPLATES.put("owner", "%1$s将群主转让给了%2$s");
    }

    /**
     * 自己的昵称显示为“你”；未知的 sysmsgkey 返回 null
     */
    public static String getTipMsg(String sysmsgkey, String opernick, String tonicks, String myNick) {
        String template = TEMPLATES.get(sysmsgkey);
        if (template == null) {
            return null;
        }
        // Both names are always passed; templates without %2$s, such as exit, ignore the second.
        // Example: kick with A, B and myNick B gives A将你移出了群聊.
        return String.format(template, self(opernick, myNick), self(tonicks, myNick));
    }

    private static String self(String nick, String myNick) {
        return nick != null && nick.equals(myNick) ? "你" : nick;
    }
}
