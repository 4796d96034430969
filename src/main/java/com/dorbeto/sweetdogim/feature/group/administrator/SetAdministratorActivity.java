/*
 * Manages a group's administrators. The caller passes userId, groupId and a show-settings flag as
 * intent extras, which the getters read on each call. onCreate builds the presenter and calls
 * init; initView wires the search box, list, footer and title bar. The presenter delivers lists
 * through showManagerList. A tap on a row's tvAdd view asks the presenter to remove that manager
 * and records the row index, and reloadData later removes the row at that index from the adapter.
 */
package com.dorbeto.sweetdogim.feature.group.administrator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbeto.sweetdogim.feature.group.administrator.limits.SetLimitsActivity;
import com.dorbeto.sweetdogim.feature.group.member.GroupMemberActivity;
import com.nortanex.androidutils.feature.browser.TioBrowserActivity;
import com.nortanex.httpclient.model.response.ManagerListResp;


import app.net.AppState;
import app.net.BaseBindingActivity;
import app.net.GroupMemberListener;
import app.net.SelfUserInfo;
import app.net.TioSetAdministratorActivityBinding;
import app.net.SetAdministratorPresenter;
import app.net.SetAdministratorView;
import app.net.SimpleTextWatcher;
import app.net.StringUtils;
import app.net.ToastUtil;
import app.net.Urls;

public class SetAdministratorActivity extends BaseBindingActivity<TioSetAdministratorActivityBinding> implements SetAdministratorView, GroupMemberListener {
    /**
     * The same key is written by start and read by isShowSet, so both must keep using this
     * constant.
     */
    public static String KEY_SHOW_SET = "showSet";
    public SetAdministratorPresenter presenter;
    public ListAdapter adapter;
    /**
     * Index of the row most recently sent for removal, or -1 before any such tap; reloadData
     * removes the adapter row at this index.
     */
    public int position = -1;

    private void onLimitsClick(View v) {
        SetLimitsActivity.start(this, getUid(), getGroupId());
    }

    private void onHelpClick(View v) {
        TioBrowserActivity.start(this, Urls.HELP_URL);
    }

    public static void start(Context context, String userId, String groupId, Boolean flag) {
        Intent intent = new Intent(context, SetAdministratorActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("groupId", groupId);
        intent.putExtra(KEY_SHOW_SET, flag);
        context.startActivity(intent);
    }

    @Override
    public Activity getActivity() {
        super.getBaseActivity();
        return this;
    }

    @Override
    public int getLayoutId() {
        return 2131558853;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new SetAdministratorPresenter(this);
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
        // a non-empty search box is cleared (its watcher reloads), otherwise the list is reloaded
        if (binding.etSearch != null && !StringUtils.isEmpty(binding.etSearch.getText().toString())) {
            binding.etSearch.setText("");
        } else {
            presenter.refresh();
        }
    }

    @Override
    public void showManagerList(ManagerListResp resp) {
        adapter.setNewData(resp.getData());
        // Each full replacement is followed by loadMoreEnd, which tells the adapter that no
        // further pages are expected after this list.
        adapter.loadMoreEnd();
    }

    @Override
    public void initView() {
        SelfUserInfo userInfo = AppState.getUserInfo();
        binding.ivAvatar.loadUrl(userInfo.getAvatar());
        binding.tvName.setText(userInfo.getNick());

        binding.etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Every text change, including the clear done in onResume, sends the whole current
                // text to presenter.search.
                if (s == null) return;
                String searchKey = s.toString();
                presenter.search(searchKey);
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ListAdapter(null);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> this.onItemChildClick(adapter1, view, position));
        // Scrolling near the end of the recycler view triggers loadMore, which delegates to the
        // presenter.
        adapter.setOnLoadMoreListener(this::loadMore, binding.recyclerView);
        binding.recyclerView.setAdapter(adapter);

        // Inflated against the recycler view's parent for layout params but not attached (false),
        // because addFooterView attaches it below the rows.
        View footerView = getLayoutInflater().inflate(2131558484, (ViewGroup) binding.recyclerView.getParent(), false);
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The limit counts the rows currently in the adapter: with 2 managers the member
                // picker opens, while with 3 or more only a toast appears.
                if (adapter.getData().size() >= 3) {
                    ToastUtil.showToast("设置管理员数量到达上限");
                } else {
                    //选择群成员
                    GroupMemberActivity.startForResult(SetAdministratorActivity.this, getUid(), getGroupId(), null, 3, 4096);
                }
            }
        });
        adapter.addFooterView(footerView);

        // 添加点击权限设置
        TextView textView = binding.titleBar.getTvRight();
        // The right title-bar button, which opens SetLimitsActivity, is shown only when the caller
        // passed a true flag.
        textView.setVisibility(isShowSet() ? View.VISIBLE : View.GONE);
        textView.setOnClickListener(this::onLimitsClick);

        // 权限说明
        binding.tvHelp.setOnClickListener(this::onHelpClick);
    }

    /**
     * 获取GroupId
     */
    @Override
    public String getGroupId() {
        // Read from the intent on each call, so it returns null if the caller omitted the extra.
        return getIntent().getStringExtra("groupId");
    }

    @Override
    public void reloadData() {
        removeItem(position);
    }

    public String getUid() {
        return getIntent().getStringExtra("userId");
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View v, int pos) {
        // Only taps on this id, the same one ListAdapter registers as a child click, start a
        // removal; other child views are ignored.
        if (v.getId() == 2131363517) {
            ManagerListResp.DataBean dataBean = this.adapter.getData().get(pos);
            // The entry, its row index and this activity are passed to the presenter for the
            // removal request.
            presenter.removeManager(dataBean, pos, SetAdministratorActivity.this);
            position = pos;
        }
    }

    private void loadMore() {
        presenter.loadMore();
    }

    public void removeItem(int pos) {
        adapter.remove(pos);
    }

    @Override
    public void showError(String message) {
        ToastUtil.showToast(message);
    }

    @Override
    public View getLoadingView() {
        // Supplies the bound loading view to whichever caller shows or hides loading state.
        return binding.loadingView;
    }

    public Boolean isShowSet() {
        // Falls back to false when the extra is absent, which hides the limits button.
        return getIntent().getBooleanExtra(KEY_SHOW_SET, false);
    }

}
