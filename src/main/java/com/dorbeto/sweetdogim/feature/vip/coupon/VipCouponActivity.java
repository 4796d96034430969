/*
 * Shows the current user's coupons for the business types it was started with, and lets the user
 * pick one. start puts the bizTypes string into the Intent, and onCreate reads it back and asks
 * CouponPlayPresenter for coupons of those types. The presenter answers through the CouponPlayView
 * callbacks, and onCouponLoaded fills the list. Tapping a coupon's button posts a SelectedCoupon
 * with its id and name on BusHub and closes the screen, so the choice reaches any registered
 * subscriber, such as VipMainActivity.onCouponEvent.
 */
package com.dorbeto.sweetdogim.feature.vip.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dorbeto.sweetdogim.R;
import com.dorbeto.sweetdogim.feature.vip.coupon.adapter.CouponAdapter;
import com.nortanex.httpclient.model.request.CouponReq;
import com.nortanex.httpclient.model.response.CouponResp;
import com.nortanex.httpclient.model.response.NoDataResp;

import app.net.ActivityCommonRefreshListBinding;
import app.net.AppState;
import app.net.BaseBindingActivity;
import app.net.CouponPlayPresenter;
import app.net.CouponPlayView;
import app.net.BusHub;
import app.net.SelectedCoupon;

public class VipCouponActivity extends BaseBindingActivity<ActivityCommonRefreshListBinding> implements CouponPlayView {
    /**
     * Passed to the coupon query as is; VipMainActivity opens this screen with "2" and uses a
     * comma-separated value like "1,3,4" for its own query.
     */
    public String bizTypes;
    public CouponPlayPresenter presenter;
    public CouponAdapter adapter;

    public static void start(Context context, String bizTypes) {
        Intent starter = new Intent(context, VipCouponActivity.class);
        starter.putExtra("bizTypes", bizTypes);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_refresh_list;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.titleBar.setTitle("优惠券");
        // A missing extra leaves bizTypes null, and that null goes into the request unchanged.
        bizTypes = getIntent().getStringExtra("bizTypes");

        presenter = new CouponPlayPresenter(this);
        CouponReq req = new CouponReq();
        // The request carries the id as text, built by concatenating it with an empty string.
        req.userId = "" + AppState.getUserInfo().getId();
        req.bizTypes = bizTypes;
        presenter.loadCoupon(req);

        // The listener finishes this activity right after posting, so picking a coupon returns the
        // user to the screen that opened it.
        adapter = new CouponAdapter(new CouponAdapter.OnCouponClickListener() {
            @Override
            public void onCouponClick(CouponResp.DataBean bean) {
                BusHub.getDefault().post(new SelectedCoupon(bean.couponid, bean.name));
                VipCouponActivity.this.finish();
            }
        });
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setBackgroundResource(R.color.white);
    }

    @Override
    public void onCouponNoData(NoDataResp result) {

    }

    @Override
    public void onCouponLoaded(CouponResp result) {
        // Replaces the whole list with the returned coupons instead of appending to it.
        adapter.setNewData(result.getData());
    }
}
