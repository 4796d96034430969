/*
 * Tests coupons against TestServer. It covers the present-coupon query and the main-screen dialog,
 * the rule that a coupon is used once and only by its owner, and membership renewal by coupon.
 * Coupons are created with Vip.giveCoupon for the user VipTests logs in. They are loaded through
 * CouponPlayPresenter into the anonymous CouponPlayView, which stores each response in a field.
 * They are spent with CouponPlayReq, whose callback records either success or the failure message.
 */
package com.dorbeto.sweetdogim.feature.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.dorbeto.sweetdogim.R;
import com.dorbeto.sweetdogim.feature.main.MainActivity;
import com.nortanex.httpclient.model.request.CouponPlayReq;
import com.nortanex.httpclient.model.request.CouponReq;
import com.nortanex.httpclient.model.response.CouponResp;
import com.nortanex.httpclient.model.response.NoDataResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.net.ApiCallback;
import app.net.AppState;
import app.net.CouponPlayPresenter;
import app.net.CouponPlayView;
import app.net.MainCouponDialog;
import app.net.TestServer;
import standin.Vip;

@RunWith(RobolectricTestRunner.class)
public class CouponTest {
    /**
     * Set by the view callbacks and read by the awaits. They are never reset, so each test
     * instance starts with both null and keeps whatever its first load set.
     */
    private CouponResp loaded;
    private NoDataResp none;
    /**
     * Failure message of the last play. It stays null when that play succeeded.
     */
    private String refusal;
    private boolean played;

    private final CouponPlayView view = new CouponPlayView() {
        @Override
        public void onCouponLoaded(CouponResp resp) {
            loaded = resp;
        }

        @Override
        public void onCouponNoData(NoDataResp resp) {
            none = resp;
        }
    };

    /**
     * Asks for the current user's present coupons, then waits until either callback has fired.
     * loaded and none are not cleared here, so a second call in the same test would pass its await
     * at once.
     */
    private void loadPresent() {
        CouponReq req = new CouponReq();
        req.userId = "" + AppState.getUserId();
        req.isPresent = "1";
        new CouponPlayPresenter(view).loadCoupon(req);
        TestServer.await(() -> loaded != null || none != null);
    }

    private void play(String couponId) {
        // Both results are cleared first, so the await below waits for this play and not an
        // earlier one.
        played = false;
        refusal = null;
        new CouponPlayReq(couponId, "" + AppState.getUserId(), null, null).executeAsync(new ApiCallback<NoDataResp>() {
            @Override
            public void onSuccess(NoDataResp resp) {
                played = true;
            }

            @Override
            public void onFailure(String msg) {
                refusal = msg;
            }
        });
        TestServer.await(() -> played || refusal != null);
    }

    @Test
    public void mainScreenDialogShowsTheCouponsGiven() {
        int uid = VipTests.login();
        loadPresent();
        // With no coupons given yet, the query answers through the no-data callback, not with an
        // empty list.
        assertTrue(none != null && loaded == null);

        Vip.giveCoupon(uid, 4, 1, true);
        // Two coupons are given, but the dialog is expected to list only one row.
        Vip.giveCoupon(uid, 2, 3, false);
        Robolectric.buildActivity(MainActivity.class).setup();
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof MainCouponDialog);
        MainCouponDialog dialog = (MainCouponDialog) ShadowDialog.getLatestDialog();
        // The dialog opens on its own once MainActivity has started and fetched the coupons. The
        // row count is awaited separately because the list fills later.
        TestServer.await(() -> dialog.mBinding.couponList.getChildCount() == 1);
        TextView name = dialog.mBinding.couponList.getChildAt(0).findViewById(R.id.tv_name);
        assertEquals("群发免费券", name.getText().toString());
        dialog.mBinding.closeButton.performClick();
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void aCouponIsUsedOnceAndByItsOwnerOnly() {
        int owner = VipTests.login();
        // The coupon belongs to the first account. The next login makes another account current,
        // so playing the owner's coupon is refused.
        String coupon = Vip.giveCoupon(owner, 4, 1, false);
        VipTests.login();
        play(coupon);
        assertEquals("优惠券不可用", refusal);
        VipTests.login();
        String mine = Vip.giveCoupon(AppState.getUserId(), 4, 1, false);
        play(mine);
        assertTrue(played);
        // Playing the same coupon a second time fails with the same message as the stranger's
        // attempt.
        play(mine);
        assertEquals("优惠券不可用", refusal);
    }

    @Test
    public void renewingExtendsMembershipWithoutNewGifts() {
        int uid = VipTests.member();
        // After this coupon is played and the user refreshed, the member end date must land three
        // months from today.
        play(Vip.giveCoupon(uid, 2, 2, false));
        assertTrue(played);
        VipTests.refresh();
        assertEquals(java.time.LocalDate.now().plusMonths(3).toString(), AppState.getUser().userMemberRelation.endTime);
        CouponReq req = new CouponReq();
        req.bizTypes = "1,3,4";
        req.claimconditions = "1";
        // Loads coupons of the listed types under condition 1. Exactly three must come back, and
        // the no-data callback must not have fired at any point in this test.
        new CouponPlayPresenter(view).loadCoupon(req);
        TestServer.await(() -> loaded != null);
        assertEquals(3, loaded.getData().size());
        assertNull(none);
    }
}
