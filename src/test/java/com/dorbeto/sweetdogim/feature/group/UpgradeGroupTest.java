/*
 * Upgrades an ordinary group to a super group by spending a coupon. UpgradeGroupActivity first
 * loads and shows the group's state. The upgrade dialog opens the coupon picker, and the choice is
 * made by posting a SelectedCoupon on BusHub. Confirming makes the server apply the coupon, after
 * which the button label and state text change.
 */
package com.dorbeto.sweetdogim.feature.group;

import static com.dorbeto.sweetdogim.feature.group.GroupTestKit.group;
import static com.dorbeto.sweetdogim.feature.group.GroupTestKit.opened;
import static com.dorbeto.sweetdogim.feature.group.GroupTestKit.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.dorbeto.sweetdogim.R;
import com.dorbeto.sweetdogim.feature.group.upgrade.UpgradeGroupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.net.BusHub;
import app.net.SelectedCoupon;
import app.net.TestServer;
import standin.Store;
import standin.Vip;

@RunWith(RobolectricTestRunner.class)
public class UpgradeGroupTest {
    private final Activity app = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void aCouponMakesTheGroupASuperGroup() {
        Store.User amy = user("Amy");
        String groupId = group(amy, user("Bob"), user("Cat"));
        // A coupon for Amy, written directly into the Vip data. Its id is what the chosen-coupon
        // event carries below.
        String coupon = Vip.giveCoupon(amy.id, 1, 1, true);
        UpgradeGroupActivity.start(app, "-" + groupId, groupId);
        UpgradeGroupActivity screen = opened(UpgradeGroupActivity.class);
        // The state text starts empty, so any non-empty value means the group info has arrived.
        TestServer.await(() -> screen.binding.tvState.getText().length() > 0);
        assertEquals("当前为普通群", screen.binding.tvState.getText().toString());

        screen.binding.btnUpgrade.performClick();
        screen.dialog.findViewById(R.id.tv_coupon).performClick();
        // The coupon link only starts a picker with a bizTypes extra. The picker never runs here;
        // the BusHub event below delivers the choice instead.
        assertEquals("1", shadowOf(screen).getNextStartedActivity().getStringExtra("bizTypes"));
        BusHub.getDefault().post(new SelectedCoupon(coupon, "超级群1个月"));
        screen.dialog.findViewById(R.id.tv_confirm).performClick();
        // The upgrade button switching to the renewal label marks the upgrade as done. The state
        // text then names the super-group status.
        TestServer.await(() -> screen.binding.btnUpgrade.getText().toString().equals("续费"));
        assertTrue(screen.binding.tvState.getText().toString().startsWith("当前为超级群"));
    }
}
