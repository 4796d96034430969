/*
 * Shows and manages a group's list of silenced members, with a search field, a paged RecyclerView
 * and a footer that opens member selection. SilentMgrPresenter is created in onCreate and detached
 * in onDestroy. It does the loading, searching and removal, and reports back through
 * ISilentMgrView: onUserListLoaded fills or extends the adapter, showError reports failures and
 * removeItem drops a row. Search text, load-more scrolls and remove-button taps all flow from the
 * views to the presenter. The user and group ids come from the intent extras that start sets.
 */
package com.dorbeto.sweetdogim.feature.group.silent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbeto.sweetdogim.R;
import com.dorbeto.sweetdogim.feature.group.member.GroupMemberActivity;
import com.dorbeto.sweetdogim.feature.group.silent.list.ListAdapter;
import com.nortanex.httpclient.model.response.ForbiddenUserListResp;

import java.util.List;

import app.net.TioSilentMgrActivityBinding;
import app.net.BaseBindingActivity;
import app.net.ForbiddenUserItem;
import app.net.ISilentMgrView;
import app.net.SilentMgrPresenter;
import app.net.SimpleTextWatcher;
import app.net.SilentMemberInfo;
import app.net.StringUtils;
import app.net.ToastUtil;

public class SilentMgrActivity extends BaseBindingActivity<TioSilentMgrActivityBinding> implements ISilentMgrView {
    /**
     * Stores both ids under the same keys that getUid and getGroupId read back.
     */
    public static void start(Context context, String userId, String groupId) {
        Intent intent = new Intent(context, SilentMgrActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    public ListAdapter adapter;
    public SilentMgrPresenter presenter;

    public String getUid() {
        return getIntent().getStringExtra("userId");
    }

    @Override
    public String getGroupId() {
        return getIntent().getStringExtra("groupId");
    }

    @Override
    public int getLayoutId() {
        return R.layout.tio_silent_mgr_activity;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created here and detached in onDestroy. onResume and the listeners set
        // in initView all call it, so it must exist before they fire.
        presenter = new SilentMgrPresenter(this);
        presenter.init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 搜索关键词不为空时清空关键词，否则刷新数据
        if (binding.etSearch != null
                && !StringUtils.isEmpty(binding.etSearch.getText().toString())) {
            // Clearing the text fires the search watcher with an empty keyword, which calls
            // presenter.search. The return keeps refresh from also running in that case.
            binding.etSearch.setText("");
            return;
        }
        presenter.refresh();
    }

    @Override
    public void initView() {
        binding.etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (s == null) return;
                String keyword = s.toString();
                presenter.search(keyword);
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with no data; the first page arrives through onUserListLoaded.
        adapter = new ListAdapter(null);
        adapter.setOnItemChildClickListener(SilentMgrActivity.this::onItemChildClicked);
        // Load-more requests go to presenter.loadMore. Their outcome comes back as loadMoreEnd,
        // loadMoreComplete or loadMoreFail.
        adapter.setOnLoadMoreListener(SilentMgrActivity.this::onLoadMore, binding.recyclerView);
        binding.recyclerView.setAdapter(adapter);

        // 添加底部布局：添加成员
        View footerView = getLayoutInflater().inflate(R.layout.layout_add_member, (ViewGroup) binding.recyclerView.getParent(), false);
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens member selection for a result, passing the current user and group ids
                // together with null and the fixed values 2 and 4096.
                GroupMemberActivity.startForResult(
                        SilentMgrActivity.this,
                        SilentMgrActivity.this.getUid(),
                        SilentMgrActivity.this.getGroupId(),
                        null,
                        2,
                        4096);
            }
        });
        adapter.addFooterView(footerView);
        // This static flag is read by ListAdapter.fillItem, so every row bound after this point
        // shows its remove button.
        SilentMemberInfo.setShowRemove(true);
    }

    @Override
    public Activity getActivity() {
        super.getBaseActivity();
        return this;
    }

    @Override
    public View getLoadingView() {
        return binding.loadingView;
    }

    @Override
    public void onUserListLoaded(int page, List<ForbiddenUserItem> users, ForbiddenUserListResp resp) {
        // Page 1 replaces the whole list, even when the list is null. Later pages are appended
        // only when non-null. Example: page 1 with 20 users and then page 2 with 5 users leaves 25
        // rows.
        if (page == 1) {
            adapter.setNewData(users);
        } else if (users != null) {
            adapter.addData(users);
        }
        // resp must not be null here; its last-page flag decides whether more pages may still be
        // requested.
        if (resp.isLastPage()) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showError(int type, String msg) {
        // Errors of type 1 leave the load-more state alone. Any other value marks the pending
        // load-more as failed.
        if (type != 1) {
            adapter.loadMoreFail();
        }
        ToastUtil.showToastIfNotEmpty(msg);
    }

    @Override
    public void removeItem(int position) {
        // Receives the same position that onItemChildClicked passed to removeSilentMember.
        adapter.remove(position);
    }

    private void onItemChildClicked(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_remove_member: {
                // Uses the field this.adapter, not the parameter of the same name, and the
                // position reported for the tapped child view.
                ForbiddenUserItem userItem = this.adapter.getData().get(position);
                if (userItem.getItemType() == ListAdapter.TYPE_ITEM) {
                    // The position is passed along so that removeItem can later be called with it.
                    presenter.removeSilentMember(userItem.getMemberInfo(), position);
                }
                break;
            }
        }
    }

    private void onLoadMore() {
        presenter.loadMore();
    }
}
