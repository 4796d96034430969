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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dorbeto.sweetdogim.R;
import com.dorbeto.sweetdogim.feature.curr.modify.ModifyActivity;
import com.dorbeto.sweetdogim.feature.group.info.GroupInfoActivity;
import com.dorbeto.sweetdogim.feature.group.invitemember.InviteMemberActivity;
import com.nortanex.httpclient.model.request.DisbandGroupReq;
import com.nortanex.httpclient.model.request.GroupInfoReq;
import com.nortanex.androidutils.widget.titlebar.WtTitleBar;
import com.nortanex.qrcode.feature.qrcode_group.GroupQRCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.net.GroupInfoFragment;
import app.net.TestServer;
import standin.GroupData;
import standin.Store;

@RunWith(RobolectricTestRunner.class)
public class GroupInfoTest {
    private final Activity app = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * A filled member adapter is the sign that the server has answered. The disbanded-group test
     * starts the screen by hand, because that data never comes there.
     */
    private GroupInfoFragment open(String groupId) {
        GroupInfoActivity.start(app, groupId, null);
        GroupInfoActivity screen = opened(GroupInfoActivity.class);
        GroupInfoFragment page = (GroupInfoFragment) screen.getSupportFragmentManager().getFragments().get(0);
        TestServer.await(() -> page.getMemberAdapter().getData().size() > 0);
        return page;
    }

    @Test
    public void theOwnerSeesTheGroupAndChangesItsSettings() {
        String groupId = group(user("Amy"), user("Bob"), user("Cat"));
        GroupInfoFragment page = open(groupId);
        assertEquals("群", page.views.groupName.getText().toString());
        assertEquals("查看全部成员(3)", page.views.memberCountText.getText().toString());
        assertEquals("Amy", page.views.nickText.getText().toString());
        // The owner has five entries for three members, where Bob, a member, has four in the next
        // test. Position 3, just after the members, starts InviteMemberActivity.
        assertEquals(5, page.getMemberAdapter().getData().size());
        assertEquals(View.VISIBLE, page.views.managerLayout.getVisibility());

        // tap() keeps the switch pressed while it is clicked; the server's member record must then
        // show msgfreeflag as 1.
        tap(page.views.msgFreeSwitch);
        TestServer.await(() -> call(new GroupInfoReq("1", groupId)).groupuser.msgfreeflag == 1);
        tap(page.views.screenshotSwitch);
        assertFalse(page.views.screenshotSwitch.isChecked());

        page.views.noticeLayout.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText("周五开会");
        confirm();
        TestServer.await(() -> page.views.noticeText.getText().toString().equals("周五开会"));

        page.views.qrCodeLayout.performClick();
        GroupQRCodeActivity qr = opened(GroupQRCodeActivity.class);
        // The QR screen loads the group from the server, so the test waits for the name 群 before
        // it checks that a code image was set.
        TestServer.await(() -> qr.binding.tvName.getText().toString().equals("群"));
        assertTrue(qr.binding.ivQrcode.getDrawable() != null);

        clickRow(page.views.memberRecycler, 3);
        assertEquals(InviteMemberActivity.class.getName(),
                shadowOf(page.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aMemberMayNotChangeWhatOnlyTheOwnerAndManagersMay() {
        Store.User bob = user("Bob");
        String groupId = group(user("Amy"), bob, user("Cat"));
        login(bob);
        GroupInfoFragment page = open(groupId);
        assertEquals(View.GONE, page.views.managerLayout.getVisibility());
        assertEquals(4, page.getMemberAdapter().getData().size());
        tap(page.views.roleSwitch);
        assertFalse(page.views.roleSwitch.isChecked());
        // A member's tap must leave both the switch on screen and the server's roleflag unchanged.
        assertTrue(call(new GroupInfoReq("1", groupId)).group.roleflag != 1);
    }

    @Test
    public void withoutTheGroupsInfoItsSwitchesStayOff() {
        Store.User bob = user("Bob");
        String groupId = group(user("Amy"), bob, user("Cat"));
        // Calls superGroupUntil with a time one day ahead (86,400,000 ms); then Amy, still logged
        // in from group(), disbands the group.
        GroupData.superGroupUntil(TestServer.get(), groupId, System.currentTimeMillis() + 86_400_000L);
        call(new DisbandGroupReq(groupId));
        // Bob opens the gone group's info: it never comes
        login(bob);
        GroupInfoActivity.start(app, groupId, null);
        GroupInfoFragment page = (GroupInfoFragment) opened(GroupInfoActivity.class).getSupportFragmentManager().getFragments().get(0);
        // The server's refusal shows as the toast 群不存在. With no group info loaded, tapping either
        // switch must leave it unchecked.
        TestServer.await(() -> "群不存在".equals(TestServer.toast()));
        tap(page.views.roleSwitch);
        tap(page.views.screenshotSwitch);
        assertFalse(page.views.roleSwitch.isChecked() || page.views.screenshotSwitch.isChecked());
    }

    @Test
    public void theOwnerRenamesTheGroupAndSetsHisNickInIt() {
        String groupId = group(user("Amy"), user("Bob"), user("Cat"));
        GroupInfoFragment page = open(groupId);
        page.views.nameLayout.performClick();
        // nameLayout starts ModifyActivity titled 群聊名称. Pressing the title bar's right text saves
        // the input, and the test waits for that screen to finish before it goes on.
        ModifyActivity rename = opened(ModifyActivity.class);
        assertEquals("群聊名称", ((TextView) rename.findViewById(R.id.tvTitle)).getText().toString());
        rename.input.setText("周末爬山");
        ((WtTitleBar) rename.findViewById(R.id.titleBar)).getTvRight().performClick();
        TestServer.await(rename::isFinishing);
        page.views.nickLayout.performClick();
        ModifyActivity nick = opened(ModifyActivity.class);
        nick.input.setText("领队");
        ((WtTitleBar) nick.findViewById(R.id.titleBar)).getTvRight().performClick();
        TestServer.await(nick::isFinishing);

        // A fresh screen reads both values back from the server, so the assertions check what was
        // stored, not what the first screen kept.
        GroupInfoFragment again = open(groupId);
        assertEquals("周末爬山", again.views.groupName.getText().toString());
        assertEquals("领队", again.views.nickValueText.getText().toString());
    }
}
