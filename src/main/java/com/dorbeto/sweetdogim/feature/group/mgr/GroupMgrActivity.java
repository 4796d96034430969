/*
 * Shows a group's management settings and lets the user change them. The presenter is created in
 * onCreate and asked for data on every onStart. Its results come back through showGroupInfo,
 * showManagerCount and showForbiddenCount, which fill in the switches and the counts. initViews
 * first unchecks every switch and then attaches listeners. The forbidden-all, join-mode and friend
 * switches report to the presenter, and the invite switch reports to the GroupMemberTracker. The
 * user and group ids are read from the intent extras that start puts in. The last GroupInfoResp is
 * kept in a field for the administrator row's tap.
 */
package com.dorbeto.sweetdogim.feature.group.mgr;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import com.dorbeto.sweetdogim.R;
import com.dorbeto.sweetdogim.feature.group.administrator.SetAdministratorActivity;
import com.dorbeto.sweetdogim.feature.group.silent.SilentMgrActivity;
import com.nortanex.httpclient.model.response.ForbiddenUserListResp;
import com.nortanex.httpclient.model.response.GroupInfoResp;
import com.nortanex.httpclient.model.response.ManagerListResp;

import app.net.BaseActivity3;
import app.net.BaseBindingActivity;
import app.net.SafeCheckedListener;
import app.net.DebouncedClickListener;
import app.net.GroupMemberTracker;
import app.net.TioGroupMgrActivityBinding;
import app.net.GroupMgrPresenter;
import app.net.GroupMgrView;
import app.net.StringUtils;

/**
 * 群管理
 */
public class GroupMgrActivity extends BaseBindingActivity<TioGroupMgrActivityBinding> implements GroupMgrView {

    /**
     * Handles only the invite switch. It is released in onDestroy, so nothing may call it after
     * that.
     */
    public final GroupMemberTracker helper = new GroupMemberTracker();
    public GroupMgrPresenter presenter;
    /**
     * Stays null until showGroupInfo runs. onAdminClick reads it.
     */
    public GroupInfoResp groupInfo;

