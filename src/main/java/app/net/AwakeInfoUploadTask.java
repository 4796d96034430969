/*
 * A task built with an id and a name that keeps a Context. Its callback looks up a value under the
 * AwakeInfoUploadWaySwitch key, with 0 as the second argument, and passes the result to an object
 * built from the same context.
 */
package app.net;

import android.content.Context;

public final class AwakeInfoUploadTask extends com.xiaomi.push.service.ak.a {
    public final Context context;

    public AwakeInfoUploadTask(int id, String name, Context context) {
        super(id, name);
        this.context = context;
    }

    @Override
    public void onCallback() {
        // Every step uses the stored context, so the callback depends on the context given at
        // construction.
        com.xiaomi.push.eq.a(context)
                .a(com.xiaomi.push.service.ak.a(context)
                        .a(com.xiaomi.push.hr.AwakeInfoUploadWaySwitch.a(), 0));
    }

}
