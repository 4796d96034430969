/*
 * Shows a group's members, and the type extra decides what a tap does: open a member's detail,
 * return one picked uid to the caller, or toggle a multi-selection for muting or for adding
 * managers. onCreate binds the views and creates a GroupMemberPresenter and a GroupMemberTracker.
 * The GroupMemberView callbacks initView, updateTitle, showMemberList and onLoadFail set up and
 * fill the screen. In mute and admin mode the title bar's right button leads to submitSelection,
 * which joins the selected uids with commas and either opens a GagTimeDialog or asks the presenter
 * to set managers; the answer to that request comes back in onSetManagerResult.
 */
package com.dorbeto.sweetdogim.feature.group.member;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.payeasenet.service.sdk.R;
import com.dorbeto.sweetdogim.widget.TioRefreshView;
import com.nortanex.androidutils.widget.edittext.TioEditText;
import com.nortanex.androidutils.widget.titlebar.WtTitleBar;
import com.nortanex.httpclient.model.response.GroupUserListResp;
import com.nortanex.httpclient.model.response.MultiplemanagerResp;

import java.util.ArrayList;
import java.util.List;

import app.net.BaseActivity3;
import app.net.FriendCheckPresenter;
import app.net.GroupMemberAdapter;
import app.net.GroupMemberListener;
import app.net.GroupMemberPresenter;
import app.net.GroupMemberTracker;
import app.net.GroupMemberView;
import app.net.GagTimeDialog;
import app.net.SimpleTextWatcher;
import app.net.StringUtils;
import app.net.ToastUtil;

/**
 * 群员列表
 */
public class GroupMemberActivity extends BaseActivity3 implements GroupMemberView, GroupMemberListener {
    public WtTitleBar titleBar;
    public RecyclerView recyclerView;
    public TioEditText searchEdit;
    public TioRefreshView refreshView;

    public GroupMemberPresenter presenter;
    public GroupMemberTracker tracker;
    public GroupMemberAdapter adapter;

    /**
     * 群成员列表类型：1=选择成员并返回，2=添加禁言成员，3=添加管理员
     */
    public static final int TYPE_DEFAULT = 0;// 默认
    public static final int TYPE_INVITE = 1;// 邀请
    public static final int TYPE_MUTE = 2;// 禁言
    public static final int TYPE_ADMIN = 3;// 管理员

    /**
     * Default browse mode; it is still launched for a result, with request code 0.
     */
    public static void start(Activity act, String userId, String groupId, String linkId) {
        startForResult(act, userId, groupId, linkId, TYPE_DEFAULT, 0);
    }

    /**
     * Every mode is launched for a result, but in this class only TYPE_INVITE sets one, with code
     * 8193.
     */
    public static void startForResult(Activity act, String userId, String groupId, String linkId, int type, int requestCode) {
        Intent intent = new Intent(act, GroupMemberActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("groupId", groupId);
        intent.putExtra("chatlinkid", linkId);
        intent.putExtra("type", type);
        act.startActivityForResult(intent, requestCode);
    }

    public String getUid() {
        return getIntent().getStringExtra("userId");
    }

    @Override
    public String getGroupId() {
        return getIntent().getStringExtra("groupId");
    }

    @Override
    public int getType() {
        // A missing extra falls back to 0, which is TYPE_DEFAULT.
        return getIntent().getIntExtra("type", 0);
    }

    public String getChatLinkId() {
        return getIntent().getStringExtra("chatlinkid");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.csdao_sdk_activity_group_member);
        titleBar = findViewById(R.id.custom_titlebar);
        recyclerView = findViewById(R.id.recyclerView);
        searchEdit = findViewById(R.id.et_search);
        refreshView = findViewById(R.id.refreshView);

        presenter = new GroupMemberPresenter(this);
        // The tracker lives as long as the activity and is released in onDestroy after the
        // presenter is detached.
        tracker = new GroupMemberTracker();
        presenter.init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        tracker.release();
    }

    @Override
    public BaseActivity3 getActivity() {
        return this;
    }

