/*
 * Drives the app's chat screens end to end under Robolectric, with the logged-in app on one side
 * and ChatTestSupport.Peer connections acting as the other users. A test logs the app in, opens
 * peer connections, and starts a screen from a host BaseActivity by building the activity from the
 * shadow's next started Intent. Messages typed into the input and sent with the send button are
 * read off the peer with receive, and peer replies are awaited in the fragment's msgList. Every
 * wait goes through TestServer.await because the client and the server answer on other threads.
 * The IM client is closed after each test so the next one starts disconnected.
 */
package app.net;

import static app.net.TestServer.toast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorbeto.sweetdogim.R;
import com.dorbeto.sweetdogim.feature.session.group.GroupSessionActivity;
import com.dorbeto.sweetdogim.feature.session.p2p.P2PSessionActivity;
import com.nortanex.httpclient.model.request.CreateGroupReq;
import com.nortanex.httpclient.model.response.GroupInfoResp;
import com.nortanex.imclient.model.body.wx.WxChatMsgNtf;
import com.nortanex.imclient.model.body.wx.WxFriendChatReq;
import com.nortanex.imclient.model.body.wx.WxGroupChatReq;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.Store;

@RunWith(RobolectricTestRunner.class)
public class ChatScreensTest {
    @After
    public void tearDown() {
        ImClient.getInstance().close();
        // EventBus's main-thread poster stays stuck if a test ends with its message unhandled
        shadowOf(Looper.getMainLooper()).idle();
    }


