package app.net;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorbeto.sweetdogim.feature.session.common.adapter.msg.TioMsg;
import com.nortanex.imclient.model.body.wx.WxGroupChatReq;

/**
 * Group session screen built from three string arguments: chatLinkId, groupId and searchMessageId.
 * Loading older or newer pages goes through searchPresenter.
 */
public class GroupSessionFragment extends BaseSessionFragment implements GroupSessionView {
    public GroupSessionPresenter searchPresenter;
    public GroupInputHelper messageListPresenter;
    public GroupMemberTracker actionHelper;

    @NonNull
    @Override
    public String getSearchMessageId() {
        return getArguments().getString("searchMessageId");
    }

    public static GroupSessionFragment newInstance(@NonNull String chatLinkId, @NonNull String groupId) {
        // Stores null under searchMessageId, so getSearchMessageId returns null for fragments
        // built this way.
        return newInstance(chatLinkId, groupId, null);
    }

    public static GroupSessionFragment newInstance(@NonNull String chatLinkId, @NonNull String groupId, @NonNull String searchMessageId) {
        GroupSessionFragment fragment = new GroupSessionFragment();
        Bundle args = new Bundle();
        args.putString("chatLinkId", chatLinkId);
        args.putString("groupId", groupId);
        args.putString("searchMessageId", searchMessageId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void bindListeners() {
        // The lambdas read searchPresenter when they fire, not when they are bound, so the
        // presenter only has to exist by the first load.
        getRefreshView().setOnLoadPreviousListener(() -> loadPreviousMatch());
        getRefreshView().setOnLoadNextListener(() -> loadNextMatch());
        initMessageList();
        bindChat();
    }

    public final void initMessageList() {
        // onActivityResult, onDestroyView and sendGroupText use this helper without a null check,
        // so it must be created before any of them runs.
        messageListPresenter = new GroupInputHelper(
                this,
                getGroupId()
        );

        ChatLayout chatLayout = getChatLayout();
        chatLayout.setInputHelper(messageListPresenter);
        messageListPresenter.attach(chatLayout);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The tracker is a single shared instance, so this overwrites whatever session type was
        // set before.
        SessionTracker.instance.sessionType = 2;

        searchPresenter = new GroupSessionPresenter(this);
        actionHelper = new GroupMemberTracker();

        searchPresenter.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        messageListPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        searchPresenter.detachView();
        messageListPresenter.clear();
        actionHelper.release();
    }

    @NonNull
    @Override
    public String getChatLinkId() {
        return getArguments().getString("chatLinkId");
    }

    @NonNull
    @Override
    public String getGroupId() {
        return getArguments().getString("groupId");
    }

    @Override
    public View.OnClickListener createUserClickListener(TioMsg msg) {
        return new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                FriendCheckPresenter.openGroupMemberDetail(
                        getHostActivity(),
                        getGroupId(),
                        getChatLinkId(), msg.getUid());
            }
        };
    }

    @Override
    public boolean onMessageLongClick(View view, TioMsg msg) {
        // Returning false leaves the long press unconsumed. Null messages and messages this user
        // sent get no action.
        if (msg == null) {
            return false;
        }

        if (msg.isSendMsg()) {
            return false;
        }

        String uid = msg.getUid();
        String groupId = getGroupId();
        // The forward runs only if actionHelper's check lets it through, but true is returned
        // either way, so the press always counts as handled.
        actionHelper.checkAndRun(uid, groupId, view, () -> {
            forwardMsg(msg);
        });

        return true;
    }

    private void forwardMsg(TioMsg msg) {
        messageListPresenter.handleLongClick(msg);
    }

    private void loadPreviousMatch() {
        searchPresenter.loadPrevious();
    }

    private void loadNextMatch() {
        searchPresenter.loadNext();
    }

    @Override
    public boolean sendGroupText(String msg) {
        String headImgUrl = messageListPresenter.getExtra();
        String nick = TextUtil.prepareText(msg);
        // parseInt throws NumberFormatException if the stored chatLinkId is not a decimal integer.
        int chatLinkId = Integer.parseInt(getChatLinkId());

        ImPacket req = JsonUtils.buildPacket(new WxGroupChatReq(
                nick,
                chatLinkId,
                headImgUrl
        ));
        boolean sent = ImClient.getInstance().send(req);
        // The helper is cleared only when send reports success. After a failure it keeps its
        // state.
        if (sent) {
            messageListPresenter.clear();
        }
        return sent;
    }

}
