/*
 * Tests the VIP hub screen, VipMainActivity, and what its controls change on the server. Each test
 * logs in through VipTests as either a plain user or a member, builds the activity with a
 * controller and waits for its currentUser to load. It then clicks views in the binding and waits
 * for the server round trip to show in the UI or in currentUser. Controllers are destroyed at the
 * end of each test.
 */
package com.dorbeto.sweetdogim.feature.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import com.dorbeto.sweetdogim.R;
import com.dorbeto.sweetdogim.feature.user.detail.UserDetailActivity;
import com.dorbeto.sweetdogim.feature.vip.coupon.VipCouponActivity;
import com.dorbeto.sweetdogim.feature.vip.main.VipMainActivity;

import com.nortanex.httpclient.model.response.UserCurrResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import app.net.AppState;
import app.net.DialogVipBinding;
import app.net.SearchUserFragment;
import app.net.TestServer;
import app.net.VipMainBinding;
import standin.Vip;

@RunWith(RobolectricTestRunner.class)
public class VipMainActivityTest {

    @Test
    public void vipCouponMakesTheUserAMember() {
        int uid = VipTests.login();
        Vip.giveCoupon(uid, 2, 1, false);
        ActivityController<VipMainActivity> hub = Robolectric.buildActivity(VipMainActivity.class).setup();
        // The binding is cast to VipMainBinding to reach the hub's views.
        VipMainBinding binding = (VipMainBinding) hub.get().binding;
        // The non-member status text shows that the user data has loaded before the price is
        // tapped.
        TestServer.await(() -> "你还不是会员".contentEquals(binding.memberStatusText.getText()));

        binding.openMonthPriceText.performClick();
        // Tapping the month price opens the coupon picker. The intent is captured and the picker
        // is built from it by hand.
        Intent intent = shadowOf(hub.get()).getNextStartedActivity();
        assertEquals(VipCouponActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<VipCouponActivity> picker = Robolectric.buildActivity(VipCouponActivity.class, intent).setup();
        RecyclerView list = picker.get().binding.recyclerView;
        TestServer.await(() -> list.getChildCount() == 1);
        // Using the only coupon closes the picker at once and hands the choice back. The hub's
        // price label then shows the coupon name.
        list.getChildAt(0).findViewById(R.id.btn_use).performClick();
        assertTrue(picker.get().isFinishing());
        TestServer.await(() -> "会员券".contentEquals(binding.openMonthPriceText.getText()));

        // The checkbox is ticked before paying. The status text then turns into an expiry line, a
        // success toast appears and the member layout becomes visible.
        binding.checkBox.setChecked(true);
        binding.payButton.performClick();
        TestServer.await(() -> binding.memberStatusText.getText().toString().endsWith("到期"));
        assertEquals("使用成功", VipTests.toast());
        assertEquals(View.VISIBLE, binding.memberLayout.getVisibility());
        // Once the user has joined, the hub's coupon list fills with three entries.
        TestServer.await(() -> binding.couponList.getAdapter() != null && binding.couponList.getAdapter().getItemCount() == 3);
        picker.destroy();
        hub.destroy();
    }

    @Test
    public void hidingTheImNumberIsForMembersOnly() {
        VipTests.login();
        ActivityController<VipMainActivity> hub = Robolectric.buildActivity(VipMainActivity.class).setup();
        VipMainBinding binding = (VipMainBinding) hub.get().binding;
        // Waits for the user data so that the click below is judged against the loaded account.
        TestServer.await(() -> hub.get().currentUser.get() != null);
        binding.imButtonText.performClick();
        // A non-member is refused with a toast.
        TestServer.await(() -> "请先开通会员".equals(VipTests.toast()));
        hub.destroy();

        VipTests.member();
        ActivityController<VipMainActivity> memberHub = Robolectric.buildActivity(VipMainActivity.class).setup();
        VipMainActivity activity = memberHub.get();
        TestServer.await(() -> activity.currentUser.get() != null);
        ((VipMainBinding) activity.binding).imButtonText.performClick();
        // For a member, the same click sets hideIm to 1 on the reloaded user data.
        TestServer.await(() -> activity.currentUser.get().wxMemberPrivilege.hideIm == 1);
        assertEquals("修改成功", VipTests.toast());
        memberHub.destroy();

        // The intent carries the member's id. It is built before the next login because
        // AppState.getUserId then returns the new account.
        Intent profile = new Intent().putExtra("userId", String.valueOf(AppState.getUserId()));
        VipTests.login();
        UserDetailActivity detail = Robolectric.buildActivity(UserDetailActivity.class, profile).setup().get();
        TestServer.await(() -> !detail.getSupportFragmentManager().getFragments().isEmpty());
        SearchUserFragment stranger = (SearchUserFragment) detail.getSupportFragmentManager().getFragments().get(0);
        TestServer.await(() -> stranger.binding.nickText.length() > 0);
        // Another user viewing the member's profile gets an empty IM number field, even after the
        // nick has loaded.
        assertEquals("", stranger.binding.imNoText.getText().toString());
    }

    @Test
    public void aUserWithoutAPrivilegeRecordLoads() {
        VipTests.login();
        ActivityController<VipMainActivity> hub = Robolectric.buildActivity(VipMainActivity.class).setup();
        VipMainActivity activity = hub.get();
        TestServer.await(() -> activity.currentUser.get() != null);
        UserCurrResp user = activity.currentUser.get();
        // Dropping wxMemberPrivilege and feeding the user back through onUserInfoLoaded checks
        // that a missing privilege record still fills userInfo with the same id.
        user.wxMemberPrivilege = null;
        activity.onUserInfoLoaded(user);
        assertEquals(String.valueOf(user.id), String.valueOf(activity.userInfo.get().getId()));
        hub.destroy();
    }

    @Test
    public void aPerksTipNamesThatPerkFromTheFirstTap() {
        VipTests.login();
        ActivityController<VipMainActivity> hub = Robolectric.buildActivity(VipMainActivity.class).setup();
        VipMainActivity activity = hub.get();
        TestServer.await(() -> activity.currentUser.get() != null);
        ((VipMainBinding) activity.binding).friendButtonText.performClick();
        // The tip dialog's title is read from the standard AppCompat alert title view. It must
        // name the tapped perk on the very first tap.
        TextView title = activity.vipPresenter.tipDialog.findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals("客服优先", title.getText().toString());
        hub.destroy();
    }

    @Test
    public void memberPicksAChatBubble() {
        VipTests.member();
        ActivityController<VipMainActivity> hub = Robolectric.buildActivity(VipMainActivity.class).setup();
        VipMainActivity activity = hub.get();
        TestServer.await(() -> activity.currentUser.get() != null);
        ((VipMainBinding) activity.binding).openMonthText.performClick();
        // The dialog may not exist right after the tap, so the await waits for it to be created
        // and shown.
        TestServer.await(() -> activity.vipPresenter.fashionDialog != null && activity.vipPresenter.fashionDialog.isShowing());
        DialogVipBinding dialog = activity.vipPresenter.fashionDialog.mBinding;
        // Three bubble choices are expected once the decor list has laid out its children.
        TestServer.await(() -> dialog.decorList.getChildCount() == 3);
        // Moves Robolectric's clock forward one second, so this click is separated in time from
        // the earlier tap on openMonthText.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        dialog.decorList.getChildAt(1).findViewById(R.id.image).performClick();
        dialog.confirmButton.performClick();
        // Picking the second bubble and confirming stores that bubble's left image path on the
        // user.
        TestServer.await(() -> "/member/bubble/1_left.png".equals(activity.currentUser.get().wxMemberPrivilege.leftColorfulBubble));

        // The nameplate page lists the colours under the plates, also when bubbles were shown last.
        ((VipMainBinding) activity.binding).openForeverText.performClick();
        TestServer.await(() -> dialog.decorList.getAdapter() == activity.vipPresenter.fashionDialog.colorAdapter);
        // Dismissing and reopening through the bubble page sets up the order the closing check
        // depends on.
        activity.vipPresenter.fashionDialog.dismiss();
        ((VipMainBinding) activity.binding).openMonthText.performClick();
        ((VipMainBinding) activity.binding).openForeverText.performClick();
        assertEquals(activity.vipPresenter.fashionDialog.colorAdapter, dialog.decorList.getAdapter());
        hub.destroy();
    }
}
