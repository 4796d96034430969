package com.dorbeto.sweetdogim.feature.group;

import static com.dorbeto.sweetdogim.feature.group.GroupTestKit.call;
import static com.dorbeto.sweetdogim.feature.group.GroupTestKit.clickRow;
import static com.dorbeto.sweetdogim.feature.group.GroupTestKit.confirm;
import static com.dorbeto.sweetdogim.feature.group.GroupTestKit.group;
import static com.dorbeto.sweetdogim.feature.group.GroupTestKit.login;
import static com.dorbeto.sweetdogim.feature.group.GroupTestKit.opened;
import static com.dorbeto.sweetdogim.feature.group.GroupTestKit.tap;
import static com.dorbeto.sweetdogim.feature.group.GroupTestKit.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorbeto.sweetdogim.R;
import com.dorbeto.sweetdogim.feature.group.administrator.SetAdministratorActivity;
import com.dorbeto.sweetdogim.feature.group.administrator.limits.SetLimitsActivity;
import com.dorbeto.sweetdogim.feature.group.member.GroupMemberActivity;
import com.dorbeto.sweetdogim.feature.group.mgr.GroupMgrActivity;
import com.dorbeto.sweetdogim.feature.group.silent.SilentMgrActivity;
import com.dorbeto.sweetdogim.feature.search.user.SearchUserActivity;
import com.dorbeto.sweetdogim.feature.user.applylist.ApplyListActivity;
import com.nortanex.httpclient.model.request.AgreeJoinGroup;
import com.nortanex.httpclient.model.request.FindGroupUserReq;
import com.nortanex.httpclient.model.request.ForbiddenUserListReq;
import com.nortanex.httpclient.model.request.GroupInfoReq;
import com.nortanex.httpclient.model.request.ManagerListReq;
import com.nortanex.httpclient.model.request.MultiplemanagerReq;
import com.nortanex.httpclient.model.request.UpdateGroupReq;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.net.SearchUserResultFragment;
import app.net.TestServer;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import standin.Store;

@RunWith(RobolectricTestRunner.class)
public class GroupManageTest {
    private final Activity app = Robolectric.buildActivity(Activity.class).setup().get();

    /** Chooses the rows at positions in the member picker, then its 完成. */
    private static GroupMemberActivity pick(int... positions) {
        GroupMemberActivity picker = opened(GroupMemberActivity.class);
        // the members and the group's info (which sets the confirm button) come back in either order
        TestServer.await(() -> picker.adapter.getData().size() > 0 && "完成".contentEquals(picker.titleBar.getTvRight().getText()));
        // Each position is clicked in turn, so several members can be chosen before 完成 is pressed.
        for (int p : positions) clickRow(picker.recyclerView, p);
        picker.titleBar.getTvRight().performClick();
        return picker;
    }

    /** Taps the list's view that shows text, such as its footer. */
    private static void clickText(RecyclerView list, String text) {
        // A fixed 1080 by 1920 measure and layout make the RecyclerView create its child views,
        // which findViewsWithText needs to search.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        list.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // The first matching view is tapped. With no match, get(0) throws and the test fails.
        found.get(0).performClick();
    }

    /**
     * Taps the row first, then the view with the given id inside that row; clickRow has already
     * laid the list out, so a holder exists for any position that fits on screen.
     */
    private static void clickChild(RecyclerView list, int position, int id) {
        clickRow(list, position);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
    }

    @Test
    public void theOwnerNamesAManagerAndTakesTheRoleBack() {
        Store.User bob = user("Bob");
        String groupId = group(user("Amy"), bob, user("Cat"));
        SetAdministratorActivity.start(app, "", groupId, true);
        SetAdministratorActivity screen = opened(SetAdministratorActivity.class);
        TestServer.await(() -> screen.binding.loadingView.getVisibility() == View.GONE);
        clickText(screen.binding.recyclerView, "＋ 添加管理员");
        // Position 0 of the picker is Bob, as the manager list checked below shows.
        GroupMemberActivity picker = pick(0);
        TestServer.await(picker::isFinishing);
        assertEquals(String.valueOf(bob.id), call(new ManagerListReq(groupId, "")).getData().get(0).getUid());

        // A fresh screen loads the one manager from the server. Its remove button asks for
        // confirmation before the server drops the role.
        SetAdministratorActivity.start(app, "", groupId, true);
        SetAdministratorActivity again = opened(SetAdministratorActivity.class);
        TestServer.await(() -> again.adapter.getData().size() == 1);
        clickChild(again.binding.recyclerView, 0, R.id.tv_remove_member);
        confirm();
        TestServer.await(() -> again.adapter.getData().isEmpty());
        assertTrue(call(new ManagerListReq(groupId, "")).getData().isEmpty());
    }