    /**
     * getUid and getGroupId read back the extra keys "userId" and "groupId", so any other way of
     * launching this screen must use the same keys.
     */
    public static void start(Context context, String userId, String groupId) {
        Intent intent = new Intent(context, GroupMgrActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must exist before init runs and before onStart, which the lifecycle calls
        // after onCreate and which uses presenter.requestData.
        presenter = new GroupMgrPresenter(this);
        presenter.init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.tio_group_mgr_activity;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        helper.release();
    }

    @Override
    public void showGroupInfo(final GroupInfoResp groupInfo) {
        // The field is stored before the null checks. It is therefore set even when the method
        // returns early and leaves the views untouched.
        this.groupInfo = groupInfo;
        final GroupInfoResp.Group group = groupInfo.group;
        final GroupInfoResp.GroupUser groupuser = groupInfo.groupuser;
        // If either part is missing, the switches keep their earlier state, such as the unchecked
        // defaults set in initViews.
        if (groupuser == null || group == null) {
            return;
        }

        // 好友模式
        {
            // Each flag is compared with 1, so 1 checks the switch and any other value, such as 0
            // or 2, leaves it unchecked. Each of these rows is visible only for grouprole 1 and is
            // hidden for every other role value.
            binding.switchFriend.setChecked(group.friendflag == 1);
            binding.llFriend.setVisibility(groupuser.grouprole == 1 ? View.VISIBLE : View.GONE);
        }

        {
            binding.switchForbiddenAll.setChecked(group.forbiddenflag == 1);
            binding.llForbiddenAll.setVisibility(groupuser.grouprole == 1 ? View.VISIBLE : View.GONE);
        }

        // 进群方式
        {
            binding.switchJoinMode.setChecked(group.joinmode == 1);
            binding.llJoinMode.setVisibility(groupuser.grouprole == 1 ? View.VISIBLE : View.GONE);
        }

        {
            binding.switchInvite.setChecked(group.inviteflag == 1);
            binding.llInvite.setVisibility(groupuser.grouprole == 1 ? View.VISIBLE : View.GONE);
        }

        // 群主管理员
        {
            binding.llAdministrator.setVisibility(groupuser.grouprole == 1 ? View.VISIBLE : View.GONE);
            // The silent list row needs isSuperGroup(), plus either grouprole 1 or
            // canManagerManageGroup(). Otherwise it is hidden.
            if (groupInfo.isSuperGroup() && (groupuser.grouprole == 1 || groupInfo.canManagerManageGroup())) {
                binding.llSilentMgr.setVisibility(View.VISIBLE);
            } else {
                binding.llSilentMgr.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public String getGroupId() {
        return getIntent().getStringExtra("groupId");
    }

    @Override
    public void showManagerCount(ManagerListResp resp) {
        // A null response or a null list leaves the old text. A list of 3 managers shows "3人".
        if (resp != null && resp.getData() != null) {
            final int size = resp.getData().size();
            binding.tvManagerCount.setText(StringUtils.format("%s人", size));
        }
    }

    @Override
    public void showForbiddenCount(ForbiddenUserListResp resp) {
        // The count comes from resp.count, not from a list size. A value of 5 shows as 5人.
        final int size = resp.count;
        binding.tvForbiddenCount.setText(StringUtils.format("%s人", size));
    }

    @Override
    public void initViews() {
        {
            // Each switch is unchecked before its listener is attached, so this reset never
            // reaches the new listener. The real state arrives later from showGroupInfo.
            binding.switchForbiddenAll.setChecked(false);
            binding.switchForbiddenAll.setOnCheckedChangeListener(new SafeCheckedListener() {
                @Override
                public void onSafeCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    super.onSafeCheckedChanged(buttonView, isChecked);
                    // The switch view is passed to the presenter along with the new state.
                    presenter.setForbiddenAll(isChecked, buttonView);
                }
            });
        }

        // 进群方式
        {
            binding.switchJoinMode.setChecked(false);
            binding.switchJoinMode.setOnCheckedChangeListener(new SafeCheckedListener() {
                @Override
                public void onSafeCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    super.onSafeCheckedChanged(buttonView, isChecked);
                    presenter.setJoinMode(isChecked, buttonView);
                }
            });
        }

        // 禁言人数
        {
            // Stays blank until showForbiddenCount fills it in.
            binding.tvForbiddenCount.setText("");
        }

        {
            binding.switchInvite.setChecked(false);
            binding.switchInvite.setOnCheckedChangeListener(new SafeCheckedListener() {
                @Override
                public void onSafeCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    super.onSafeCheckedChanged(buttonView, isChecked);
                    // Unlike the other switches, this one goes to the tracker. The group id is
                    // read from the intent at the moment of the change.
                    helper.setInvite(getGroupId(), buttonView, isChecked);
                }
            });
        }

        // 好友模式
        {
            binding.switchFriend.setChecked(false);
            binding.switchFriend.setOnCheckedChangeListener(new SafeCheckedListener() {
                @Override
                public void onSafeCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    super.onSafeCheckedChanged(buttonView, isChecked);
                    presenter.setFriendFlag(isChecked, buttonView);
                }
            });
        }

        // 静音名单
        {
            binding.llSilentMgr.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    BaseActivity3 activity = GroupMgrActivity.this;
                    activity.getActivity();
                    // The row can only be tapped when showGroupInfo has made it visible. It passes
                    // this screen's user and group ids to the silent list.
                    SilentMgrActivity.start(activity, getUid(), getGroupId());
                }
            });
        }

        // 群主和管理员
        binding.llAdministrator.setOnClickListener(this::onAdminClick);
    }

    /**
     * Reads groupInfo.isSuperGroup(), so it depends on showGroupInfo having stored groupInfo
     * before the row is tapped.
     */
    private void onAdminClick(View view) {
        getActivity();
        SetAdministratorActivity.start(this, getUid(), getGroupId(), groupInfo.isSuperGroup());
    }

    public String getUid() {
        return getIntent().getStringExtra("userId");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every onStart, so the data is requested again each time the screen comes back to
        // the front, for example after returning from SetAdministratorActivity or
        // SilentMgrActivity.
        presenter.requestData();
    }
}
