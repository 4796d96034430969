/*
 * Lists candidate users in a pull-to-refresh list and lets the user call findFriend on one of
 * them. The constructor creates FindFriendPresenter, so it exists before onCreate runs. initView
 * then sets up the adapter and refresh listener and triggers the first load. Tapping a row's
 * button calls findFriend with the current user's id and the row's id. When the presenter reports
 * onRequestDone the list is loaded again, and each onFriendsLoaded stops the spinner and replaces
 * the data.
 */
package com.dorbeto.sweetdogim.feature.vip.find_friend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorbeto.sweetdogim.R;
import com.dorbeto.sweetdogim.feature.vip.find_friend.adapter.FriendListAdapter;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.response.FindFriendListResp;

import app.net.AppState;
import app.net.BaseBindingActivity;
import app.net.ActivityFindFriendListBinding;
import app.net.FindFriendPresenter;
import app.net.FindFriendView;

public class FindFriendListActivity extends BaseBindingActivity<ActivityFindFriendListBinding>
        implements FindFriendView {
    public FindFriendPresenter presenter;
    public FriendListAdapter friendAdapter;

    /**
     * The presenter gets this activity as its view before any lifecycle method runs.
     */
    public FindFriendListActivity() {
        presenter = new FindFriendPresenter(this);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, FindFriendListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_friend_list;
    }

    @Override
    public void onRequestDone(BaseResp result) {
        // The list is reloaded after every completed request, whatever result came back.
        presenter.loadFriendList();
    }

    @Override
    public void onFriendsLoaded(FindFriendListResp result) {
        // Stopping the spinner here covers swipe refreshes as well as the first load and the loads
        // that follow a request.
        binding.refreshLayout.setRefreshing(false);
        friendAdapter.setNewData(result.getData());
    }

    /**
     * Called from onCreate after super.onCreate and uses binding for both the list and the refresh
     * layout.
     */
    public final void initView() {
        friendAdapter = new FriendListAdapter(new FriendListAdapter.OnFriendClickListener() {
            @Override
            public void onFriendClick(String friendId) {
                // Both ids are passed as strings; the current user's id is turned into text by
                // concatenating it with an empty string.
                presenter.findFriend("" + AppState.getUserId(), friendId);
            }
        });
        binding.recyclerView.setAdapter(friendAdapter);

        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadFriendList();
            }
        });

        presenter.loadFriendList();
    }
}
