/*
 * Shows one group's profile and lets the viewer either open its chat or ask to join it. onCreate
 * builds the presenter and requests the group info, onShareGroupResp fills the header and stores
 * the group, then asks whether the user is a member, and onFindGroupUserResp sets the action
 * button from that answer. The group bean is shared between the two callbacks, so the membership
 * check has to run only after the group info has arrived. All ids come from intent extras written
 * by startGroupDetail and are read again on each access.
 */
package com.dorbeto.sweetdogim.feature.group.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.dorbeto.sweetdogim.feature.session.group.GroupSessionActivity;
import com.nortanex.httpclient.model.response.FindGroupUserResp;
import com.nortanex.httpclient.model.response.ShareGroupResp;

import app.net.GroupDetailActivityBinding;
import app.net.BaseBindingActivity;
import app.net.GroupDetailPresenter;
import app.net.GroupDetailView;
import app.net.ImageLoaderUtil;
import app.net.StringUtils;

/**
 * 1、未入群、已入群，都可以查看该页面。
 * 2、群成员，可以点击【发送消息】，进入群聊。
 * 3、非群成员，可以点击【加入群聊】，入群。
 */
public class GroupDetailActivity extends BaseBindingActivity<GroupDetailActivityBinding> implements GroupDetailView {

    /**
     * Created in onCreate before loadGroup runs and detached in onDestroy.
     */
    public GroupDetailPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setData(this);
        // Must exist before loadGroup, which sends nothing while the presenter is null.
        presenter = new GroupDetailPresenter(this);
        loadGroup();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public Integer getStatusBarColor() {
        return -1;
    }

    @Override
    public int getLayoutId() {
        return 2131558571;
    }

    @Override
    public Boolean getStatusBarLightMode() {
        return true;
    }

    @Override
    public View getStatusBarView() {
        return binding.statusBar;
    }


    /**
     * get intent value
     */
    public final String getGroupId() {
        // getStringExtra returns null when the extra is absent, so each of these getters can yield
        // null.
        return getIntent().getStringExtra("groupId");
    }

    public final String getUid() {
        return getIntent().getStringExtra("userId");
    }

    public final String getFriendUid() {
        return getIntent().getStringExtra("friendUid");
    }

    /**
     * Null until the first group info response arrives; onFindGroupUserResp reads its intro.
     */
    public ShareGroupResp.DataBean groupBean;


    public void loadGroup(){
        String uid = getUid();
        // Without a userId extra no request is sent, so the header stays empty and no action
        // button is set up.
        if (presenter != null && uid != null) {
            presenter.loadGroupInfo(getGroupId());
        }

    }
    @Override
    public void onShareGroupResp(ShareGroupResp resp) {
        groupBean = resp.getData();
        binding.ivAvatar.loadUrl(groupBean.avatar);
        ImageLoaderUtil.getInstance().loadImage(binding.ivAvatar, groupBean.avatar);
        binding.tvName.setText(groupBean.name);
        binding.tvGroupNumber.setText("示例号：" + groupBean.id);
        binding.tvIntro.setText("群成员总数：" + groupBean.joinnum);

        // The membership check is chained here so that groupBean is already set when its answer
        // arrives.
        presenter.checkGroupUser(getGroupId(), getUid());
    }

    @Override
    public void onFindGroupUserResp(FindGroupUserResp resp) {
        // 有数据说明已是群成员
        if (resp.getData() != null) {
            // 显示群简介
            if (!StringUtils.isEmpty(groupBean.intro)) {
                binding.tvIntro.setText("群简介：" + groupBean.intro);
            }
            binding.tvAction.setText("发消息");
            // Each response replaces the previous click listener, so the button acts on the latest
            // membership answer.
            binding.tvAction.setOnClickListener(view -> onMessageClick(view));
        } else {
            binding.tvAction.setText("加入群聊");
            binding.tvAction.setOnClickListener(view -> onJoinClick(view));
        }
    }

    @Override
    public void onJoinGroupApplied(String groupId) {
        // A sent join request changes the title and reveals the result panel with the returned
        // group id.
        binding.titleBar.setTitle("发送成功");
        binding.llResult.setVisibility(View.VISIBLE);
        binding.tvResult.setText(groupId);
    }

    private void onMessageClick(View view) {
        //发消息
        GroupSessionActivity.startByGroupId(this, getGroupId());
    }

    private void onJoinClick(View view) {
        //加入群聊
        presenter.joinGroup(getGroupId(), getUid(), getFriendUid());
    }

    /**
     * Returns without doing anything when the context is null or the groupId is null or empty; uid
     * and friendUid are passed on unchecked.
     */
    public static void startGroupDetail(Context context, String groupId, String uid, @Nullable String friendUid) {
        //群ID不能为空
        if (context == null || TextUtils.isEmpty(groupId)) {
            return;
        }
        Intent intent = new Intent(context, GroupDetailActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("userId", uid);
        intent.putExtra("friendUid", friendUid);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
