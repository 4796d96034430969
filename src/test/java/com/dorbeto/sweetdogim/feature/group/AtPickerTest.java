/*
 * Checks the @-member picker of a group. It opens the picker with a group id and waits for the
 * server's member list. It then filters the list by typing part of a name. Clicking the remaining
 * member's row finishes the picker with `RESULT_OK` and a `TeamMember` in the `data` extra,
 * holding that member's id as a string and their name.
 */
package com.dorbeto.sweetdogim.feature.group;

import static com.dorbeto.sweetdogim.feature.group.GroupTestKit.clickRow;
import static com.dorbeto.sweetdogim.feature.group.GroupTestKit.group;
import static com.dorbeto.sweetdogim.feature.group.GroupTestKit.user;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dorbeto.sweetdogim.feature.group.at.AtActivity;
import com.dorbeto.sweetdogim.feature.group.at.TeamMember;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.net.TestServer;
import standin.Store;

@RunWith(RobolectricTestRunner.class)
public class AtPickerTest {
    @Test
    public void picksAMemberFoundByName() {
        Store.User cat = user("Cat");
        // The group has three members, yet the picker lists two, shown by the wait below.
        String groupId = group(user("Amy"), user("Bob"), cat);
        // A plain activity only serves as the context the intent is built from.
        Intent intent = new Intent(Robolectric.buildActivity(Activity.class).get(), AtActivity.class).putExtra("groupId", groupId);
        AtActivity screen = Robolectric.buildActivity(AtActivity.class, intent).setup().get();
        TestServer.await(() -> screen.adapter.getData().size() == 2);
        screen.binding.searchEdit.setText("Ca");
        // Typing "Ca" leaves only Cat, and the match is on the start of the name.
        TestServer.await(() -> screen.adapter.getData().size() == 1);
        clickRow(screen.binding.recyclerView, 1);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        TeamMember picked = (TeamMember) shadowOf(screen).getResultIntent().getSerializableExtra("data");
        // The member id comes back as a string, so it is compared with `String.valueOf`.
        assertEquals(String.valueOf(cat.id), picked.uid);
        assertEquals("Cat", picked.name);
    }
}
