/*
 * Lists the current user's VIP purchases. onCreate builds the adapter and presenter and sends the
 * first load, and pull-to-refresh sends the same request again. The presenter answers through
 * showRecords, which stops the spinner and fills the list.
 */
package com.dorbeto.sweetdogim.feature.vip.record;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorbeto.sweetdogim.R;
import com.dorbeto.sweetdogim.feature.vip.record.adapter.VipRecordAdapter;
import com.nortanex.httpclient.model.request.VipRecordReq;
import com.nortanex.httpclient.model.response.VipBuyRecordResp;

import app.net.ActivityVipBuyRecordBinding;
import app.net.AppState;
import app.net.BaseBindingActivity;
import app.net.VipBuyRecordView;
import app.net.VipRecordPresenter;

/**
 * 会员购买记录
 */
public class VipBuyRecordActivity extends BaseBindingActivity<ActivityVipBuyRecordBinding> implements VipBuyRecordView {
    public VipRecordAdapter adapter;
    public VipRecordPresenter presenter;

    public static void start(Context ctx) {
        Intent starter = new Intent(ctx, VipBuyRecordActivity.class);
        ctx.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_buy_record;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    public final void initView() {
        // The adapter is assigned before the request goes out, so showRecords has an adapter to
        // fill even if the presenter answers at once.
        adapter = new VipRecordAdapter();
        // The activity passes itself as the VipBuyRecordView, which is how results reach
        // showRecords.
        presenter = new VipRecordPresenter(this);
        presenter.loadVipRecord(new VipRecordReq(AppState.getUserId() + "", "2"));

        binding.recyclerView.setAdapter(adapter);

        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The request is built again on each refresh, so the user id is read from AppState
                // each time.
                presenter.loadVipRecord(new VipRecordReq(AppState.getUserId() + "", "2"));
            }
        });
    }

    @Override
    public void showRecords(VipBuyRecordResp data) {
        binding.swipeRefreshLayout.setRefreshing(false);
        // setNewData replaces the whole list rather than appending to it, so after a refresh only
        // the latest response is shown.
        adapter.setNewData(data.getData());
    }
}
