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
 * Loading older or newer pages goes through presenter.
 */
public class GroupSessionFragment extends BaseSessionFragment implements GroupSessionView {
    /**
     * Created in onActivityCreated and detached in onDestroyView.
     */
    public GroupSessionPresenter presenter;
    /**
     * Created in initInputHelper; its getExtra result is sent as the at uids by sendGroupText.
     */
    public GroupInputHelper inputHelper;
    /**
     * Released in onDestroyView, so long presses after that run nothing.
     */
    public GroupMemberTracker memberTracker;

    @NonNull
    @Override
    public String getSearchMessageId() {
        // GroupSessionPresenter.start reads this to choose between the latest page and a jump to
        // that message.
        return getArguments().getString("searchMessageId");
    }

    public static GroupSessionFragment newInstance(@NonNull String chatLinkId, @NonNull String groupId) {
        // Stores null under searchMessageId, so getSearchMessageId returns null for fragments
        // built this way.
        return newInstance(chatLinkId, groupId, null);
    }

    /**
     * All three values go into the arguments bundle, so they come back when the fragment is
     * recreated.
     */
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
        // The lambdas read presenter when they fire, not when they are bound, so the
        // presenter only has to exist by the first load.
        getRefreshView().setOnLoadPreviousListener(() -> loadPreviousMatch());
        getRefreshView().setOnLoadNextListener(() -> loadNextMatch());
        initInputHelper();
        bindChat();
    }

    public final void initInputHelper() {
        // onActivityResult, onDestroyView and sendGroupText use this helper without a null check,
        // so it must be created before any of them runs.
        inputHelper = new GroupInputHelper(
                this,
                getGroupId()
        );

        // The layout and the helper reference each other: the layout gets the helper, then the
        // helper attaches to the layout.
        ChatLayout chatLayout = getChatLayout();
        chatLayout.setInputHelper(inputHelper);
        inputHelper.attach(chatLayout);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The tracker is a single shared instance, so this overwrites whatever session type was
        // set before.
        SessionTracker.instance.sessionType = 2;

        // The presenter gets this fragment as its view; start then sends the first history
        // request.
        presenter = new GroupSessionPresenter(this);
        memberTracker = new GroupMemberTracker();

        // Sends the first history request: either the latest page or the page that ends at
        // searchMessageId.
        presenter.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        inputHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter still holds this fragment here, so its detachView can read the chat link
        // id for its last packet.
        presenter.detachView();
        inputHelper.clear();
        // After this, every checkAndRun call does nothing.
        memberTracker.release();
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
        // The uid is read from msg when the click fires.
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

        // uid and groupId must both be non-empty and the view attached, or checkAndRun skips the
        // mention.
        String uid = msg.getUid();
        String groupId = getGroupId();
        // The mention runs only if memberTracker's check lets it through, but true is returned
        // either way, so the press always counts as handled.
        memberTracker.checkAndRun(uid, groupId, view, () -> {
            mentionSender(msg);
        });

        return true;
    }

    private void mentionSender(TioMsg msg) {
        // The mention goes through the same helper whose getExtra later supplies the at uids to
        // sendGroupText.
        inputHelper.handleLongClick(msg);
    }

    private void loadPreviousMatch() {
        // The presenter stops the refresh spinner itself when nothing older is known or the send
        // fails.
        presenter.loadPrevious();
    }

    private void loadNextMatch() {
        // The presenter ignores this while the list already shows the newest messages.
        presenter.loadNext();
    }

    @Override
    public boolean sendGroupText(String msg) {
        // Read before sending, so the packet carries the mentions gathered since the last clear.
        String atUids = inputHelper.getExtra();
        String text = TextUtil.prepareText(msg);
        // parseInt throws NumberFormatException if the stored chatLinkId is not a decimal integer.
        int chatLinkId = Integer.parseInt(getChatLinkId());

        ImPacket req = JsonUtils.buildPacket(new WxGroupChatReq(
                text,
                chatLinkId,
                atUids
        ));
        // send returns false before the IM handshake completes, and then nothing is queued.
        boolean sent = ImClient.getInstance().send(req);
        // The helper is cleared only when send reports success. After a failure it keeps its
        // state.
        if (sent) {
            inputHelper.clear();
        }
        return sent;
    }

}