    @Test
    public void theAdministratorsScreenOpensThePermissionsAndItsHelp() throws Exception {
        String groupId = group(user("Amy"), user("Bob"), user("Cat"));
        SetAdministratorActivity.start(app, "", groupId, true);
        SetAdministratorActivity screen = opened(SetAdministratorActivity.class);
        // The title bar's right text opens SetLimitsActivity. tvHelp starts a screen whose KEY_URL
        // must answer an HTTP GET with 200, and try-with-resources closes the response.
        assertEquals("权限设置", screen.binding.titleBar.getTvRight().getText().toString());
        screen.binding.titleBar.getTvRight().performClick();
        assertEquals(SetLimitsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        screen.binding.tvHelp.performClick();
        String url = shadowOf(screen).getNextStartedActivity().getStringExtra("KEY_URL");
        try (Response page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, page.code());
        }
    }

    @Test
    public void noMoreThanThreeManagers() {
        Store.User a = user("A"), b = user("B"), c = user("C"), d = user("D");
        String groupId = group(user("Amy"), a, b, c, d);
        // Three comma-separated ids in one request are accepted. A fourth manager is refused, and
        // the refusal comes back as the response's message rather than as a failure, so call()
        // does not throw.
        assertEquals(200, call(new MultiplemanagerReq(groupId, a.id + "," + b.id + "," + c.id, "3")).getCode());
        assertEquals("设置管理员数量超出上限", call(new MultiplemanagerReq(groupId, String.valueOf(d.id), "3")).getMsg());
    }

    @Test
    public void theOwnerMakesJoinersWaitForConsent() {
        Store.User bob = user("Bob"), dan = user("Dan");
        String groupId = group(user("Amy"), bob, user("Cat"));
        GroupMgrActivity.start(app, "", groupId);
        GroupMgrActivity screen = opened(GroupMgrActivity.class);
        // The test waits for groupInfo before it reads the join-mode row, which the owner sees and
        // Bob, a member, does not.
        TestServer.await(() -> screen.groupInfo != null);
        assertEquals(View.VISIBLE, screen.binding.llJoinMode.getVisibility());
        tap(screen.binding.switchJoinMode);
        TestServer.await(() -> call(new GroupInfoReq("1", groupId)).group.joinmode == 1);
        login(dan);
        // With joinmode 1, Dan's join request returns a waiting message, and the member lookup
        // finds no record for him.
        assertEquals("已申请入群，等待群主审核", call(new AgreeJoinGroup(String.valueOf(dan.id), groupId, null, 3)));
        assertNull(call(new FindGroupUserReq(groupId, String.valueOf(dan.id))).getData());

        login(bob);
        GroupMgrActivity.start(app, "", groupId);
        GroupMgrActivity member = opened(GroupMgrActivity.class);
        TestServer.await(() -> member.groupInfo != null);
        assertEquals(View.GONE, member.binding.llJoinMode.getVisibility());
    }