    /**
     * Repeats the measure-and-layout pass so that view holders exist, then reads the content text
     * of the row at position.
     */
    private static String rowText(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_content)).getText().toString();
    }

    @Test
    public void privateChatSendsAndShowsMessages() throws Exception {
        Store.User a = ChatTestSupport.user("p2p_a"), b = ChatTestSupport.user("p2p_b");
        ChatTestSupport.loginApp(a);
        ChatTestSupport.Peer peer = new ChatTestSupport.Peer(b);
        BaseActivity host = Robolectric.setupActivity(BaseActivity.class);
        P2PSessionActivity.start(host, String.valueOf(b.id));
        Intent next = shadowOf(host).getNextStartedActivity();
        P2PSessionActivity chat = Robolectric.buildActivity(P2PSessionActivity.class, next).setup().get();
        // The title fills in only once b's profile has loaded, so this wait also shows that the
        // screen reached the server.
        TestServer.await(() -> b.nick.equals(chat.getTitleBar().binding.titleView.getText().toString()));

        chat.chatFragment.getChatLayout().getInput().setText("你好");
        chat.findViewById(R.id.btn_send).performClick();
        // The peer gets the message as a WxChatMsgNtf whose chatlinkid names the link between a
        // and b; the reply is sent back on that same link.
        WxChatMsgNtf got = (WxChatMsgNtf) peer.receive();
        assertEquals("你好", got.c);
        peer.send(new WxFriendChatReq("在", Integer.parseInt(got.chatlinkid)));
        TestServer.await(() -> chat.chatFragment.msgView.msgList.size() == 2);
        // The sent message is first and is flagged as a sent message; the peer's reply is the row
        // at position 1.
        assertTrue(chat.chatFragment.msgView.msgList.get(0).isSendMsg());
        RecyclerView list = chat.findViewById(R.id.rv_msg);
        assertEquals("在", rowText(list, 1));
        // A successful send clears the input box.
        assertEquals("", chat.chatFragment.getChatLayout().getInput().getText().toString());
    }

    @Test
    public void groupChatSendsShowsAndMentions() throws Exception {
        Store.User a = ChatTestSupport.user("grp_a"), b = ChatTestSupport.user("grp_b"), c = ChatTestSupport.user("grp_c");
        // Both members are befriended with a before the group is created from their ids.
        TestServer.get().store.befriend(a.id, b.id);
        TestServer.get().store.befriend(a.id, c.id);
        ChatTestSupport.loginApp(a);
        // A one-element array, because the anonymous callback can only write to a captured,
        // effectively final variable.
        GroupInfoResp.Group[] group = {null};
        new CreateGroupReq("聊天群", b.id + "," + c.id).executeAsync(new ApiCallback<GroupInfoResp.Group>() {
            @Override
            public void onSuccess(GroupInfoResp.Group g) {
                group[0] = g;
            }
        });
        TestServer.await(() -> group[0] != null);
        ChatTestSupport.Peer pb = new ChatTestSupport.Peer(b), pc = new ChatTestSupport.Peer(c);
        BaseActivity host = Robolectric.setupActivity(BaseActivity.class);
        GroupSessionActivity.startByGroupId(host, String.valueOf(group[0].id));
        GroupSessionActivity chat = Robolectric.buildActivity(GroupSessionActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        TestServer.await(() -> "聊天群".equals(chat.getTitleBar().binding.titleView.getText().toString()));
        // The subtitle shows the member count in brackets: a plus b and c gives "(3)".
        assertEquals("(3)", chat.getTitleBar().binding.subtitleView.getText().toString());

        chat.chatFragment.getChatLayout().getInput().setText("大家好");
        chat.findViewById(R.id.btn_send).performClick();
        assertEquals("大家好", ((WxChatMsgNtf) pb.receive()).c);
        WxChatMsgNtf got = (WxChatMsgNtf) pc.receive();
        // A group's chatlinkid is the group id with a leading minus, so a group with id 7 arrives
        // as "-7"; the reply is sent with that link parsed as an int.
        assertEquals("-" + group[0].id, got.chatlinkid);
        pb.send(new WxGroupChatReq("收到", Integer.parseInt(got.chatlinkid), null));
        TestServer.await(() -> chat.chatFragment.msgView.msgList.size() == 2);
        RecyclerView list = chat.findViewById(R.id.rv_msg);
        assertEquals("收到", rowText(list, 1));
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        // Group rows carry the sender's nick, so the reply row names b.
        assertEquals(b.nick, ((TextView) row.findViewById(R.id.tv_name)).getText().toString());

        // A long press on a member's avatar inserts "@nick " into the input and records that
        // member's id as the input helper's extra, checked after typing further text.
        row.findViewById(R.id.iv_left_avatar).performLongClick();
        assertEquals("@" + b.nick + " ", chat.chatFragment.getChatLayout().getInput().getText().toString());
        chat.chatFragment.getChatLayout().getInput().append("看");
        assertEquals(String.valueOf(b.id), chat.chatFragment.inputHelper.getExtra());
        chat.findViewById(R.id.btn_send).performClick();
        // Drops one frame that reaches b ahead of the mention, so the next receive returns the
        // mention itself.
        pb.receive();
        assertEquals("@" + b.nick + " 看", ((WxChatMsgNtf) pb.receive()).c);
        // The whole input, mention included, is sent as one text and the box is cleared
        // afterwards.
        assertEquals("", chat.chatFragment.getChatLayout().getInput().getText().toString());

        row.findViewById(R.id.iv_left_avatar).performClick();
        // A plain click on the avatar opens a profile screen for that member, passing the id as
        // "userId"; the start is awaited because it does not happen at once.
        TestServer.await(() -> shadowOf(chat).peekNextStartedActivity() != null);
        assertEquals(String.valueOf(b.id), shadowOf(chat).getNextStartedActivity().getStringExtra("userId"));
    }

    @Test
    public void homeListShowsChatsAndOpensThem() throws Exception {
        Store.User a = ChatTestSupport.user("home_a"), b = ChatTestSupport.user("home_b");
        ChatTestSupport.loginApp(a);
        ChatTestSupport.Peer peer = new ChatTestSupport.Peer(b);
        // Opens the a–b link on the server so the peer has a link id to send on before the home
        // list exists.
        String link = ImClientTest.openChat(b);
        peer.send(new WxFriendChatReq("晚上好", Integer.parseInt(link)));
        BaseActivity host = Robolectric.setupActivity(BaseActivity.class);
        ChatFragment home = new ChatFragment();
        host.addFragment(home);
        // The home fragment loads its chat list after it is added, so the wait holds until the one
        // chat arrives.
        TestServer.await(() -> home.adapter.getData().size() == 1);
        ChatLinkInfo item = home.adapter.getData().get(0);
        assertEquals(b.nick, item.name);
        assertEquals("晚上好", item.msgresume);
        // One message came in while no chat screen was open, so the item counts one unread.
        assertEquals(1, item.notreadcount);
        RecyclerView list = home.binding.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(P2PSessionActivity.class.getName(), opened.getComponent().getClassName());
        // A list item opens the private chat with the peer's id under the "uid" extra.
        assertEquals(String.valueOf(b.id), opened.getStringExtra("uid"));
        Robolectric.buildActivity(P2PSessionActivity.class, opened).setup();
        // Opening the chat clears the unread count on the same item object the list holds, so the
        // test awaits that field.
        TestServer.await(() -> item.notreadcount == 0);
    }

    @Test
    public void chatsOpenOnlyOverAHandshakenConnectionAndForMembers() {
        Store.User a = ChatTestSupport.user("gate_a");
        BaseActivity host = Robolectric.setupActivity(BaseActivity.class);
        // With the client closed there is no handshaken connection: startByGroupId starts nothing
        // and shows the network-error toast.
        ImClient.getInstance().close();
        GroupSessionActivity.startByGroupId(host, "1");
        assertEquals(null, shadowOf(host).getNextStartedActivity());
        assertEquals("当前网络异常", toast());

        ChatTestSupport.loginApp(a);
        // After login the screen does open, but the server reports that a is not a member of this
        // group, so the activity finishes itself and toasts.
        GroupSessionActivity.startByGroupId(host, "1001");
        GroupSessionActivity chat = Robolectric.buildActivity(GroupSessionActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        TestServer.await(chat::isFinishing);
        assertEquals("你不在该群中", toast());
    }

    @Test
    public void aChatOpensAtAFoundMessageAndPagesBothWays() throws Exception {
        Store.User a = ChatTestSupport.user("page_a"), b = ChatTestSupport.user("page_b");
        ChatTestSupport.loginApp(a);
        ChatTestSupport.Peer peer = new ChatTestSupport.Peer(b);
        String link = ImClientTest.openChat(b);
        String found = null;
        for (int i = 1; i <= 45; i++) {
            peer.send(new WxFriendChatReq("第" + i + "条", Integer.parseInt(link)));
            // Waiting for each notification before the next send keeps the 45 messages stored
            // strictly in order; the 30th one's mid is kept as the search target.
            WxChatMsgNtf ntf = (WxChatMsgNtf) peer.receive();
            if (i == 30) found = ntf.mid;
        }
        BaseActivity host = Robolectric.setupActivity(BaseActivity.class);
        P2PSessionActivity.startAtSearchMessage(host, String.valueOf(b.id), link, found);
        P2PSessionActivity chat = Robolectric.buildActivity(P2PSessionActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // the page up to the found message, then, as its last row shows, the newer ones
        TestServer.await(() -> chat.chatFragment.msgView.msgList.size() == 35);
        // The first page holds 20 messages ending at the found one (11 to 30), so the 30th is at
        // index 19; the 15 newer ones (31 to 45) follow it, giving 35 rows.
        assertEquals("第30条", chat.chatFragment.msgView.msgList.get(19).getContent());
        chat.chatFragment.presenter.loadPrevious();
        // loadPrevious brings in the 10 older messages, so the list grows from 35 to all 45,
        // oldest first.
        TestServer.await(() -> chat.chatFragment.msgView.msgList.size() == 45);
        assertEquals("第1条", chat.chatFragment.msgView.msgList.get(0).getContent());
        assertEquals("第45条", chat.chatFragment.msgView.msgList.get(44).getContent());
    }
}
