/*
 * Hosts a user's profile. onCreate binds the layout and asks a FriendCheckPresenter about the uid
 * from the Intent, and the answer arrives in showFriendState, which adds one fragment to the
 * binding's container. The launch helpers pack uid, group id, chat link id, an optional
 * NonFriendApply and a source tag into extras, and the getters read them back. A friend gets
 * MyProfileFragment when the uid is the current user's and UserProfileFragment otherwise. A
 * non-friend gets NonFriendUserFragment when a NonFriendApply was passed and SearchUserFragment
 * otherwise. Each fragment also receives the group role of the chat link, if one is found.
 */
package com.dorbeto.sweetdogim.feature.user.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.dorbeto.sweetdogim.R;
import com.dorbeto.sweetdogim.feature.user.detail.model.NonFriendApply;

import app.net.BaseActivity3;
import app.net.AppState;
import app.net.BaseFragment;
import app.net.ChatLinkHelper;
import app.net.ChatLinkInfo;
import app.net.FriendCheckPresenter;
import app.net.Logger;
import app.net.NonFriendUserFragment;
import app.net.SearchUserFragment;
import app.net.StringUtils;
import app.net.FriendStateView;
import app.net.UserProfileFragment;
import app.net.MyProfileFragment;
import app.net.ContainerBinding;

/**
 * 用户详情的首页
 */
public class UserDetailActivity extends BaseActivity3 implements FriendStateView {
    public ContainerBinding binding;
    public FriendCheckPresenter presenter;

    /**
     * Source tags are "3" for search, "2" for group, "1" for chat link and null for a plain
     * launch; only SearchUserFragment receives the tag.
     */
    public static void launchFromSearch(Context context, String uid) {
        launchDetail(context, uid, null, null, null, "3");
    }

    public static void launchFromGroup(Context context, String uid) {
        launchDetail(context, uid, null, null, null, "2");
    }

    public static void launch(Context context, String uid) {
        launchDetail(context, uid, null, null, null, null);
    }

    public static void launchFromChatLink(Context context, String uid, String groupId, String chatLinkId) {
        launchDetail(context, uid, groupId, chatLinkId, null, "1");
    }

    public static void launchDetail(Context context,
                                    String uid,
                                    @Nullable String groupId,
                                    @Nullable String chatLinkId,
                                    @Nullable NonFriendApply nonFriendApply,
                                    @Nullable String source) {
        // Returns without starting anything when there is no context or no uid.
        if (context == null || TextUtils.isEmpty(uid)) {
            return;
        }
        Intent intent = new Intent(context, UserDetailActivity.class);
        intent.putExtra("userId", uid);
        intent.putExtra("groupId", groupId);
        intent.putExtra("chatlinkid", chatLinkId);
        intent.putExtra("source", source);
        intent.putExtra("EXTRA_MODEL_NON_FRIEND_APPLY", nonFriendApply);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, since
        // there is no existing task to join.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void showFriendState(boolean isFriend) {
        BaseFragment fragment = null;
        ChatLinkInfo chatLinkInfo = getChatSession();
        // Stays -1 whenever getChatSession finds no link.
        int chatLinkType = -1;
        if (chatLinkInfo != null) {
            chatLinkType = chatLinkInfo.getGroupRole();
        }
        if (isFriend) {
            // Appending "" turns the numeric id into a string, so a current user id of 1024
            // matches the uid "1024".
            if (StringUtils.equals(AppState.getUserId() + "", getUid())) {
                fragment = MyProfileFragment.newInstance(getUid(), getGroupId(), chatLinkType);
            } else {
                fragment = UserProfileFragment.newInstance(getUid(), getGroupId(), chatLinkType);
            }
        } else {
            NonFriendApply nonFriendApply = getNonFriendApply();
            if (nonFriendApply != null) {
                fragment = NonFriendUserFragment.newInstance(getUid(), getGroupId(), chatLinkType, nonFriendApply);
            } else {
                fragment = SearchUserFragment.newInstance(getUid(), getGroupId(), chatLinkType, getSource());
            }
        }
        // Every branch assigns fragment, so it is non-null here. binding must already be set, and
        // onCreate does that before creating the presenter.
        fragment.setContainerId(binding.fragmentContainer.getId());
        addFragment(fragment);
    }

    public final String getUid() {
        return getIntent().getStringExtra("userId");
    }

    public final String getChatLinkId() {
        return getIntent().getStringExtra("chatlinkid");
    }

    public final String getGroupId() {
        return getIntent().getStringExtra("groupId");
    }

    public final String getSource() {
        return getIntent().getStringExtra("source");
    }

    public final NonFriendApply getNonFriendApply() {
        // Returns null when the launch passed no NonFriendApply, which sends a non-friend to
        // SearchUserFragment.
        return (NonFriendApply) getIntent().getSerializableExtra("EXTRA_MODEL_NON_FRIEND_APPLY");
    }

    @Nullable
    public final ChatLinkInfo getChatSession() {
        ChatLinkInfo model = ChatLinkHelper.findChatLink(getChatLinkId());
        // A missing link only logs a warning; showFriendState treats the null result as having no
        // group role.
        if (model == null) {
            String log = StringUtils.format("查询不到chatLinkId为%s的会话", getChatLinkId());
            Logger.warn(log);
        }
        return model;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setNavigationBarColor(-1);
        binding = DataBindingUtil.setContentView(this, R.layout.tio_user_info_activity);
        // 使用沉浸式留白策略
        setStatusBarColor(getResources().getColor(R.color.tio_color_transparent));
        // The status bar is transparent, so the container is pushed down by the status bar's
        // height to keep content clear of it.
        addMarginTopEqualStatusBarHeight(binding.fragmentContainer);

        presenter = new FriendCheckPresenter(this);
        loadUser();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    public void loadUser() {
        String uid = getUid();
        // Skips the friend check when no userId extra was given.
        if (presenter == null || uid == null) {
            return;
        }
        presenter.fetchFriendState(uid);
    }

}
