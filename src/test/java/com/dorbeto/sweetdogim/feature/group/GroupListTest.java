/*
 * Checks that the group list shows every group the logged-in user is in, as owner or as member,
 * and that tapping one starts a screen carrying that group's id.
 */
package com.dorbeto.sweetdogim.feature.group;

import static com.dorbeto.sweetdogim.feature.group.GroupTestKit.clickRow;
import static com.dorbeto.sweetdogim.feature.group.GroupTestKit.group;
import static com.dorbeto.sweetdogim.feature.group.GroupTestKit.opened;
import static com.dorbeto.sweetdogim.feature.group.GroupTestKit.user;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.dorbeto.sweetdogim.feature.home.group.GroupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.net.TestServer;
import standin.Store;

@RunWith(RobolectricTestRunner.class)
public class GroupListTest {
    @Test
    public void listsTheUsersGroupsAndOpensOne() {
        Store.User amy = user("Amy");
        group(user("Zed"), amy, user("Yan"));
        // Creating this group last leaves Amy logged in for the screen.
        String mine = group(amy, user("Bob"), user("Cat"));
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        GroupActivity.start(app);
        GroupActivity screen = opened(GroupActivity.class);
        TestServer.await(() -> screen.presenter.adapter.getData().size() == 2);
        // Adapter position 2 exists with only two groups in the data, so the list holds a row
        // ahead of them. The row at that position must be the group Amy owns.
        clickRow(screen.recyclerView, 2);
        assertEquals(mine, shadowOf(screen).getNextStartedActivity().getStringExtra("groupId"));
    }
}
