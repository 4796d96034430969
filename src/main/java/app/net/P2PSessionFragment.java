/*
 * Private-chat page that keeps its chat link id, the other user's id and a search message id in
 * the fragment arguments, creates its presenter when the activity is created and detaches it when
 * the view is destroyed. Paging goes through the presenter, the input box sends text straight over
 * the IM client, and tapping an avatar opens that user's details.
 */
package app.net;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.dorbeto.sweetdogim.feature.session.common.adapter.msg.TioMsg;
import com.dorbeto.sweetdogim.feature.user.detail.UserDetailActivity;
import com.nortanex.imclient.model.body.wx.WxFriendChatReq;

/**
 * A private chat's page, built from chatLinkId, uid (the other user) and searchMessageId.
 */
public class P2PSessionFragment extends BaseSessionFragment {
    public GroupSessionPresenter presenter;

    /**
     * The arguments are the only place these ids are kept, so the fragment must be made here;
     * getChatLinkId and getSearchMessageId read them back and fail on a null Bundle otherwise.
     */
    public static P2PSessionFragment newInstance(String chatLinkId, String uid, String searchMessageId) {
        P2PSessionFragment fragment = new P2PSessionFragment();
        Bundle args = new Bundle();
        args.putString("chatLinkId", chatLinkId);
        args.putString("uid", uid);
        args.putString("searchMessageId", searchMessageId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getChatLinkId() {
        return getArguments().getString("chatLinkId");
    }

    @Override
    public String getSearchMessageId() {
        return getArguments().getString("searchMessageId");
    }

    @Override
    public void bindListeners() {
        // The lambdas read presenter when paging fires, not when they are set, so it is enough
        // that onActivityCreated has assigned it by then.
        getRefreshView().setOnLoadPreviousListener(() -> presenter.loadPrevious());
        getRefreshView().setOnLoadNextListener(() -> presenter.loadNext());
        getChatLayout().setInputHelper(this::sendText);
        bindChat();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        SessionTracker.instance.sessionType = 1;
        presenter = new GroupSessionPresenter(this);
        presenter.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    public boolean sendText(String text) {
        // The chat link id must be a decimal integer string such as "1024", or Integer.parseInt
        // throws; the input is cleared only when the client reports the packet sent, so unsent
        // text stays for another try.
        boolean sent = ImClient.getInstance().send(JsonUtils.buildPacket(new WxFriendChatReq(TextUtil.prepareText(text), Integer.parseInt(getChatLinkId()))));
        if (sent) {
            getChatLayout().getInput().setText("");
        }
        return sent;
    }

    @Override
    public View.OnClickListener createUserClickListener(TioMsg msg) {
        return new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                UserDetailActivity.launch(getHostActivity(), msg.getUid());
            }
        };
    }

    /** A private chat has no @-mentions. */
    @Override
    public boolean onMessageLongClick(View view, TioMsg msg) {
        return false;
    }
}