    @Override
    public void initView() {
        // 刷新控件
        refreshView.setEnabled(true);
        refreshView.setOnRefreshListener(() -> refresh());

        // 数据展示
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        // The adapter gets the list type and also holds the mute and admin selection that
        // toggleSelected and getSelectedMembers work on.
        adapter = new GroupMemberAdapter(getType());
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        // Passing recyclerView attaches the load-more trigger to this list, and loadMore asks the
        // presenter for the next page.
        adapter.setOnLoadMoreListener(() -> loadMore(), recyclerView);
        recyclerView.setAdapter(adapter);

        // 搜索框输入监听
        searchEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (s != null) {
                    String filterText = s.toString();
                    // Each change sends the full current text to the presenter, including an empty
                    // string when the box is cleared.
                    presenter.search(filterText);
                }
            }
        });
    }

    @Override
    public void setLongClickEnabled(boolean enable) {
        // Passing null removes long-click handling. When it is enabled, onItemLongClick returns
        // true, which consumes the event.
        adapter.setOnItemLongClickListener(enable ? (adapter, view, position) -> onItemLongClick(adapter, view, position) : null);
    }

    @Override
    public void reloadData() {
        presenter.refresh();
    }

    @Override
    public void showMemberList(GroupUserListResp listResp) {
        // 按列表类型过滤掉不可选的成员
        List<GroupUserListResp.GroupMember> list = new ArrayList<>();
        for (GroupUserListResp.GroupMember member : listResp.list) {
            // Mute mode drops members with role 1, and admin mode drops roles 1 and 3. Example: in
            // admin mode a page with members of roles 1, 2 and 3 keeps only the role 2 member.
            boolean ignoreOwner = getType() == TYPE_MUTE && member.grouprole == 1;
            boolean ignoreManager = getType() == TYPE_ADMIN && (member.grouprole == 1 || member.grouprole == 3);
            if (!ignoreOwner && !ignoreManager) {
                list.add(member);
            }
        }
        // The first page replaces the rows and stops the pull spinner, and later pages are
        // appended. The page flags come from the response, so a page filtered down to nothing
        // still moves paging along.
        if (listResp.firstPage) {
            adapter.setNewData(list);
            refreshView.setRefreshing(false);
        } else {
            adapter.addData(list);
        }
        // lastPage ends paging. Otherwise the footer is reset so that reaching the bottom again
        // triggers the next loadMore.
        if (listResp.lastPage) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onLoadFail(String msg, int type) {
        // Type 1 marks a failed refresh, which only stops the spinner. Any other type is treated
        // as a failed page load and marks the load-more footer as failed.
        if (type == 1) {
            refreshView.setRefreshing(false);
        } else {
            adapter.loadMoreFail();
        }
    }

    private boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        GroupUserListResp.GroupMember item = this.adapter.getData().get(position);
        return true;
    }

    private void refresh() {
        presenter.refresh();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        GroupUserListResp.GroupMember item = this.adapter.getData().get(position);
        onMemberClick(view, item);
    }

    private void loadMore() {
        presenter.loadMore();
    }

    public final void onMemberClick(View view, GroupUserListResp.GroupMember member) {
        int uid = member.uid;
        switch (getType()) {
            case TYPE_INVITE: {
                Intent intent = getIntent();
                // The launching intent is reused as the result, so besides the picked uid as a
                // string it also carries userId, groupId, chatlinkid and type back to the caller.
                intent.putExtra("uid", String.valueOf(uid));
                setResult(8193, intent);
                finish();
                break;
            }
            case TYPE_MUTE:
            case TYPE_ADMIN: {
                ImageView checkIv = view.findViewById(R.id.iv_check);
                // The value from toggleSelected goes straight to updateCheckView for the tapped
                // row's iv_check icon, so the other rows are not redrawn.
                adapter.updateCheckView(checkIv, adapter.toggleSelected(member));
                break;
            }
            default: {
                // Default mode opens the member's detail with the group, the chat link id and the
                // uid as a string.
                FriendCheckPresenter.openGroupMemberDetail(getActivity(), getGroupId(), getChatLinkId(), String.valueOf(uid));
                break;
            }
        }
    }

    private void onConfirmMuteClick(View v) {
        submitSelection();
    }

    private void onConfirmAdminClick(View v) {
        submitSelection();
    }

    public final void submitSelection() {
        switch (getType()) {
            // 禁言
            case TYPE_MUTE: {
                List<GroupUserListResp.GroupMember> list = adapter.getSelectedMembers();
                // Builds a comma-separated list: the first uid is added bare and each later one
                // with a leading comma. Example: uids 12, 34 and 56 give "12,34,56", and an empty
                // selection gives "".
                String uids = "";
                for (GroupUserListResp.GroupMember item : list) {
                    if (StringUtils.isEmpty(uids)) {
                        uids = uids + item.uid;
                    } else {
                        uids = uids + "," + item.uid;
                    }
                }
                // The dialog gets the operator's userId from the intent, the group id and the
                // joined uids. Only onSuccess closes this screen; after a failure the screen and
                // its selection stay as they are.
                GagTimeDialog dialog = new GagTimeDialog(this, getUid(), getGroupId(), uids);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setOnResultListener(new GagTimeDialog.OnDialogResultListener() {
                    @Override
                    public void onFailure(String message) {
                    }

                    @Override
                    public void onSuccess(String message) {
                        finish();
                    }
                });
                dialog.show();
                break;
            }
            // 管理员
            case TYPE_ADMIN: {
                List<GroupUserListResp.GroupMember> list = adapter.getSelectedMembers();
                // With more than three members selected, a limit toast is shown and nothing is
                // sent. With three or fewer, the uids are joined as in the mute case and sent to
                // the presenter, and an empty selection sends "".
                if (list.size() > 3) {
                    ToastUtil.showToast("设置管理员数量超出上限");
                } else {
                    String uids = "";
                    for (GroupUserListResp.GroupMember item : list) {
                        if (StringUtils.isEmpty(uids)) {
                            uids = uids + item.uid;
                        } else {
                            uids = uids + "," + item.uid;
                        }
                    }
                    presenter.setManagers(uids);
                }
                break;
            }
        }
    }

    @Override
    public void updateTitle(int membersCount) {
        // Mute and admin modes get a fixed title and a visible 完成 button that leads to
        // submitSelection. The other modes show the member count, so 25 members give the member
        // string followed by "(25)".
        if (getType() == TYPE_MUTE) {
            titleBar.setTitle("新增成员禁言");
            TextView rightTv = titleBar.getTvRight();
            rightTv.setText("完成");
            rightTv.setTextColor(ContextCompat.getColor(this, R.color.white));
            rightTv.setBackground(ContextCompat.getDrawable(this, R.drawable.csdao_sdk_bg_send_btn));
            rightTv.setVisibility(View.VISIBLE);
            // setOnClickListener replaces any earlier listener, so calling updateTitle again does
            // not make the button submit twice.
            rightTv.setOnClickListener(v -> onConfirmMuteClick(v));
        } else if (getType() == TYPE_ADMIN) {
            titleBar.setTitle("新增管理员");
            TextView rightTv = titleBar.getTvRight();
            rightTv.setText("完成");
            rightTv.setTextColor(ContextCompat.getColor(this, R.color.white));
            rightTv.setBackground(ContextCompat.getDrawable(this, R.drawable.csdao_sdk_bg_send_btn));
            rightTv.setVisibility(View.VISIBLE);
            rightTv.setOnClickListener(v -> onConfirmAdminClick(v));
        } else {
            titleBar.setTitle(getString(R.string.dy_group_info_member) + "(" + membersCount + ")");
        }
    }

    /**
     * 设置管理员
     */
    @Override
    public void onSetManagerResult(MultiplemanagerResp response) {
        // Only code 200 counts as success and closes the screen. Any other code shows the server's
        // message and leaves the selection in place for another try.
        if (response.getCode() == 200) {
            ToastUtil.showToast("设为管理员成功");
            finish();
        } else {
            ToastUtil.showToast(response.getMsg());
        }
    }
}
