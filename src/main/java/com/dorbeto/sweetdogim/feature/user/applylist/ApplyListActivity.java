/*
 * Shows the list of friend and group join applications and wires its actions to a
 * FriendApplyPresenter, which reports back through the ApplyView methods. An anonymous
 * ApplyListAdapter subclass turns agree, ignore and row taps into presenter calls and passes the
 * data index along. That index lets results from showApplyList, onApplyDealt and onApplyRefused
 * update the matching row. The list is reloaded on every onStart, and the title bar's right text
 * opens user search. Closing the screen releases the presenter and posts an ApplyListCloseEvent on
 * the ImClient event bus.
 */
package com.dorbeto.sweetdogim.feature.user.applylist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbeto.sweetdogim.R;
import com.dorbeto.sweetdogim.feature.search.user.SearchUserActivity;
import com.dorbeto.sweetdogim.feature.user.applylist.adapter.ApplyListAdapter;
import com.nortanex.androidutils.widget.titlebar.WtTitleBar;
import com.nortanex.httpclient.model.response.ApplyListResp;
import com.nortanex.httpclient.model.response.DealApplyResp;

import app.net.ApplyListCloseEvent;
import app.net.ApplyView;
import app.net.BaseActivity3;
import app.net.DensityUtils;
import app.net.FriendApplyPresenter;
import app.net.ImClient;
import app.net.ViewClickUtils;

public class ApplyListActivity extends BaseActivity3 implements ApplyView {
    public ApplyListAdapter adapter;
    public FriendApplyPresenter presenter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ApplyListActivity.class));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tio_activity_apply_list);
        presenter = new FriendApplyPresenter(this);
        // refresh runs once here, and onStart then calls loadApplyList, so the first display
        // triggers both.
        presenter.refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.release();
        // Posted after the presenter is released, so event bus subscribers learn that the list
        // screen has closed.
        ImClient.getInstance().getEventBus().post(new ApplyListCloseEvent());
    }

    @Override
    public Activity getActivity() {
        super.getActivity();
        return this;
    }

    @Override
    public void initTitleBar() {
        WtTitleBar titleBar = findViewById(R.id.ac_apply_list_titlebar);
        titleBar.getTvRight().setOnClickListener(this::openSearch);
    }

    @Override
    public void initRecyclerView() {
        RecyclerView recyclerView = findViewById(R.id.ryv);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        adapter = new ApplyListAdapter() {
            @Override
            public void onAgreeClick(@NonNull ApplyListResp.Data data, int position, View view) {
                super.onAgreeClick(data, position, view);
                if (!ViewClickUtils.isValidClick(view)) {
                    return;
                }
                // A positive groupid marks a group join application. A friend application, with
                // groupid 0 or less, skips this block and is agreed by uid at the end.
                if (data.groupid > 0) {
                    // There are three group outcomes. Join mode off agrees with a note. Join mode
                    // on with leader approval also agrees with a note. Join mode on without leader
                    // approval calls rejectFriendApply. For example, groupid 57 with join mode on
                    // and leader approval false sends rejectFriendApply("57", gfromuid, id).
                    if (!data.getJoinmode()) {
                        presenter.agreeFriendApplyWithNote(String.valueOf(data.groupid),
                                String.valueOf(data.gfromuid), String.valueOf(data.id),
                                position, view);
                        return;
                    } else {
                        if (data.getLeaderagree()) {
                            presenter.agreeFriendApplyWithNote(String.valueOf(data.groupid),
                                    String.valueOf(data.gfromuid), String.valueOf(data.id),
                                    position, view);
                            return;
                        } else {
                            presenter.rejectFriendApply(String.valueOf(data.groupid),
                                    String.valueOf(data.gfromuid), String.valueOf(data.id),
                                    position, view);
                            return;
                        }
                    }
                }
                presenter.agreeFriendApply(String.valueOf(data.uid), String.valueOf(data.id), position, view);
            }

            @Override
            public void onRejectClick(ApplyListResp.Data data, int position, View view) {
                super.onRejectClick(data, position, view);
                // Ignoring goes through the presenter's confirmation step rather than being
                // carried out directly.
                presenter.confirmIgnoreApply(data, position);
            }

            @Override
            public void onRowClick(@NonNull ApplyListResp.Data data, int position) {
                super.onRowClick(data, position);
                presenter.openUserDetail(data);
            }
        };
        recyclerView.setAdapter(adapter);
        View space = new View(recyclerView.getContext());
        space.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(12.0F)));
        // The 12dp spacer is a header, so adapter positions run one ahead of data indexes;
        // markAgreed and markRejected correct for that.
        adapter.addHeaderView(space);
    }

    private void openSearch(View v) {
        ApplyListActivity.this.getActivity();
        SearchUserActivity.start(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads each time the screen becomes visible again, for example after returning from
        // SearchUserActivity.
        presenter.loadApplyList();
    }

    @Override
    public void showApplyList(ApplyListResp resp) {
        // adapter stays null until initRecyclerView has run, so results that arrive earlier are
        // dropped.
        if (adapter != null) {
            adapter.setNewData(resp);
        }
    }

    @Override
    public void onApplyDealt(DealApplyResp resp, int position) {
        if (adapter != null) {
            adapter.markAgreed(position);
        }
    }

    @Override
    public void onApplyRefused(int position) {
        adapter.markRejected(position);
    }
}
