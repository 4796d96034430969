/*
 * Tests two member-history screens of a group: who has been inactive, and who has left. Both
 * screens give data once the group is a super group. GroupData writes the super-group expiry and
 * members' last-active times straight into the TestServer data. InactiveMemberActivity and
 * LeaveMemberActivity are then opened with the group id and a second id, which is the group id
 * with a leading minus sign. Results are read from each screen's adapter, polled with
 * TestServer.await because loading is asynchronous.
 */
package com.dorbeto.sweetdogim.feature.group;

import static com.dorbeto.sweetdogim.feature.group.GroupTestKit.call;
import static com.dorbeto.sweetdogim.feature.group.GroupTestKit.group;
import static com.dorbeto.sweetdogim.feature.group.GroupTestKit.login;
import static com.dorbeto.sweetdogim.feature.group.GroupTestKit.opened;
import static com.dorbeto.sweetdogim.feature.group.GroupTestKit.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dorbeto.sweetdogim.feature.group.inactive.InactiveMemberActivity;
import com.dorbeto.sweetdogim.feature.group.leavemember.LeaveMemberActivity;
import com.nortanex.httpclient.model.request.GroupInfoReq;
import com.nortanex.httpclient.model.request.KickGroupReq;
import com.nortanex.httpclient.model.request.QuitGroupReq;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.net.TestServer;
import standin.GroupData;
import standin.Store;

@RunWith(RobolectricTestRunner.class)
public class MemberRecordsTest {
    /**
     * One day in milliseconds (24 × 60 × 60 × 1000). It places expiry and last-active times a
     * whole number of days away from now.
     */
    private static final long DAY = 86_400_000L;
    private final Activity app = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void aSuperGroupsOwnerSeesWhoHasBeenSilent() {
        Store.User amy = user("Amy"), cat = user("Cat");
        String groupId = group(amy, user("Bob"), cat);
        InactiveMemberActivity.start(app, groupId, "-" + groupId);
        InactiveMemberActivity plain = opened(InactiveMemberActivity.class);
        // The GroupInfoReq call sits between opening the screen and checking it, so the null
        // adapter is read only after a server exchange has passed. For the ordinary group, nothing
        // is listed.
        call(new GroupInfoReq("1", groupId));
        assertNull(plain.adapter);

        // From here on the group is a super group for another 30 days. Only Cat is given a
        // last-active time, which is 10 days in the past.
        GroupData.superGroupUntil(TestServer.get(), groupId, System.currentTimeMillis() + 30 * DAY);
        GroupData.lastActive(TestServer.get(), groupId, cat.id, System.currentTimeMillis() - 10 * DAY);
        InactiveMemberActivity.start(app, groupId, "-" + groupId);
        InactiveMemberActivity screen = opened(InactiveMemberActivity.class);
        // Exactly one row, Cat's, is expected, because Cat alone was marked silent for ten days.
        TestServer.await(() -> screen.adapter != null && screen.adapter.getData().size() == 1);
        assertEquals("Cat", screen.adapter.getData().get(0).srcnick);
        // Clicking tvType3 reloads the list under another filter, which matches nobody here, so
        // the await waits for the list to empty.
        screen.binding.tvType3.performClick();
        TestServer.await(() -> screen.adapter.getData().isEmpty());
    }

    @Test
    public void whoQuitAndWhoWasRemovedAreListedApart() {
        Store.User amy = user("Amy"), bob = user("Bob"), cat = user("Cat");
        String groupId = group(amy, bob, cat);
        // The group becomes a super group before anyone leaves, so both departures below happen
        // while it has that status.
        GroupData.superGroupUntil(TestServer.get(), groupId, System.currentTimeMillis() + 30 * DAY);
        // The current account removes Bob. Cat then logs in and quits on her own, and Amy logs
        // back in to view the screen.
        call(new KickGroupReq(groupId, String.valueOf(bob.id)));
        login(cat);
        call(new QuitGroupReq(groupId));
        login(amy);
        LeaveMemberActivity.start(app, groupId, "-" + groupId);
        LeaveMemberActivity screen = opened(LeaveMemberActivity.class);
        // The first tab lists only Cat, who quit. The sysmsgGroup tab then shows Bob, who was
        // removed, with a non-empty withdrawal time.
        TestServer.await(() -> screen.adapter != null && screen.adapter.getData().size() == 1);
        assertEquals("Cat", screen.adapter.getData().get(0).srcnick);
        screen.binding.sysmsgGroup.performClick();
        TestServer.await(() -> "Bob".equals(screen.adapter.getData().get(0).srcnick));
        assertTrue(screen.adapter.getData().get(0).withdrawalTime.length() > 0);
    }
}
