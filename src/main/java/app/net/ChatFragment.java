/*
 * Inflates its layout, builds the adapter in initViews, and registers on the IM client's event bus
 * until onDestroyView. The list is requested on every resume and after each handshake, and each
 * reply replaces both the adapter data and the ChatLinkHelper cache. An incoming message updates
 * its row in place and moves it to the top, while a message for an unknown chat reloads the whole
 * list. A chat info reply zeroes that row's unread count and refreshes its name.
 */
package app.net;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.dorbeto.sweetdogim.feature.home.chat.adapter.ChatAdapter;
import com.dorbeto.sweetdogim.feature.session.group.GroupSessionActivity;
import com.dorbeto.sweetdogim.feature.session.p2p.P2PSessionActivity;
import com.nortanex.imclient.model.body.HandshakeResp;
import com.nortanex.imclient.model.body.wx.WxChatItemInfoResp;
import com.nortanex.imclient.model.body.wx.WxChatListReq;
import com.nortanex.imclient.model.body.wx.WxChatListResp;
import com.nortanex.imclient.model.body.wx.WxChatMsgNtf;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The home page's conversations: the IM server's chat list, latest first, kept up as messages
 * come and chats are read; a tap opens the chat.
 */
public class ChatFragment extends BaseFragment {
    public TioChatFragmentBinding binding;
    public ChatAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, com.dorbeto.session.R.layout.tio_chat_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void initViews() {
        adapter = new ChatAdapter(binding.recyclerView);
        // position indexes adapter.getData(), the same list that onMsg reorders, so a tap opens
        // the row as currently shown.
        adapter.setOnItemClickListener((a, view, position) -> open(adapter.getData().get(position)));
        ImClient.getInstance().getEventBus().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asking again on each resume lets order and unread counts catch up after the user returns
        // from a chat.
        requestList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initViews, because the handlers touch the adapter built
        // there.
        ImClient.getInstance().getEventBus().unregister(this);
    }

    private void requestList() {
        ImClient.getInstance().send(JsonUtils.buildPacket(new WxChatListReq()));
    }

    private void open(ChatLinkInfo item) {
        // Chat mode 2 is a group, opened by its chat link id. Any other mode opens a private chat
        // by the other user's id.
        if (item.getChatMode() == 2) {
            GroupSessionActivity.startByChatLinkId(getActivity(), item.chatlinkid);
        } else {
            P2PSessionActivity.start(getActivity(), item.bizid);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandshake(HandshakeResp resp) {
        // Once the connection's handshake completes, the list is asked for again.
        requestList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatList(WxChatListResp resp) {
        // The cache is saved first, so ChatLinkHelper.findChatLink returns the same objects the
        // list shows.
        ChatLinkHelper.save(resp.data);
        adapter.setNewData(resp.data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsg(WxChatMsgNtf ntf) {
        ChatLinkInfo item = adapter.find(ntf.chatlinkid);
        if (item == null) {
            // A message for a chat not in the list reloads everything instead of building a row
            // here.
            requestList();
            return;
        }
        item.msgresume = ntf.resume;
        item.sendtime = ntf.t;
        // Messages the user sent do not add to the unread count.
        if (ntf.f != AppState.getUserId()) item.notreadcount++;
        // Removing the row and inserting it at index 0 moves it to the top. For example, the row
        // at index 3 goes to 0, and rows 0 to 2 shift down by one.
        adapter.getData().remove(item);
        adapter.getData().add(0, item);
        adapter.notifyDataSetChanged();
    }

    /** The server marks a chat read when its info is asked. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatInfo(WxChatItemInfoResp resp) {
        // Replies with no data are ignored, as are replies for chats not in the list.
        ChatLinkInfo item = resp.data == null ? null : adapter.find(resp.data.id);
        if (item != null) {
            item.notreadcount = 0;
            item.name = resp.data.name;
            adapter.notifyDataSetChanged();
        }
    }
}
