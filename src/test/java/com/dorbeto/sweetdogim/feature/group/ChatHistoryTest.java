/*
 * Tests a group's history search, chat clearing and muting against the test server. `say` logs in
 * as a member, pushes a chat packet through `ImClient` and waits until the server's message search
 * finds it. The tests then drive the search screen by keyword, member and calendar day. They clear
 * the chat for one user only, and send from the real chat screen to see what each member is shown
 * when muted one by one or all together. `login` switches which user every following request and
 * screen acts as.
 */
package com.dorbeto.sweetdogim.feature.group;

import static com.dorbeto.sweetdogim.feature.group.GroupTestKit.confirm;
import static com.dorbeto.sweetdogim.feature.group.GroupTestKit.group;
import static com.dorbeto.sweetdogim.feature.group.GroupTestKit.login;
import static com.dorbeto.sweetdogim.feature.group.GroupTestKit.opened;
import static com.dorbeto.sweetdogim.feature.group.GroupTestKit.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import com.dorbeto.sweetdogim.R;
import com.dorbeto.sweetdogim.feature.group.calendar.CalendarActivity;
import com.dorbeto.sweetdogim.feature.group.info.GroupInfoActivity;
import com.dorbeto.sweetdogim.feature.group.searchhistory.SearchHistoryActivity;
import com.dorbeto.sweetdogim.feature.session.group.GroupSessionActivity;
import com.haibin.calendarview.Calendar;
import com.nortanex.httpclient.model.request.FindGroupMsgByParamsReq;
import com.nortanex.httpclient.model.request.ForbiddenReq;
import com.nortanex.httpclient.model.request.GroupUserListReq;
import com.nortanex.httpclient.model.request.InactiveGroupUserReq;
import com.nortanex.httpclient.model.request.UpdateGroupReq;
import com.nortanex.imclient.model.body.wx.WxGroupChatReq;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.net.BaseActivity;
import app.net.GroupInfoFragment;
import app.net.ImClient;
import app.net.JsonUtils;
import app.net.TestServer;
import standin.GroupData;
import standin.Store;

@RunWith(RobolectricTestRunner.class)
public class ChatHistoryTest {
    /**
     * Plain activity used only as the context that starts the screens under test.
     */
    private final Activity app = Robolectric.buildActivity(Activity.class).setup().get();

    /** u says text in the group, and the server has it. */
    static void say(Store.User u, String groupId, String text) {
        login(u);
        // The group id goes into the packet as a negative number.
        ImClient.getInstance().send(JsonUtils.buildPacket(new WxGroupChatReq(text, -Integer.parseInt(groupId), null)));
        // Packets get no reply here, so the test polls the keyword search until the message is
        // stored.
        TestServer.await(() -> !GroupTestKit.call(FindGroupMsgByParamsReq.create(null, text, groupId, "1")).getData().isEmpty());
    }

    @Test
    public void findsMessagesByKeywordMemberAndDay() {
        Store.User amy = user("Amy"), bob = user("Bob");
        String groupId = group(amy, bob, user("Cat"));
        say(amy, groupId, "Hello everyone");
        say(bob, groupId, "hi from Bob");
        SearchHistoryActivity.startForGroup(app, "-" + groupId, groupId);
        SearchHistoryActivity search = opened(SearchHistoryActivity.class);
        // Results come newest first, so Bob's later message is at position 0.
        TestServer.await(() -> search.adapter.getData().size() == 2);
        assertEquals("hi from Bob", search.adapter.getData().get(0).c);

        search.binding.etSearch.setText("HELLO");
        shadowOf(search).setCurrentFocus(search.binding.etSearch);
        // The search runs on Enter from the focused field, and the match ignores case, so "HELLO"
        // finds "Hello everyone".
        search.binding.etSearch.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        TestServer.await(() -> search.adapter.getData().size() == 1);
        assertEquals("Hello everyone", search.adapter.getData().get(0).c);

        search.binding.btnMember.performClick();
        // Feeds the member picker's result back by hand, with Bob's uid, to filter by sender.
        shadowOf(search).receiveResult(shadowOf(search).getNextStartedActivity(), 8193, new Intent().putExtra("uid", String.valueOf(bob.id)));
        TestServer.await(() -> search.adapter.getData().size() == 1 && search.adapter.getData().get(0).f == bob.id);

        CalendarActivity.start(search, "-" + groupId, groupId, 8192);
        CalendarActivity days = opened(CalendarActivity.class);
        TestServer.await(() -> days.dateSchemes != null);
        java.util.Calendar now = java.util.Calendar.getInstance();
        // `java.util.Calendar` months count from 0, so one is added to build today's key in the
        // calendar view's form.
        Calendar today = CalendarActivity.getSchemeCalendar(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1, now.get(java.util.Calendar.DAY_OF_MONTH), "");
        assertTrue(days.dateSchemes.containsKey(today.toString()));
        // Both messages were sent today, so exactly one day is marked.
        assertEquals(1, days.dateSchemes.size());
    }

