/*
 * Runs a group chat screen. The static start helpers build an intent with the back-target class,
 * group id, chat link id, an optional found-message id and the default action list, and open this
 * activity only once the IM client reports a completed handshake. onCreate registers on the event
 * bus, builds a ChatPresenterImpl and calls its init. The overridden view callbacks then open the
 * chat, show the fragment (showChatPage), fill the title bar (onChatInfoResp, which also requests
 * group info) and pass the group info reply on to the fragment. The ids are always read from the
 * current intent, so onNewIntent swaps the intent and runs init again.
 */
package com.dorbeto.sweetdogim.feature.session.group;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorbeto.sweetdogim.feature.group.info.GroupInfoActivity;
import com.dorbeto.sweetdogim.feature.main.MainActivity;
import com.dorbeto.sweetdogim.feature.session.common.action.model.base.BaseAction;
import com.dorbeto.sweetdogim.feature.session.common.model.SessionType;
import com.dorbeto.sweetdogim.feature.session.group.customization.GroupActions;
import com.nortanex.httpclient.model.response.GroupInfoResp;
import com.nortanex.imclient.model.body.wx.WxChatItemInfoResp;
import com.nortanex.imclient.model.body.wx.WxMsgTopResp;

import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.net.AppState;
import app.net.BackgroundEvent;
import app.net.BaseActivity2;
import app.net.BaseActivity3;
import app.net.BusHub;
import app.net.ChatPresenterImpl;
import app.net.ChatView2;
import app.net.ChatViewPresenter;
import app.net.DrawableUtils;
import app.net.ImClient;
import app.net.Logger;
import app.net.GroupSessionFragment;
import app.net.StringUtils;
import app.net.ToastUtil;

public class GroupSessionActivity extends BaseActivity2 implements ChatView2 {

    /**
     * Null until showChatPage runs, yet refreshChatBackground, onGroupInfoResp, onTopMsg and
     * onActivityResult all dereference it, so they must not be reached before the chat page is
     * shown.
     */
    public GroupSessionFragment chatFragment;
    public ChatViewPresenter presenter;
    public String groupId;
    public String chatLinkId;
    /**
     * Stays null until the first onGroupInfoResp; until then getActions returns the list without
     * FixedTimeAction.
     */
    public GroupInfoResp groupInfo;
    /**
     * Starts as an empty DataBean, so openGroupInfo and refreshChatBackground read default fields
     * until onChatInfoResp replaces it.
     */
    public WxChatItemInfoResp.DataBean chatInfo = new WxChatItemInfoResp.DataBean();

    public static void start(@NonNull final Context ctx,
                             @Nullable final Class<? extends Activity> backToClass,
                             @Nullable final String groupId,
                             @Nullable final String chatLinkId,
                             @Nullable final String searchMessageId) {
        runStart(() -> {
            boolean isHandshake = ImClient.getInstance().isHandshake();
            Logger.e(String.format(Locale.getDefault(),
                    "进入群聊页：groupId = %s, chatLinkId = %s, searchMessageId = %s, handshake = %b",
                    groupId, chatLinkId, searchMessageId, isHandshake));
            if (!isHandshake) {
                // socket 未握手时不进入群聊
                ToastUtil.showToast("当前网络异常");
                return;
            }
            Intent intent = new Intent();
            // A Class is Serializable, so this extra goes in as a Serializable, and getBackToClass
            // casts it back.
            intent.putExtra("backToClass", backToClass);
            intent.putExtra("groupId", groupId);
            intent.putExtra("chatLinkId", chatLinkId);
            intent.putExtra("searchMessageId", searchMessageId);
            // The intent always carries the non-admin list; getActions computes the current list
            // from groupInfo instead of reading this extra.
            intent.putExtra("actions", GroupActions.get(false));
            intent.setClass(ctx, GroupSessionActivity.class);
            // With CLEAR_TOP plus SINGLE_TOP, an existing instance of this activity in the task
            // has the screens above it cleared and gets onNewIntent instead of being recreated.
            // That is why onNewIntent re-runs init.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            ctx.startActivity(intent);
        });
    }

    /**
     * 通过群号进入群聊页
     *
     * @param ctx      上下文
     * @param groupId  群号
     */
    public static void startByGroupId(@NonNull Context ctx, @NonNull String groupId) {
        // The chat link id is null, so init takes the open-by-group-id branch.
        start(ctx, MainActivity.class, groupId, null, null);
    }

    /**
     * 搜索聊天记录进入群聊页
     *
     * @param ctx                上下文
     * @param chatLinkId         会话ID
     * @param searchMessageId    消息ID
     */
    public static void startAtSearchMessage(@NonNull Context ctx, @NonNull String chatLinkId, @NonNull String searchMessageId) {
        // A non-empty searchMessageId makes showChatPage build the fragment that jumps to that
        // message.
        start(ctx, MainActivity.class, null, chatLinkId, searchMessageId);
    }

    /**
     * 通过会话ID进入群聊页
     *
     * @param ctx        上下文
     * @param chatLinkId 会话ID
     */
    public static void startByChatLinkId(@NonNull Context ctx, @NonNull String chatLinkId) {
        // The group id is null, so init opens the chat through the chat link id.
        start(ctx, MainActivity.class, null, chatLinkId, null);
    }

    private void openGroupInfo(String groupId, View view) {
        GroupInfoActivity.start(getBaseActivity(), groupId, chatInfo.id);
    }

    /**
     * 刷新聊天背景
     */
    public void refreshChatBackground() {
        // chatFragment must already exist (showChatPage sets it). The background is applied only when
        // the mode is 1, using the chatBackground from the last chat info.
        if (chatFragment.getBackgroundView() != null && AppState.getChatBackgroundMode() == 1)
            chatFragment.getBackgroundView().setChatBackground(chatInfo.chatBackground);
    }

