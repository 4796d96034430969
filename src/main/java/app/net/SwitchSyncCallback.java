package app.net;

public class SwitchSyncCallback extends com.xiaomi.push.service.ak.a {

    public final PushManager owner;

    public SwitchSyncCallback(PushManager pushManager, int what, String tag) {
        super(what, tag);
        this.owner = pushManager;
    }

    @Override // com.xiaomi.push.service.ak.a
    public void onCallback() {
        boolean a2 = com.xiaomi.push.service.ak.a(PushManager.getContext(this.owner)).a(com.xiaomi.push.hr.AggregatePushSwitch.a(), true);
        // Syncs only when the freshly read switch differs from the cached value, and updates the
        // cache before syncing.
        if (PushManager.getAggregateSwitch(this.owner) != a2) {
            PushManager.setAggregateSwitch(this.owner, a2);
            PushSyncHelper.syncSwitchState(PushManager.getContext(this.owner));
        }
    }
}
