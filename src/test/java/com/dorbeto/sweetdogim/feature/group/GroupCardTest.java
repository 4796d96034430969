/*
 * Checks that the group picker lists only the logged-in user's groups, filters them as text is
 * typed, and acts on the chosen group in one of two ways set by the flag passed to startWithCard.
 * With true, the chosen group's id comes back as the screen's result under extra_group_id with
 * code 1002. With false, the screen starts UpgradeGroupActivity for that group and finishes.
 */
package com.dorbeto.sweetdogim.feature.group;

import static com.dorbeto.sweetdogim.feature.group.GroupTestKit.clickRow;
import static com.dorbeto.sweetdogim.feature.group.GroupTestKit.group;
import static com.dorbeto.sweetdogim.feature.group.GroupTestKit.opened;
import static com.dorbeto.sweetdogim.feature.group.GroupTestKit.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dorbeto.sweetdogim.feature.group.card.GroupCardActivity;
import com.dorbeto.sweetdogim.feature.group.upgrade.UpgradeGroupActivity;
import com.nortanex.httpclient.model.request.UpdateGroupReq;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.net.TestServer;
import standin.Store;

@RunWith(RobolectricTestRunner.class)
public class GroupCardTest {
    @Test
    public void picksOneOfTheUsersGroupsForACardOrForItsUpgrade() {
        Store.User amy = user("Amy");
        group(amy, user("Bob"), user("Cat"));
        // Both groups start with the name 群 that the kit gives every group, so renaming only this
        // one to 项目组 makes the search for 项目 below match it alone. group() leaves Amy logged in,
        // so the rename and both screens run as her.
        String team = group(amy, user("Dan"), user("Eve"));
        GroupTestKit.call(new UpdateGroupReq(team, "name", "项目组"));
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        GroupCardActivity.startWithCard(app, true);
        GroupCardActivity screen = opened(GroupCardActivity.class);
        // The list fills only after the server answers, so the test waits for both of Amy's groups
        // before it filters.
        TestServer.await(() -> screen.presenter.resultFragment.adapter.getData().size() == 2);
        screen.searchEdit.setText("项目");
        assertEquals(1, screen.presenter.resultFragment.adapter.getData().size());
        clickRow(screen.presenter.resultFragment.getView(), 0);
        assertEquals(1002, shadowOf(screen).getResultCode());
        assertEquals(team, shadowOf(screen).getResultIntent().getStringExtra("extra_group_id"));

        GroupCardActivity.startWithCard(app, false);
        GroupCardActivity coupon = opened(GroupCardActivity.class);
        TestServer.await(() -> coupon.presenter.resultFragment.adapter.getData().size() == 2);
        coupon.searchEdit.setText("项目");
        clickRow(coupon.presenter.resultFragment.getView(), 0);
        Intent upgrade = shadowOf(coupon).getNextStartedActivity();
        assertEquals(UpgradeGroupActivity.class.getName(), upgrade.getComponent().getClassName());
        assertEquals(team, upgrade.getStringExtra("groupId"));
        assertTrue(coupon.isFinishing());
    }
}
