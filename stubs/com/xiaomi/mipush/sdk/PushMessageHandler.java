/*
 * Stand-in for the Xiaomi push SDK's PushMessageHandler (a push service, not rebuilt): no push
 * server delivers here, so a message handed on to it goes no further.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;

public class PushMessageHandler {
    public static void e(Context context, Intent intent) {
    }
}
