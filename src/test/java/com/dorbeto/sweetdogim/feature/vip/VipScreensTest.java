/*
 * Tests three member screens: buying a lucky number with a discount coupon, the purchase record
 * list, and taking back a deleted friend. Each test makes the current user a member through
 * VipTests and sets up the screen. It waits on TestServer until the screen's RecyclerView has
 * filled, then reads row text through the text helper.
 */
package com.dorbeto.sweetdogim.feature.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorbeto.sweetdogim.R;
import com.dorbeto.sweetdogim.feature.vip.coupon.VipCouponActivity;
import com.dorbeto.sweetdogim.feature.vip.find_friend.FindFriendListActivity;
import com.dorbeto.sweetdogim.feature.vip.number.VipNumDetailsActivity;
import com.dorbeto.sweetdogim.feature.vip.number.VipNumMainActivity;
import com.dorbeto.sweetdogim.feature.vip.record.VipBuyRecordActivity;
import com.nortanex.httpclient.model.request.DelFriendReq;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.net.ApiCallback;
import app.net.TestServer;
import standin.Store;

@RunWith(RobolectricTestRunner.class)
public class VipScreensTest {

    /**
     * Reads the TextView with the given id from the row-th child view. Only rows already laid out
     * as children can be read, so callers first wait on the item or child count.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void memberBuysALuckyNumberWithTheDiscountCoupon() {
        VipTests.member();
        VipNumMainActivity numbers = Robolectric.setupActivity(VipNumMainActivity.class);
        RecyclerView list = numbers.binding.numberList;
        // Seven numbers are listed by default. Picking the second size entry reloads the list with
        // nine numbers, the first being 111.
        TestServer.await(() -> list.getAdapter().getItemCount() == 7);
        numbers.binding.sizeList.getChildAt(1).performClick();
        TestServer.await(() -> list.getAdapter().getItemCount() == 9 && text(list, 0, R.id.tv_number).equals("111"));
        // The third row is opened, and the details screen shows it as 333.
        list.getChildAt(2).performClick();

        Intent intent = shadowOf(numbers).getNextStartedActivity();
        ActivityController<VipNumDetailsActivity> details = Robolectric.buildActivity(VipNumDetailsActivity.class, intent).setup();
        TestServer.await(() -> "333".contentEquals(details.get().binding.numberText.getText()));
        details.get().binding.couponText.performClick();
        ActivityController<VipCouponActivity> picker = Robolectric.buildActivity(VipCouponActivity.class,
                shadowOf(details.get()).getNextStartedActivity()).setup();
        RecyclerView coupons = picker.get().binding.recyclerView;
        TestServer.await(() -> coupons.getChildCount() == 1);
        // The only coupon offered shows its condition as a 9.0 discount rate.
        assertEquals("9.0折", text(coupons, 0, R.id.use_condition));
        coupons.getChildAt(0).findViewById(R.id.btn_use).performClick();
        // Using the coupon closes the picker and puts the coupon's name on the details screen.
        assertEquals("靓号9折优惠券", details.get().binding.couponText.getText().toString());

        // Paying without ticking the checkbox leaves the screen open. With it ticked, the purchase
        // goes through and the screen closes.
        details.get().binding.payButton.performClick();
        assertTrue(!details.get().isFinishing());
        details.get().binding.checkBox.setChecked(true);
        details.get().binding.payButton.performClick();
        TestServer.await(() -> details.get().isFinishing());
        assertEquals("优惠券使用成功", VipTests.toast());
        picker.destroy();
        details.destroy();
    }

    @Test
    public void recordsListTheVipBoughtWithCoupons() {
        VipTests.member();
        VipBuyRecordActivity records = Robolectric.setupActivity(VipBuyRecordActivity.class);
        RecyclerView list = records.binding.recyclerView;
        // The member's month of membership appears as a single record, paid by coupon.
        TestServer.await(() -> list.getChildCount() == 1);
        assertEquals("1个月会员", text(list, 0, R.id.tv_title));
        assertEquals("支付方式：优惠券", text(list, 0, R.id.tv_type));
    }

    @Test
    public void memberTakesBackADeletedFriend() {
        // friendName is read right after the friend's login, before the member account becomes the
        // current user.
        int friend = VipTests.login();
        String friendName = VipTests.name;
        int uid = VipTests.member();
        Store store = TestServer.get().store;
        // The friendship is written straight into the store, then deleted through a real
        // DelFriendReq, so the app's delete path runs.
        store.befriend(uid, friend);
        // A one-element array lets the anonymous callback set a flag that the await's lambda can
        // read.
        boolean[] deleted = {false};
        new DelFriendReq(String.valueOf(friend)).executeAsync(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                deleted[0] = true;
            }
        });
        TestServer.await(() -> deleted[0]);
        FindFriendListActivity screen = Robolectric.setupActivity(FindFriendListActivity.class);
        RecyclerView list = screen.binding.recyclerView;
        TestServer.await(() -> list.getChildCount() == 1);
        assertEquals(friendName, text(list, 0, R.id.name));
        // Tapping find takes the friend back: the row leaves the list, and the store holds the
        // friendship again.
        list.getChildAt(0).findViewById(R.id.btn_find).performClick();
        TestServer.await(() -> list.getAdapter().getItemCount() == 0);
        assertTrue(store.friendsOf(uid).contains(friend));
    }
}
