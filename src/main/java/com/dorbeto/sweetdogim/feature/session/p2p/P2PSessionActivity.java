/*
 * Hosts a private chat. The static start methods check the IM connection and build the intent.
 * onCreate and onNewIntent call presenter.init, and the ChatView2 methods below are this screen's
 * side of that presenter: init chooses how to open the chat, showChatPage creates the
 * P2PSessionFragment, and onChatInfoResp sets the title. The fragment receives action results and,
 * through onTopMsg, pinned messages to open at. A new intent replaces the old one and runs the
 * same opening path again.
 */
package com.dorbeto.sweetdogim.feature.session.p2p;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.dorbeto.sweetdogim.feature.main.MainActivity;
import com.dorbeto.sweetdogim.feature.session.common.action.model.base.BaseAction;
import com.dorbeto.sweetdogim.feature.session.common.model.SessionType;
import com.dorbeto.sweetdogim.feature.session.group.customization.GroupActions;
import com.nortanex.httpclient.model.response.GroupInfoResp;
import com.nortanex.imclient.model.body.wx.WxChatItemInfoResp;
import com.nortanex.imclient.model.body.wx.WxMsgTopResp;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

import app.net.BaseActivity2;
import app.net.BusHub;
import app.net.ChatPresenterImpl;
import app.net.ChatView2;
import app.net.ChatViewPresenter;
import app.net.ImClient;
import app.net.P2PSessionFragment;
import app.net.StringUtils;
import app.net.ToastUtil;

/**
 * Private chat page, the group page's twin. The intent holds uid (the other user), type (how the
 * chat began: the user's entry type, "3" for customer service), chatLinkId, searchMessageId and
 * backToClass.
 */
public class P2PSessionActivity extends BaseActivity2 implements ChatView2 {
    /**
     * Null until showChatPage runs; onActivityResult and onTopMsg both use it.
     */
    public P2PSessionFragment chatFragment;
    public ChatViewPresenter presenter;
    /**
     * Starts empty, so reads before the first onChatInfoResp do not get null.
     */
    public WxChatItemInfoResp.DataBean chatInfo = new WxChatItemInfoResp.DataBean();

    public static void start(Context ctx, String uid) {
        start(ctx, uid, null);
    }

    public static void start(Context ctx, String uid, String type) {
        start(ctx, uid, type, null, null);
    }

    public static void startAtSearchMessage(Context ctx, String touid, String chatLinkId, String searchMessageId) {
        start(ctx, touid, null, chatLinkId, searchMessageId);
    }

    /**
     * Every public start method ends here, and unset values are stored as null extras.
     */
    private static void start(Context ctx, String uid, String type, String chatLinkId, String searchMessageId) {
        runStart(() -> {
            // Without a completed handshake the chat is not opened, and a network error toast is
            // shown instead.
            if (!ImClient.getInstance().isHandshake()) {
                ToastUtil.showToast("当前网络异常");
                return;
            }
            Intent intent = new Intent(ctx, P2PSessionActivity.class);
            intent.putExtra("backToClass", MainActivity.class);
            intent.putExtra("uid", uid);
            intent.putExtra("type", type);
            intent.putExtra("chatLinkId", chatLinkId);
            intent.putExtra("searchMessageId", searchMessageId);
            // CLEAR_TOP together with SINGLE_TOP reuses a running instance of this page through
            // onNewIntent instead of stacking another one.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            ctx.startActivity(intent);
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers on BusHub so onTopMsg receives pin events; onDestroy unregisters it.
        BusHub.getDefault().register(this);
        presenter = new ChatPresenterImpl(this);
        presenter.init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        BusHub.getDefault().unregister(this);
    }

    /** A tapped private-chat pin whose message isn't in the list: the chat opens at it, as at a found message. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopMsg(WxMsgTopResp.DataBean msg) {
        // Starts this page again with the pin's wfmid as searchMessageId, keeping the current uid
        // and chatLinkId; with the flags from start this arrives in onNewIntent. A pin without
        // wfmid is ignored.
        if (msg.wfmid != null) startAtSearchMessage(this, getIntent().getStringExtra("uid"), chatFragment.getChatLinkId(), msg.wfmid);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first, so init, getChatLinkId and showChatPage read the new extras.
        setIntent(intent);
        // When opening at a found message, the presenter is asked to hide the keyboard before
        // init.
        if (!StringUtils.isEmpty(getIntent().getStringExtra("searchMessageId"))) {
            presenter.hideKeyboard(true);
        }
        presenter.init();
    }

    /** The screens that the chat's actions open answer here. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on, whatever its code; the actions' own onActivityResult methods
        // check the request codes.
        chatFragment.onActionResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks the presenter for fresh chat info every time the page resumes.
        presenter.refreshChatInfo();
    }

    @Override
    public void init() {
        // INVISIBLE hides the more button but keeps its space in the title bar.
        getTitleBar().getMoreBtn().setVisibility(View.INVISIBLE);
        // A chatLinkId takes priority over uid; with neither, the page shows an error toast and
        // closes.
        String chatLinkId = getChatLinkId();
        String uid = getIntent().getStringExtra("uid");
        if (chatLinkId != null) {
            presenter.openByChatLinkId(chatLinkId);
        } else if (uid != null) {
            presenter.openByBizId(uid);
        } else {
            ToastUtil.showToast("初始化失败");
            finish();
        }
    }

    @Override
    public void showChatPage(String chatLinkId, String uid) {
        // searchMessageId is null for a normal opening.
        chatFragment = P2PSessionFragment.newInstance(chatLinkId, uid, getIntent().getStringExtra("searchMessageId"));
        showFragment(chatFragment);
    }

    @Override
    public void onChatInfoResp(WxChatItemInfoResp resp) {
        chatInfo = resp.data;
        getTitleBar().setTitle(chatInfo.name);
    }

    /** A private chat has no group. */
    @Override
    public void onGroupInfoResp(GroupInfoResp resp) {
    }

    @Override
    public void setGroupId(String groupId) {
    }

    @Override
    public String getGroupId() {
        return null;
    }

    @Override
    public SessionType getSessionType() {
        return SessionType.P2P;
    }

    @Override
    public String getChatLinkId() {
        // Read from the current intent, so after onNewIntent it comes from the new intent.
        return getIntent().getStringExtra("chatLinkId");
    }

    @Override
    public Class<? extends Activity> getBackToClass() {
        // An unchecked cast; the start methods in this class always store MainActivity.class here.
        return (Class<? extends Activity>) getIntent().getSerializableExtra("backToClass");
    }

    /** A private chat offers the actions that are not a group's own. */
    @Override
    public ArrayList<BaseAction> getActions() {
        return GroupActions.get(false);
    }
}
