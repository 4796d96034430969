/*
 * Shows one number, received in the "no" extra, and lets the user pay for it with a coupon.
 * Picking a coupon opens VipCouponActivity, and the choice comes back as a SelectedCoupon event on
 * the main thread. Paying sends a CouponPlayReq through CouponPlayPresenter, and a successful
 * response shows a toast and closes the screen. The activity is registered with BusHub from
 * onCreate until onDestroy, so coupon events only arrive while it is alive.
 */
package com.dorbeto.sweetdogim.feature.vip.number;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.dorbeto.sweetdogim.R;
import com.dorbeto.sweetdogim.feature.vip.coupon.VipCouponActivity;
import com.nortanex.httpclient.model.request.CouponPlayReq;
import com.nortanex.httpclient.model.response.CouponResp;
import com.nortanex.httpclient.model.response.NoDataResp;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.net.AppState;
import app.net.BaseBindingActivity;
import app.net.BusHub;
import app.net.CouponPlayPresenter;
import app.net.CouponPlayView;
import app.net.ActivityVipNumDetailsBinding;
import app.net.SelectedCoupon;
import app.net.ToastUtil;

public class VipNumDetailsActivity extends BaseBindingActivity<ActivityVipNumDetailsBinding> implements CouponPlayView {
    public CouponPlayPresenter presenter;

    /**
     * The number is carried in the "no" extra, which onCreate copies into the number field.
     */
    public static void start(Context context, String no) {
        Intent intent = new Intent(context, VipNumDetailsActivity.class);
        intent.putExtra("no", no);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_num_details;
    }

    /**
     * 选择优惠券
     *
     * @param view view
     */
    public void clickCoupon(View view) {
        // The chosen coupon is not returned as a result. It arrives later through getCouponEvent.
        VipCouponActivity.start(this, "3");
    }

    /**
     * 点击支付
     *
     * @param view view
     */
    public void clickPay(View view) {
        // Nothing happens, and no message is shown, unless the checkbox is ticked and a coupon
        // with a non-empty id has been chosen.
        if (binding.checkBox.isChecked()) {
            if (!TextUtils.isEmpty(selectedCoupon.get().couponId)) {
                // The user id is turned into a string by concatenation. The last two request
                // fields are sent as null.
                presenter.play(new CouponPlayReq(selectedCoupon.get().couponId, AppState.getUserId() + "", null, null));
            }
        }
    }

    /**
     * Starts as an empty SelectedCoupon, so clickPay can read couponId before any coupon has been
     * picked.
     */
    public ObservableField<SelectedCoupon> selectedCoupon = new ObservableField<>(new SelectedCoupon());
    public ObservableField<String> number = new ObservableField<>("");

    /**
     * Runs on the main thread, so updating the observable field here is safe for views bound to
     * it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCouponEvent(SelectedCoupon coupon) {
        selectedCoupon.set(coupon);
    }

    /**
     * init view
     */
    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setActivity(this);
        presenter = new CouponPlayPresenter(this);
        number.set(getIntent().getStringExtra("no"));
        // Registration comes last in onCreate, after the presenter and fields exist that the event
        // handler and pay path rely on.
        BusHub.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusHub.getDefault().unregister(this);
    }

    @Override
    public void onCouponLoaded(CouponResp couponResp) {

    }

    @Override
    public void onPlaySuccess(NoDataResp noDataResp) {
        // finish() closes this screen once the coupon has been applied successfully.
        ToastUtil.showToastIfNotEmpty("优惠券使用成功");
        finish();
    }
}
