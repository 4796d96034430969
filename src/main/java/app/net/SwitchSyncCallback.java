/*
 * On callback, reads the aggregate push switch value for the owner's context, passing true as the
 * fallback argument. Only when it differs from the owner's stored value is it saved and the switch
 * state synced.
 */
package app.net;

public class SwitchSyncCallback extends com.xiaomi.push.service.ak.a {

    public final PushManager owner;

    public SwitchSyncCallback(PushManager pushManager, int what, String tag) {
        super(what, tag);
        this.owner = pushManager;
    }

    @Override
    public void onCallback() {
        boolean aggregateSwitch = com.xiaomi.push.service.ak.a(PushManager.getContext(this.owner)).a(com.xiaomi.push.hr.AggregatePushSwitch.a(), true);
        if (PushManager.getAggregateSwitch(this.owner) != aggregateSwitch) {
            PushManager.setAggregateSwitch(this.owner, aggregateSwitch);
            PushSyncHelper.syncSwitchState(PushManager.getContext(this.owner));
        }
    }
}
