/*
 * Lists members who left a group, using a data-bound layout and a LeaveMemberPresenter. onCreate
 * creates the presenter and calls init. initList, a LeaveMemberView callback, sets up
 * pull-to-refresh, paging and row clicks, and then loads page 1. Responses arrive through
 * showInactiveMembers, which replaces the rows and stops the refresh spinner. The group id and
 * chat link id come from the launching intent and are passed on when a row opens a member's
 * detail.
 */
package com.dorbeto.sweetdogim.feature.group.leavemember;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.payeasenet.service.sdk.R;
import com.nortanex.httpclient.model.response.InactiveGroupUserResp;

import app.net.BaseBindingActivity;
import app.net.ColorResUtils;
import app.net.FriendCheckPresenter;
import app.net.LeaveMemberView;
import app.net.LeaveMemberActivityBinding;
import app.net.LeaveMemberPresenter;

/**
 * Shows one page of the members who left the group. The two filter buttons switch the presenter
 * between type "2" and type "3".
 */
public class LeaveMemberActivity extends BaseBindingActivity<LeaveMemberActivityBinding> implements LeaveMemberView {
    public LeaveMemberPresenter presenter;
    public ListAdapter adapter;

    private void refresh() {
        presenter.refresh();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from the adapter field through this.adapter because the parameter named adapter
        // hides it.
        InactiveGroupUserResp.DataBean data = this.adapter.getData().get(position);
        FriendCheckPresenter.openGroupMemberDetail(getActivity(), getGroupId(), getChatLinkId(), data.uid);
    }

    private void loadMore() {
        presenter.loadMore();
    }

    /**
     * Both extras are read back under the same keys by getGroupId and getChatLinkId.
     */
    public static void start(Context context,String groupId,String chatlinkid) {
        Intent intent = new Intent(context, LeaveMemberActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("chatlinkid", chatlinkid);
        context.startActivity(intent);
    }

    @Override
    public void showInactiveMembers(InactiveGroupUserResp inactiveGroupUserResp) {
        // Each response replaces the current rows. ListAdapter.setNewData then marks paging as
        // ended and installs the empty view.
        adapter.setNewData(inactiveGroupUserResp.getData());
        // Stops the spinner after both a pull refresh and the first load.
        binding.refreshLayout.setRefreshing(false);

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void initList() {
        binding.refreshLayout.setEnabled(true);
        binding.refreshLayout.setOnRefreshListener(() -> refresh());

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ListAdapter(null);
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        // Passing recyclerView attaches the load-more trigger to this list, and each trigger asks
        // the presenter for more.
        adapter.setOnLoadMoreListener(() -> loadMore(), binding.recyclerView);
        binding.recyclerView.setAdapter(adapter);
        // The first load asks for page 1 with type "2", the same type the sysmsg_all button
        // selects.
        presenter.load(1,"2");
    }
    public String getChatLinkId() {
        return getIntent().getStringExtra("chatlinkid");
    }

    @Override
    public String getGroupId() {
        return getIntent().getStringExtra("groupId");
    }
    /**
     * Both buttons go back to the normal background and title colour first, so only the tapped one
     * ends up highlighted in #F8B62D with white text. A view with any other id only resets them
     * and leaves the presenter's type unchanged.
     */
    public void onClick_type(View view) {
        binding.sysmsgAll.setBackgroundColor(ColorResUtils.getColor(R.color.cxc_module_main_bg));
        binding.sysmsgGroup.setBackgroundColor(ColorResUtils.getColor(R.color.cxc_module_main_bg));
        binding.sysmsgAll.setTextColor(ColorResUtils.getColor(R.color.cxc_module_group_leave_title));
        binding.sysmsgGroup.setTextColor(ColorResUtils.getColor(R.color.cxc_module_group_leave_title));
        switch (view.getId()) {
            case R.id.sysmsg_all:

                binding.sysmsgAll.setBackgroundColor(Color.parseColor("#F8B62D"));
                binding.sysmsgAll.setTextColor(ColorResUtils.getColor(com.payeasenet.service.sdk.R.color.white));
                presenter.changeType("2");

                break;
            case R.id.sysmsg_group:

                binding.sysmsgGroup.setBackgroundColor(Color.parseColor("#F8B62D"));
                binding.sysmsgGroup.setTextColor(ColorResUtils.getColor(com.payeasenet.service.sdk.R.color.white));
                presenter.changeType("3");
                break;

            default:
                break;
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.leave_member_activity;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gives the data-binding layout this activity as its activity variable; binding is
        // available only after super.onCreate.
        binding.setActivity(this);
        presenter=new LeaveMemberPresenter(this);
        // init runs after the binding is ready. The view setup waits for initList.
        presenter.init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and releases the presenter's link to this activity, which was
        // passed to it as the view.
        presenter.detachView();
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
