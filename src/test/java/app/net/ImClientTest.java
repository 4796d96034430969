/*
 * Tests the IM link end to end: the app's ImClient, logged in as one user, and a
 * ChatTestSupport.Peer socket, logged in as another, exchange private messages, history and chat
 * lists through the test server. The test object subscribes to the client's EventBus and collects
 * each body delivered on the main thread into received, which the tests poll with
 * TestServer.await. openChat gets the chat link with a user from the HTTP API and is also used by
 * MainScreenTest.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.nortanex.httpclient.model.request.ActChatReq;
import com.nortanex.httpclient.model.response.ActChatResp;
import com.nortanex.imclient.model.body.HandshakeReq;
import com.nortanex.imclient.model.body.HandshakeResp;
import com.nortanex.imclient.model.body.wx.WxChatListReq;
import com.nortanex.imclient.model.body.wx.WxChatListResp;
import com.nortanex.imclient.model.body.wx.WxChatMsgNtf;
import com.nortanex.imclient.model.body.wx.WxFriendChatReq;
import com.nortanex.imclient.model.body.wx.WxFriendMsgResp;
import com.nortanex.imclient.model.body.wx.WxHistoryReq;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.EOFException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.Store;

@RunWith(RobolectricTestRunner.class)
public class ImClientTest {
    /**
     * A copy-on-write list, since the polling lambdas read it while deliveries add to it.
     */
    private final List<Object> received = new CopyOnWriteArrayList<>();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBody(Object body) {
        // the handshake's answer may reach the main thread after the test has registered
        if (!(body instanceof HandshakeResp)) received.add(body);
    }

    @After
    public void tearDown() {
        // Unregistering first keeps later tests' bodies away from this instance. Closing the
        // shared client then makes the next test reconnect.
        ImClient.getInstance().getEventBus().unregister(this);
        ImClient.getInstance().close();
        // EventBus's main-thread poster stays stuck if a test ends with its message unhandled
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String openChat(Store.User with) {
        String[] link = {null};
        ActChatReq.forUserWithType(String.valueOf(with.id), null).executeAsync(new ApiCallback<ActChatResp>() {
            @Override
            public void onSuccess(ActChatResp resp) {
                link[0] = resp.chatlinkid;
            }
        });
        // The call blocks until the API returns the link id, which the callers parse as an int for
        // chat requests.
        TestServer.await(() -> link[0] != null);
        return link[0];
    }

    @Test
    public void privateMessagesReachBothSidesAndTheHistory() throws Exception {
        Store.User a = ChatTestSupport.user("im_a"), b = ChatTestSupport.user("im_b");
        ChatTestSupport.loginApp(a);
        ChatTestSupport.Peer peer = new ChatTestSupport.Peer(b);
        String link = openChat(b);
        // Registering only after login and openChat keeps earlier bodies out of received, apart
        // from the handshake answer that onBody filters out.
        ImClient.getInstance().getEventBus().register(this);

        // The app sends, and the peer reads the notification, whose c, f and chatlinkid fields
        // carry the text, the sender's id and the link.
        assertTrue(ImClient.getInstance().send(JsonUtils.buildPacket(new WxFriendChatReq("你好", Integer.parseInt(link)))));
        WxChatMsgNtf got = (WxChatMsgNtf) peer.receive();
        assertEquals("你好", got.c);
        assertEquals(a.id, got.f);
        assertEquals(link, got.chatlinkid);
        peer.send(new WxFriendChatReq("在", Integer.parseInt(link)));
        // The peer's reply arrives second, after a body for the app's own message, so two bodies
        // are awaited.
        TestServer.await(() -> received.size() == 2);
        assertEquals("在", ((WxChatMsgNtf) received.get(1)).c);

        ImClient.getInstance().send(JsonUtils.buildPacket(new WxHistoryReq(link, null, null)));
        ImClient.getInstance().send(JsonUtils.buildPacket(new WxChatListReq()));
        // The history and chat-list answers follow at indexes 2 and 3, in the order they were
        // sent.
        TestServer.await(() -> received.size() == 4);
        WxFriendMsgResp history = (WxFriendMsgResp) received.get(2);
        // The history holds both messages, oldest first.
        assertEquals(2, history.data.size());
        assertEquals("你好", history.data.get(0).c);
        ChatLinkInfo item = ((WxChatListResp) received.get(3)).data.get(0);
        assertEquals(link, item.chatlinkid);
        assertEquals(b.nick, item.name);
        assertEquals("在", item.msgresume);
        // The chat-list entry shows the peer's nick, the last message, and one unread message, the
        // peer's reply.
        assertEquals(1, item.notreadcount);
    }

    @Test
    public void othersCanNeitherWriteNorReadAPrivateChat() throws Exception {
        Store.User a = ChatTestSupport.user("im_c"), b = ChatTestSupport.user("im_d");
        ChatTestSupport.loginApp(a);
        String link = openChat(b);
        // im_e is neither party to the link, yet tries to write into it and then read its history.
        ChatTestSupport.Peer stranger = new ChatTestSupport.Peer(ChatTestSupport.user("im_e"));
        stranger.send(new WxFriendChatReq("喂", Integer.parseInt(link)));
        stranger.send(new WxHistoryReq(link, null, null));
        assertTrue(((WxFriendMsgResp) stranger.receive()).data.isEmpty());
        ImClient.getInstance().getEventBus().register(this);
        ImClient.getInstance().send(JsonUtils.buildPacket(new WxHistoryReq(link, null, null)));
        TestServer.await(() -> !received.isEmpty());
        // The app's own history is empty too, so the stranger's message was never stored.
        assertTrue(((WxFriendMsgResp) received.get(0)).data.isEmpty());
    }

    @Test
    public void aHandshakeWithoutASessionIsRefused() throws Exception {
        ChatTestSupport.Peer peer = new ChatTestSupport.Peer(ChatTestSupport.user("im_f"));
        // The peer is needed only for its codec, so its socket is closed right away.
        peer.socket.close();
        java.net.Socket socket = new java.net.Socket("127.0.0.1", HostConfig.getPort());
        java.io.DataInputStream in = new java.io.DataInputStream(socket.getInputStream());
        // A handshake with a session cookie the server does not know, sent over a raw socket.
        socket.getOutputStream().write(peer.codec.encode(JsonUtils.buildPacket(new HandshakeReq("tio_session=nobody"))).array());
        assertFalse(((HandshakeResp) JsonUtils.parsePacket(peer.codec.decode(peer.codec.read(in)))).ok);
        try {
            // Reading again must hit end of stream. Any frame read here means the server kept the
            // refused connection open.
            peer.codec.read(in);
            throw new AssertionError("connection stayed open");
        } catch (EOFException closed) {
            // refused and closed
        }
    }
}
