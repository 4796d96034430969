/*
 * Shows group members who have been inactive for a chosen number of days, with
 * InactiveMemberPresenter driving it through the InactiveUsersView callbacks. onCreate binds the
 * layout, then creates and initializes the presenter. initList, a view callback, builds the list,
 * wires refresh, load-more and item clicks, and asks for page 1 with the 3-day window. Results
 * come back through onInactiveUsers or onFailed, and both stop the refresh spinner. The group id
 * and chat link id come from the intent built by start, and the three type tabs switch the day
 * window.
 */
package com.dorbeto.sweetdogim.feature.group.inactive;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbeto.sweetdogim.R;
import com.nortanex.httpclient.model.response.InactiveGroupUserResp;

import app.net.BaseBindingActivity;
import app.net.ColorResUtils;
import app.net.FriendCheckPresenter;
import app.net.InactiveMemberActivityBinding;
import app.net.InactiveMemberPresenter;
import app.net.InactiveUsersView;

public class InactiveMemberActivity extends BaseBindingActivity<InactiveMemberActivityBinding> implements InactiveUsersView {
    public InactiveMemberPresenter presenter;
    /**
     * Both extras are read back from the intent by getGroupId and getChatLinkId on every call, so
     * the screen relies on the intent built here.
     */
    public static void start(Context context,String groupId,String chatlinkid) {
        Intent intent = new Intent(context, InactiveMemberActivity.class);
        intent.putExtra("groupId",groupId);
        intent.putExtra("chatlinkid",chatlinkid);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.inactive_member_activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.bind(this);
        presenter = new InactiveMemberPresenter(this);
        presenter.init();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onFailed(String errMsg) {
        // The presenter has shown errMsg; the pull-to-refresh spinner stops so a pull can retry.
        binding.refreshLayout.setRefreshing(false);
    }

    /**
     * Null until initList runs; onInactiveUsers and onItemClick both use it.
     */
    public ListAdapter adapter;

    @Override
    public void onInactiveUsers(InactiveGroupUserResp list) {
        // The adapter is created only in initList, so this must not arrive before it.
        // Replacing the data also stops the pull-to-refresh spinner.
        adapter.setNewData(list.getData());
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void initList() {
        // Pull-to-refresh is enabled only once the presenter finds the list may be seen.
        binding.refreshLayout.setEnabled(true);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Starts empty; rows arrive through setNewData in onInactiveUsers, which in ListAdapter
        // also marks load-more finished.
        adapter = new ListAdapter(null);
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnLoadMoreListener(this::onLoadMore, binding.recyclerView);
        binding.recyclerView.setAdapter(adapter);
        // The "3" window is the same value the first type tab passes to selectDays.
        presenter.loadUsers(1, "3");
    }

    public String getChatLinkId() {
        return getIntent().getStringExtra("chatlinkid");
    }

    @Override
    public String getGroupId() {
        return getIntent().getStringExtra("groupId");
    }

    /**
     * 下拉刷新
     */
    private void onRefresh() {
        presenter.refresh();
    }

    /**
     * 加载更多
     */
    private void onLoadMore() {
        presenter.loadMore();
    }


    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The field is reached through this.adapter because the parameter of the same name shadows
        // it; both refer to the adapter registered in initList.
        InactiveGroupUserResp.DataBean user = this.adapter.getData().get(position);
        FriendCheckPresenter.openGroupMemberDetail(this, getGroupId(), getChatLinkId(), user.uid);
    }


    /**
     * Click handler for the three day tabs. It first resets all three tabs to the unselected
     * colours, then highlights only the clicked tab and requests its window: tv_type1 gives "3",
     * tv_type2 gives "7" and tv_type3 gives "30". Any other view id leaves every tab unhighlighted
     * and sends no request.
     */
    public void onClick_type(View v) {
        binding.tvType1.setBackgroundColor(ColorResUtils.getColor(R.color.white2));
        binding.tvType2.setBackgroundColor(ColorResUtils.getColor(R.color.white2));
        binding.tvType3.setBackgroundColor(ColorResUtils.getColor(R.color.white2));

        binding.tvType1.setTextColor(ColorResUtils.getColor(R.color.graywy));
        binding.tvType2.setTextColor(ColorResUtils.getColor(R.color.graywy));
        binding.tvType3.setTextColor(ColorResUtils.getColor(R.color.graywy));
        switch (v.getId()) {
            case R.id.tv_type1:
                binding.tvType1.setBackgroundColor(Color.parseColor("#F8B62D"));
                binding.tvType1.setTextColor(ColorResUtils.getColor(com.payeasenet.service.sdk.R.color.white));
                presenter.selectDays("3");
                break;
            case R.id.tv_type2:
                binding.tvType2.setBackgroundColor(Color.parseColor("#F8B62D"));
                binding.tvType2.setTextColor(ColorResUtils.getColor(com.payeasenet.service.sdk.R.color.white));
                presenter.selectDays("7");
                break;
            case R.id.tv_type3:
                binding.tvType3.setBackgroundColor(Color.parseColor("#F8B62D"));
                binding.tvType3.setTextColor(ColorResUtils.getColor(com.payeasenet.service.sdk.R.color.white));
                presenter.selectDays("30");
                break;
            default:
                break;
        }
    }
}
