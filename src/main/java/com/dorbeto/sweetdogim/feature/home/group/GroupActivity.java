/*
 * A screen that shows the group chat list. Its views are bound from activity_group, and loading is
 * handed to a GroupPresenter. The presenter is given the refresh view and the RecyclerView before
 * loadData, and is detached in onDestroy.
 */
package com.dorbeto.sweetdogim.feature.home.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbeto.sweetdogim.R;
import com.dorbeto.sweetdogim.widget.TioRefreshView;
import com.dorbeto.sweetdogim.widget.titlebar.ChatTitleBar;

import app.net.BaseActivity3;
import app.net.GroupPresenter;
import app.net.GroupView;

public class GroupActivity extends BaseActivity3 implements GroupView {
    public TioRefreshView refreshView;
    public RecyclerView recyclerView;
    public ChatTitleBar titleBar;
    public GroupPresenter presenter;

    public static void start(Context context) {
        Intent starter = new Intent(context, GroupActivity.class);
        context.startActivity(starter);
    }

    @Override
    public BaseActivity3 getBaseActivity() {
        // The parent's result is ignored; this activity is returned as the view's host.
        super.getBaseActivity();
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group);
        // Views must be bound before the presenter is given them below, or it would get nulls.
        bindViews();
        presenter = new GroupPresenter(this);
        presenter.setRefreshView(refreshView);
        presenter.setRecyclerView(recyclerView);
        presenter.loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching stops the presenter from calling back into the destroyed activity.
        presenter.detachView();
    }

    public final void bindViews() {
        recyclerView = findViewById(R.id.recyclerView);
        refreshView = findViewById(R.id.refreshView);
        titleBar = findViewById(R.id.titleBar);
        titleBar.setTitle("群聊");
        titleBar.setSearchType("群组");
    }
}
