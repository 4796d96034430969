/*
 * Implements the push library's dp interface by delegating to singletons bound to the context: a()
 * returns the value held by PushInfoStore, and the three-argument a passes its arguments unchanged
 * to PushMessageSender.
 */
package app.net;

import android.content.Context;

public class XiaomiPushBridge implements com.xiaomi.push.dp {
    public Context context;

    public XiaomiPushBridge(Context context) {
        this.context = context;
    }

    @Override
    public String a() {
        return PushInfoStore.getInstance(context).getValue();
    }

    @Override
    public void a(com.xiaomi.push.il miPushMessage, com.xiaomi.push.hm command, com.xiaomi.push.hz metaInfo) {
        PushMessageSender.getInstance(context).send(miPushMessage, command, metaInfo);
    }
}
