/*
 * Shows the customer-service list. Tapping a service entry adds that service as a friend and then
 * opens a one-to-one chat with it. onCreate titles the screen, attaches a ServiceAdapter whose
 * click callback records the tapped id in targetId and asks the presenter to add it, then requests
 * the list with the code "3". The presenter calls back showServiceList with the loaded entries and
 * openP2PChat once the add succeeds. targetId is the state shared between these two steps.
 */
package com.dorbeto.sweetdogim.feature.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dorbeto.sweetdogim.R;
import com.dorbeto.sweetdogim.feature.service.adapter.ServiceAdapter;
import com.dorbeto.sweetdogim.feature.session.p2p.P2PSessionActivity;
import com.nortanex.httpclient.model.response.AddFriendResp;
import com.nortanex.httpclient.model.response.ServiceListResp;

import java.util.List;

import app.net.ActivityCommonRefreshListBinding;
import app.net.BaseBindingActivity;
import app.net.ServiceListView;
import app.net.ServicePresenter;

/**
 * 客服列表
 */
public class ServiceListActivity extends BaseBindingActivity<ActivityCommonRefreshListBinding> implements ServiceListView {
    public ServicePresenter presenter;
    public ServiceAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ServiceListActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_refresh_list;
    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.titleBar.setTitle("客服");

        adapter = new ServiceAdapter(new ServiceAdapter.OnServiceClickListener() {
            @Override
            public void onServiceClick(String id) {
                // The id is stored before the request, because openP2PChat later reads it instead
                // of reading the response.
                targetId = id;
                presenter.addFriend(id);
            }
        });
        binding.recyclerView.setAdapter(adapter);

        presenter = new ServicePresenter(this);
        presenter.loadServiceList("3");
    }

    @Override
    public void showServiceList(ServiceListResp resp) {
        // A raw cast passes the response list to the adapter without checking the element type.
        adapter.setNewData((List) resp.getData());
    }

    @Override
    public void openP2PChat(AddFriendResp addFriendResp) {
        // Opens the chat for the last id that was tapped, passing the same "3" code used to load
        // the list. The response itself is not read.
        P2PSessionActivity.start(this, targetId, "3");
    }

    public String targetId;
}