    @Test
    public void aGroupFoundBySearchIsJoinedOrAskedIntoWithTheOwnersConsent() {
        Store.User amy = user("Amy"), dan = user("Dan"), eve = user("Eve");
        String groupId = group(amy, user("Bob"), user("Cat"));
        // Appending the group id makes the searched name match this group alone, so askToJoin's
        // wait for exactly one result holds.
        call(new UpdateGroupReq(groupId, "name", "登山队" + groupId));
        login(dan);
        // Before joinmode is set, Dan's first request makes him a member, as the wait for his
        // member record shows. His second request brings only the toast 你已在群中.
        askToJoin(groupId);
        TestServer.await(() -> call(new FindGroupUserReq(groupId, String.valueOf(dan.id))).getData() != null);
        askToJoin(groupId);
        TestServer.await(() -> "你已在群中".equals(TestServer.toast()));

        login(amy);
        // Amy, as owner, turns consent on through the server directly rather than through a
        // screen.
        call(new UpdateGroupReq(groupId, "joinmode", "1"));
        login(eve);
        askToJoin(groupId);
        // Waits until three toasts have been shown in this test, which the test takes as the
        // answer to Eve's request; she must not be a member yet.
        TestServer.await(() -> ShadowToast.shownToastCount() == 3);
        assertNull(call(new FindGroupUserReq(groupId, String.valueOf(eve.id))).getData());
        login(amy);
        ApplyListActivity list = Robolectric.buildActivity(ApplyListActivity.class).setup().get();
        TestServer.await(() -> list.adapter.getData().size() == 1);
        assertEquals(eve.id, list.adapter.getData().get(0).uid);
        // Data index 0 sits at adapter position 1. Its agree button must set the request's status
        // to 1 and add Eve to the group.
        clickChild(list.findViewById(R.id.ryv), 1, R.id.item_apply_agree);
        TestServer.await(() -> list.adapter.getData().get(0).status == 1);
        assertTrue(call(new FindGroupUserReq(groupId, String.valueOf(eve.id))).getData() != null);
    }

    /** The logged-in user finds the group by its name on the server and taps its join button. */
    private static void askToJoin(String groupId) {
        // The search screen is built directly. groupTab switches it to groups, and its first
        // fragment holds the results.
        SearchUserActivity search = Robolectric.buildActivity(SearchUserActivity.class).setup().get();
        search.groupTab.performClick();
        search.searchInput.setText("登山队" + groupId);
        SearchUserResultFragment page = (SearchUserResultFragment) search.getSupportFragmentManager().getFragments().get(0);
        TestServer.await(() -> page.adapter.getData().size() == 1);
        // Position 1 again for the single result, one row after the list's first row.
        clickChild((RecyclerView) page.getView(), 1, R.id.add_remove);
    }

    @Test
    public void theOwnerSetsWhatManagersMayDo() {
        String groupId = group(user("Amy"), user("Bob"), user("Cat"));
        SetLimitsActivity.start(app, "", groupId);
        SetLimitsActivity screen = opened(SetLimitsActivity.class);
        // kickSwitch turns checked once the server's permissions load. Waiting for it means the
        // clicks change loaded values, not defaults.
        TestServer.await(() -> screen.binding.kickSwitch.isChecked());
        screen.binding.kickSwitch.performClick();
        screen.binding.muteSwitch.performClick();
        // Leaving by the back icon sends the changes; afterwards the server holds removemembers 0
        // and prohibitionmenber 1.
        screen.binding.titleBar.getIvBack().performClick();
        TestServer.await(screen::isFinishing);
        GroupInfoReq info = new GroupInfoReq("1", groupId);
        assertEquals(0, call(info).power.removemembers);
        assertEquals(1, call(info).power.prohibitionmenber);
    }

    @Test
    public void mutedMembersAreListedAndLetSpeakAgain() {
        Store.User bob = user("Bob");
        String groupId = group(user("Amy"), bob, user("Cat"));
        SilentMgrActivity.start(app, "", groupId);
        SilentMgrActivity screen = opened(SilentMgrActivity.class);
        TestServer.await(() -> screen.binding.loadingView.getVisibility() == View.GONE);
        clickText(screen.binding.recyclerView, "＋ 添加禁言成员");
        GroupMemberActivity picker = pick(0);
        ((app.net.GagTimeDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).binding.tvConfirm.performClick();
        TestServer.await(picker::isFinishing);

        SilentMgrActivity.start(app, "", groupId);
        SilentMgrActivity again = opened(SilentMgrActivity.class);
        TestServer.await(() -> again.adapter.getData().size() == 1);
        assertEquals("Bob", again.adapter.getData().get(0).getMemberInfo().getName());
        // Unlike removing a manager, lifting a mute needs no confirmation. The list must empty on
        // screen and on the server while the screen stays open.
        clickChild(again.binding.recyclerView, 0, R.id.tv_remove_member);
        TestServer.await(() -> again.adapter.getData().isEmpty());
        assertTrue(call(new ForbiddenUserListReq(groupId, "1", "")).list.isEmpty());
        assertFalse(again.isFinishing());
    }
}
