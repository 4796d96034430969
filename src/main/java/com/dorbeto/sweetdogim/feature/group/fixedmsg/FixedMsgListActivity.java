/*
 * Lists a group's scheduled messages, with pull-to-refresh, a back button and an add button. The
 * presenter fetches the current page for the group when the screen is created, on every
 * pull-to-refresh, on onRestart and through loadPage. Each response stops the refresh spinner and
 * hands the returned list to the adapter.
 */
package com.dorbeto.sweetdogim.feature.group.fixedmsg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorbeto.sweetdogim.feature.group.fixedmsg.adapter.FixedTimeMsgAdapter;
import com.nortanex.httpclient.model.response.GroupFixedMsgResp;
import com.nortanex.httpclient.model.response.NoDataResp;

import app.net.ActivityGroupFixedTimeMsgListBinding;
import app.net.BaseBindingActivity;
import app.net.FixedMsgView;
import app.net.GroupFixedMsgPresenter;

public class FixedMsgListActivity extends BaseBindingActivity<ActivityGroupFixedTimeMsgListBinding> implements FixedMsgView {
    public String groupId;
    public String uid;
    /**
     * The page number is kept as a string starting at "0"; refreshes and restarts reuse whatever
     * page it holds.
     */
    public ObservableField<String> page = new ObservableField<>("0");


    public GroupFixedMsgPresenter presenter;
    public FixedTimeMsgAdapter adapter;

    public static void start(Context context, String groupId, String uid) {
        Intent intent = new Intent(context, FixedMsgListActivity.class);
        // The key "groupID" is case-sensitive and is read back in initView; the add screen uses
        // "groupid" for its own extra.
        intent.putExtra("groupID", groupId);
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setData(this);
        initView();
    }

    @Override
    public void onSendFixedMsgResp(NoDataResp noDataResp) {

    }

    @Override
    public void onFixedMsgListResp(GroupFixedMsgResp groupFixedMsgResp) {
        binding.refreshLayout.setRefreshing(false);
        adapter.setNewData(groupFixedMsgResp.getData());
    }

    public final void initView() {
        groupId = getIntent().getStringExtra("groupID");
        uid = getIntent().getStringExtra("uid");
        binding.ivBack.setOnClickListener(v -> onBackClick(v));
        binding.tvAdd.setOnClickListener(v -> onAddClick(v));
        // The listener uses the presenter, which is assigned a few lines below, before any swipe
        // can happen.
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.fetchGroupFixedMsg(groupId, page.get());
            }
        });
        presenter = new GroupFixedMsgPresenter(this);
        // The adapter is attached before the first fetch so the response has a list to fill.
        adapter = new FixedTimeMsgAdapter(this);
        binding.recyclerView.setAdapter(adapter);
        presenter.fetchGroupFixedMsg(groupId, page.get());
    }

    /** Back from adding a message: the list shows it. */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Refetches the stored page rather than the first one.
        presenter.fetchGroupFixedMsg(groupId, page.get());
    }

    public void loadPage(String pageNumber) {
        // The page is stored first so that later refreshes and restarts ask for the same page.
        page.set(pageNumber);
        presenter.fetchGroupFixedMsg(groupId, pageNumber);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onAddClick(View v) {
        // Argument order here is uid then groupId, the reverse of this class's own start method.
        FixedMsgAddActivity.start(this, uid, groupId);
    }

    @Override
    public int getLayoutId() {
        return 2131558465;
    }
}
