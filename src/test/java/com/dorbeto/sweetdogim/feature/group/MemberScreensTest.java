/*
 * Drives the group-membership screens end to end against TestServer. It covers creating a group
 * from chosen friends, inviting a friend, removing a member and handing the group to someone else.
 * Each test seeds users, friendships or a group through GroupTestKit, launches the screen from a
 * bare Activity and picks rows with clickRow. It then checks the stored outcome by sending
 * requests such as GroupUserListReq or GroupInfoReq through call. refusal reads the server's error
 * text for requests that must be turned down.
 */
package com.dorbeto.sweetdogim.feature.group;

import static com.dorbeto.sweetdogim.feature.group.GroupTestKit.befriend;
import static com.dorbeto.sweetdogim.feature.group.GroupTestKit.call;
import static com.dorbeto.sweetdogim.feature.group.GroupTestKit.clickRow;
import static com.dorbeto.sweetdogim.feature.group.GroupTestKit.confirm;
import static com.dorbeto.sweetdogim.feature.group.GroupTestKit.group;
import static com.dorbeto.sweetdogim.feature.group.GroupTestKit.login;
import static com.dorbeto.sweetdogim.feature.group.GroupTestKit.opened;
import static com.dorbeto.sweetdogim.feature.group.GroupTestKit.refusal;
import static com.dorbeto.sweetdogim.feature.group.GroupTestKit.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.dorbeto.sweetdogim.R;
import com.dorbeto.sweetdogim.feature.group.create.CreateGroupActivity;
import com.dorbeto.sweetdogim.feature.group.invitemember.InviteMemberActivity;
import com.dorbeto.sweetdogim.feature.group.removemember.RemoveMemberActivity;
import com.dorbeto.sweetdogim.feature.group.transfergroup.TransferGroupActivity;
import com.nortanex.httpclient.model.request.CreateGroupReq;
import com.nortanex.httpclient.model.request.GroupInfoReq;
import com.nortanex.httpclient.model.request.GroupListReq;
import com.nortanex.httpclient.model.request.GroupUserListReq;
import com.nortanex.httpclient.model.request.TransferGroupReq;
import com.nortanex.httpclient.model.response.MailListResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import java.util.List;

import app.net.CreateGroupFragment;
import app.net.TestServer;
import standin.Store;

@RunWith(RobolectricTestRunner.class)
public class MemberScreensTest {
    private final Activity app = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Reads the member count from the server instead of from a screen, so the checks below see
     * what was actually stored.
     */
    private static int members(String groupId) {
        return call(new GroupUserListReq(groupId, "1", "")).list.size();
    }

    @Test
    public void createsAGroupOfTheChosenFriends() {
        Store.User me = user("Amy"), bob = user("Bob"), cat = user("Cat");
        // Amy gets three friends: Bob, Cat and Dan. Eve, created later, is never befriended.
        befriend(me, bob, cat, user("Dan"));
        login(me);
        CreateGroupActivity.start(app);
        CreateGroupActivity screen = opened(CreateGroupActivity.class);
        CreateGroupFragment pick = screen.presenter.pickView;
        // The wait passes only once the whole six-row list has arrived, so the row indexes below
        // point at settled rows.
        TestServer.await(() -> pick.adapter.getData().size() == 6);
        clickRow(pick.getView().findViewById(R.id.recyclerView), 1);
        // With one person picked, the confirm button does not create the group, and the screen
        // stays open.
        screen.getRightTextView().performClick();
        assertFalse(screen.isFinishing());
        // Typing the filter narrows the list to two rows. Picking row 1 of the filtered list adds
        // a second person, and the button's label then shows the count 2.
        screen.editText.setText("Ca");
        assertEquals(2, pick.adapter.getData().size());
        clickRow(pick.getView().findViewById(R.id.recyclerView), 1);
        assertEquals("完成(2)", screen.getRightTextView().getText().toString());
        screen.getRightTextView().performClick();
        TestServer.await(screen::isFinishing);
        List<MailListResp.Group> groups = call(new GroupListReq());
        // The group name joins the picked nicks, so the first pick was Bob and the filtered pick
        // was Cat. The member count is three: the two picks plus Amy.
        assertEquals("Bob、Cat", groups.get(0).name);
        assertEquals(3, groups.get(0).joinnum);
        // The server itself refuses a member list that includes a non-friend, here Eve, so the
        // rule does not rest on the screen alone.
        assertEquals("只能选择好友", refusal(new CreateGroupReq("x", bob.id + "," + user("Eve").id)));
    }

    @Test
    public void invitesFriendsNotYetInTheGroup() {
        Store.User me = user("Amy"), dan = user("Dan");
        String groupId = group(me, user("Bob"), user("Cat"));
        befriend(me, dan);
        InviteMemberActivity.start(app, groupId, 1);
        InviteMemberActivity screen = opened(InviteMemberActivity.class);
        // Bob and Cat are already members, so Dan is the only friend offered.
        TestServer.await(() -> screen.listFragment.adapter.getData().size() == 1);
        assertEquals(dan.id, screen.listFragment.adapter.getData().get(0).uid);
        clickRow(screen.listFragment.getView(), 0);
        screen.titleBar.getTvRight().performClick();
        TestServer.await(screen::isFinishing);
        // The three original members plus Dan make four.
        assertEquals(4, members(groupId));
    }

    @Test
    public void removesTheChosenMembers() {
        Store.User me = user("Amy"), bob = user("Bob");
        String groupId = group(me, bob, user("Cat"));
        RemoveMemberActivity.start(app, groupId, 1);
        RemoveMemberActivity screen = opened(RemoveMemberActivity.class);
        // The two rows are the other members, without the caller, and Bob's row comes first.
        TestServer.await(() -> screen.listFragment.adapter.getData().size() == 2);
        assertEquals(bob.id, screen.listFragment.adapter.getData().get(0).uid);
        clickRow(screen.listFragment.recyclerView, 0);
        screen.listFragment.titleMenu.menuView.performClick();
        // Removal goes ahead only after the confirmation dialog. Bob's removal then takes the
        // count from three to two.
        confirm();
        TestServer.await(screen::isFinishing);
        assertEquals(2, members(groupId));
    }

    @Test
    public void handsTheGroupToAnotherMember() {
        Store.User me = user("Amy"), cat = user("Cat");
        String groupId = group(me, user("Bob"), cat);
        TransferGroupActivity.start(app, groupId);
        TransferGroupActivity screen = opened(TransferGroupActivity.class);
        TestServer.await(() -> screen.listFragment.adapter.getData().size() == 2);
        // Row 1 of the two other members is chosen and confirmed. The role checks below show that
        // Cat received the group.
        clickRow(screen.listFragment.getView(), 1);
        confirm();
        TestServer.await(screen::isFinishing);
        // After the transfer, the caller reads role 2 and Cat reads role 1.
        assertEquals(2, call(new GroupInfoReq("1", groupId)).groupuser.grouprole);
        login(cat);
        assertEquals(1, call(new GroupInfoReq("1", groupId)).groupuser.grouprole);
        login(me);
        // The group is now Cat's, so Amy's attempt to pass it back is refused with the owner-only
        // message.
        assertEquals("仅群主可以操作", refusal(new TransferGroupReq(groupId, String.valueOf(cat.id))));
    }
}
