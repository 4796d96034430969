/*
 * Drives the group detail screen for a user who is not in the group. The screen shows the group's
 * number and a join action, and joining adds him to the member list on the server. A later visit
 * shows a message action that starts a screen with the group's id.
 */
package com.dorbeto.sweetdogim.feature.group;

import static com.dorbeto.sweetdogim.feature.group.GroupTestKit.call;
import static com.dorbeto.sweetdogim.feature.group.GroupTestKit.group;
import static com.dorbeto.sweetdogim.feature.group.GroupTestKit.login;
import static com.dorbeto.sweetdogim.feature.group.GroupTestKit.opened;
import static com.dorbeto.sweetdogim.feature.group.GroupTestKit.user;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.dorbeto.sweetdogim.feature.group.detail.GroupDetailActivity;
import com.nortanex.httpclient.model.request.GroupUserListReq;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.net.TestServer;
import standin.Store;

@RunWith(RobolectricTestRunner.class)
public class GroupDetailTest {
    /**
     * A plain activity used only as the context that starts each screen; opened() then builds the
     * started screen from its intent.
     */
    private final Activity app = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void aSharedGroupIsJoinedThenMessaged() {
        Store.User bob = user("Bob"), dan = user("Dan");
        String groupId = group(user("Amy"), bob, user("Cat"));
        // group() leaves Amy logged in, so switching to Dan makes the screen see a user who is not
        // yet a member.
        login(dan);
        GroupDetailActivity.startGroupDetail(app, groupId, String.valueOf(dan.id), String.valueOf(bob.id));
        GroupDetailActivity screen = opened(GroupDetailActivity.class);
        TestServer.await(() -> screen.binding.tvAction.getText().length() > 0);
        assertEquals("示例号：" + groupId, screen.binding.tvGroupNumber.getText().toString());
        assertEquals("加入群聊", screen.binding.tvAction.getText().toString());
        screen.binding.tvAction.performClick();
        TestServer.await(() -> screen.binding.llResult.getVisibility() == View.VISIBLE);
        // Amy, Bob and Cat plus Dan give four members on the server.
        assertEquals(4, call(new GroupUserListReq(groupId, "1", "")).list.size());

        // Opened again with null as the last argument; Dan is now a member, so the action reads
        // 发消息 instead of 加入群聊.
        GroupDetailActivity.startGroupDetail(app, groupId, String.valueOf(dan.id), null);
        GroupDetailActivity again = opened(GroupDetailActivity.class);
        TestServer.await(() -> again.binding.tvAction.getText().length() > 0);
        assertEquals("发消息", again.binding.tvAction.getText().toString());
        again.binding.tvAction.performClick();
        assertEquals(groupId, shadowOf(again).getNextStartedActivity().getStringExtra("groupId"));
    }
}
