/*
 * Forwards each broadcast it receives to the push SDK's PushMessageHandler, copying the extras and
 * action into an explicit intent for that class.
 */
package app.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.xiaomi.mipush.sdk.PushMessageHandler;

public class PushForwardReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent forward = new Intent(context, PushMessageHandler.class);
        forward.putExtras(intent);
        forward.setAction(intent.getAction());
        PushMessageHandler.e(context, forward);
    }
}
