/*
 * Checks the per-member message record of a group in a Robolectric run. Three users share a group,
 * and two of them post. Opening the record for one member must then list only that member's
 * messages, in the order they were sent. Each record is opened through
 * RecordSessionActivity.startUserRecord and picked up with opened. Its RecordSessionFragment's
 * msgList is polled with TestServer.await, because the messages arrive asynchronously. A record
 * opened with an empty group id must close itself and show a toast.
 */
package com.dorbeto.sweetdogim.feature.group;

import static com.dorbeto.sweetdogim.feature.group.ChatHistoryTest.say;
import static com.dorbeto.sweetdogim.feature.group.GroupTestKit.group;
import static com.dorbeto.sweetdogim.feature.group.GroupTestKit.opened;
import static com.dorbeto.sweetdogim.feature.group.GroupTestKit.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dorbeto.sweetdogim.R;
import com.dorbeto.sweetdogim.feature.session.record.RecordSessionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.net.RecordSessionFragment;
import app.net.TestServer;
import standin.Store;

@RunWith(RobolectricTestRunner.class)
public class MemberMessagesTest {
    /**
     * A bare host activity that serves only as the Context that launches each screen. A new one is
     * built for every test instance.
     */
    private final Activity app = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void oneMembersMessagesAreListedApart() {
        Store.User amy = user("Amy"), bob = user("Bob");
        String groupId = group(amy, bob, user("Cat"));
        say(amy, groupId, "first");
        say(bob, groupId, "from Bob");
        say(amy, groupId, "second");
        RecordSessionActivity.startUserRecord(app, groupId, String.valueOf(amy.id), amy.nick);
        RecordSessionActivity mine = opened(RecordSessionActivity.class);
        // Amy's title is a fixed text. Bob's title below is built around his nick instead.
        assertEquals("只看我", mine.getTitleBar().binding.titleView.getText().toString());
        RecordSessionFragment page = (RecordSessionFragment) mine.getSupportFragmentManager().findFragmentById(R.id.session_container);
        // Two of the three messages are Amy's, so waiting for exactly two shows that Bob's message
        // was left out. The content checks that follow also pin the send order.
        TestServer.await(() -> page.msgView.msgList.size() == 2);
        assertEquals("first", page.msgView.msgList.get(0).getContent());
        assertEquals("second", page.msgView.msgList.get(1).getContent());

        RecordSessionActivity.startUserRecord(app, groupId, String.valueOf(bob.id), bob.nick);
        RecordSessionActivity theirs = opened(RecordSessionActivity.class);
        assertEquals("只看“Bob”", theirs.getTitleBar().binding.titleView.getText().toString());
        RecordSessionFragment other = (RecordSessionFragment) theirs.getSupportFragmentManager().findFragmentById(R.id.session_container);
        // Bob's record holds only his single message.
        TestServer.await(() -> other.msgView.msgList.size() == 1);

        // An empty group id counts as a failing input: the screen finishes at once and reports
        // through a toast instead of showing an empty list.
        RecordSessionActivity.startUserRecord(app, "", String.valueOf(bob.id), bob.nick);
        assertTrue(opened(RecordSessionActivity.class).isFinishing());
        assertEquals("初始化失败", TestServer.toast());
    }
}