    @Nullable
    public String getSearchMessageId() {
        // Null when the chat was opened by group id or chat link id alone, because start stores a
        // null extra.
        return getIntent().getStringExtra("searchMessageId");
    }

    @Override
    public void onGroupInfoResp(GroupInfoResp resp) {
        // Assigned before the fragment is notified, so getActions and anything else reading
        // groupInfo during that call see the new reply.
        groupInfo = resp;
        chatFragment.onGroupInfoChanged();
    }

    @NonNull
    @Override
    public SessionType getSessionType() {
        return SessionType.GROUP;
    }

    @Override
    public void setGroupId(String groupId) {
        // Stored in the intent rather than in the field, so later getGroupId calls, such as the
        // requestGroupInfo in onChatInfoResp, return it.
        getIntent().putExtra("groupId", groupId);
    }

    @Nullable
    @Override
    public String getChatLinkId() {
        return getIntent().getStringExtra("chatLinkId");
    }

    @Override
    public void init() {
        setTitle(2131886970);
        groupId = getGroupId();
        chatLinkId = getChatLinkId();
        // The chat link id wins when both ids are present. With neither id, a toast is shown and
        // the screen finishes.
        if (chatLinkId != null) {
            presenter.openByChatLinkId(chatLinkId);
        } else if (groupId != null) {
            presenter.openByBizId(groupId);
        } else {
            ToastUtil.showToast("初始化失败");
            finish();
        }
    }

    @Override
    public Activity getActivity() {
        return getBaseActivity();
    }

    @Nullable
    @Override
    public String getGroupId() {
        return getIntent().getStringExtra("groupId");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackGround(BackgroundEvent backgroundEvent) {
        refreshChatBackground();
    }

    /** A tapped group pin whose message isn't in the list: the chat opens at it, as at a found message. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopMsg(WxMsgTopResp.DataBean msg) {
        // Calling start with this activity as the context brings this same instance to
        // onNewIntent, which takes the new searchMessageId and runs init again.
        if (msg.wgmid != null) startAtSearchMessage(this, chatFragment.getChatLinkId(), msg.wgmid);
    }

    @Override
    public void onChatInfoResp(WxChatItemInfoResp msg) {
        chatInfo = msg.data;
        getTitleBar().setTitle(chatInfo.name);
        // For example, a joinnum of 25 shows "(25)".
        getTitleBar().setSubtitle("(" + chatInfo.joinnum + ")");
        Drawable rightIc = null;
        // Only state 1 gets the right-hand icon; otherwise null is passed, which clears an icon
        // set by an earlier response.
        if (chatInfo.supergroupstate == 1)
            rightIc = DrawableUtils.getDrawable(2131231245);
        getTitleBar().setDrawableRight(rightIc);

        // Copied into a local so the click listener opens the group that this response named, even
        // after chatInfo is replaced later.
        String bizid = chatInfo.bizid;
        boolean joined = chatInfo.linkflag == 1;
        // The more button is shown and wired only when linkflag is 1. INVISIBLE keeps its space in
        // the title bar, so the title doesn't shift.
        if (joined) {
            getTitleBar().getMoreBtn().setVisibility(View.VISIBLE);
            getTitleBar().getMoreBtn().setOnClickListener(v -> openGroupInfo(bizid, v));
        } else {
            getTitleBar().getMoreBtn().setVisibility(View.INVISIBLE);
        }

        refreshChatBackground();
        // The group id comes from the intent, not from chatInfo.bizid; the reply arrives at
        // onGroupInfoResp.
        presenter.requestGroupInfo("1", getGroupId());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so BackgroundEvent and WxMsgTopResp.DataBean posts reach the @Subscribe methods;
        // onDestroy undoes it.
        BusHub.getDefault().register(this);
        // The presenter must exist before init and before any view callback uses it.
        presenter = new ChatPresenterImpl(this);
        presenter.init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        BusHub.getDefault().unregister(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would still return the old intent, and init would reopen
        // the previous chat.
        setIntent(intent);
        // A non-empty searchMessageId calls hideKeyboard(true) before init runs again.
        if (!StringUtils.isEmpty(getSearchMessageId())) {
            presenter.hideKeyboard(true);
        }
        presenter.init();
    }

    /** The screens that the chat's actions open answer here. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        chatFragment.onActionResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the title, member count and background pick up changes made on
        // screens opened from here.
        presenter.refreshChatInfo();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Nullable
    @Override
    public ArrayList<BaseAction> getActions() {
        // Example: with fixed-time messages enabled and the user as owner, or with grouprole 1,
        // the list gains FixedTimeAction (six actions). In every other case it holds five actions.
        if (groupInfo == null) return GroupActions.get(false);
        if (groupInfo.isFixedTimeEnabled()) {
            if (groupInfo.isGroupOwner() || groupInfo.groupuser.grouprole == 1)
                return GroupActions.get(true);
        }
        return GroupActions.get(false);
    }

    @Nullable
    @Override
    public Class<? extends Activity> getBackToClass() {
        // Unchecked cast; returns null when the extra is absent.
        return (Class<? extends Activity>) getIntent().getSerializableExtra("backToClass");
    }

    @Override
    public void showChatPage(String chatLinkId, String groupId) {
        // An empty id counts as absent, so the plain fragment is built.
        if (!StringUtils.isEmpty(getSearchMessageId())) {
            chatFragment = GroupSessionFragment.newInstance(chatLinkId, groupId, getSearchMessageId());
        } else {
            chatFragment = GroupSessionFragment.newInstance(chatLinkId, groupId);
        }
        showFragment(chatFragment);
    }

    @Override
    public BaseActivity3 getBaseActivity() {
        return this;
    }
}