    @Test
    public void clearingTheChatEmptiesItForThatUserOnly() {
        Store.User amy = user("Amy"), bob = user("Bob");
        String groupId = group(amy, bob, user("Cat"));
        say(bob, groupId, "one");
        // Amy speaks last, so she is the logged-in user who then clears the chat.
        say(amy, groupId, "two");
        GroupInfoActivity.start(app, groupId, null);
        GroupInfoFragment page = (GroupInfoFragment) opened(GroupInfoActivity.class).getSupportFragmentManager().getFragments().get(0);
        page.views.refreshLayout.performClick();
        // Clearing needs the confirm dialog to be accepted.
        confirm();
        TestServer.await(() -> GroupTestKit.call(FindGroupMsgByParamsReq.create(null, null, groupId, "10")).getData().isEmpty());
        login(bob);
        // Bob still sees both messages, so the clear only affected Amy's view.
        assertEquals(2, GroupTestKit.call(FindGroupMsgByParamsReq.create(null, null, groupId, "10")).getData().size());
    }

    /** The logged-in user sends text from the group's chat screen, which holds earlier messages; what it then shows last. */
    private String send(String groupId, String text, int earlier) {
        // A host activity is needed only to capture the intent `startByGroupId` fires, which then
        // builds the chat screen.
        BaseActivity host = Robolectric.setupActivity(BaseActivity.class);
        GroupSessionActivity.startByGroupId(host, groupId);
        GroupSessionActivity chat = Robolectric.buildActivity(GroupSessionActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Waits until the chat screen has loaded the history, so the count after sending can only
        // grow by the new entry.
        TestServer.await(() -> chat.chatFragment != null && chat.chatFragment.msgView != null && chat.chatFragment.msgView.msgList.size() == earlier);
        chat.chatFragment.getChatLayout().getInput().setText(text);
        chat.findViewById(R.id.btn_send).performClick();
        TestServer.await(() -> chat.chatFragment.msgView.msgList.size() == earlier + 1);
        // The last entry can be a notice shown in place of the text, which is what the muted cases
        // check.
        return chat.chatFragment.msgView.msgList.get(chat.chatFragment.msgView.msgList.size() - 1).getContent();
    }

    @Test
    public void mutedMembersAndAGroupMutedForAllAreNotHeardAndSpeakingMakesOneActive() {
        Store.User amy = user("Amy"), bob = user("Bob"), cat = user("Cat");
        String groupId = group(amy, bob, cat);
        // The group is made a super group until a day from now, and Cat's last activity is set ten
        // days back.
        GroupData.superGroupUntil(TestServer.get(), groupId, System.currentTimeMillis() + 86_400_000L);
        GroupData.lastActive(TestServer.get(), groupId, cat.id, System.currentTimeMillis() - 10 * 86_400_000L);
        GroupTestKit.call(new ForbiddenReq(groupId, String.valueOf(bob.id), "600", "1"));
        login(bob);
        // Bob was muted just before, so his text comes back as the mute notice.
        assertTrue(send(groupId, "我说", 0).startsWith("你已被禁言至"));
        login(cat);
        assertEquals("在", send(groupId, "在", 0));
        login(amy);
        // The member search by "bob" finds exactly one member.
        assertEquals(1, GroupTestKit.call(new GroupUserListReq(groupId, "1", "bob")).list.size());
        // Cat spoke above, so the inactive-member list is now empty.
        assertTrue(GroupTestKit.call(new InactiveGroupUserReq(groupId, "1", "3")).getData().isEmpty());
        // Setting `forbiddenflag` to 1 mutes the whole group.
        GroupTestKit.call(new UpdateGroupReq(groupId, "forbiddenflag", "1"));
        login(cat);
        // Cat's earlier message counts as the one loaded entry, and the new text is replaced by
        // the all-muted notice.
        assertEquals("全员禁言中，仅群主和管理员可以发言", send(groupId, "还在", 1));
        // Only Cat's first message is stored on the server; the muted sends left nothing in the
        // history.
        assertEquals(1, GroupTestKit.call(FindGroupMsgByParamsReq.create(null, null, groupId, "10")).getData().size());
    }
}
