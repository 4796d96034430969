/*
 * Drives three screens through their own start paths against the local test server. Each test
 * seeds users and friendships straight into the server's store, logs a user into the app, builds
 * the activity with Robolectric and waits through TestServer.await until server replies land on
 * the main thread. tearDown closes the shared IM client and drains the main looper, so no
 * connection or queued callback carries into the next test.
 */
package app.net;

import static app.net.TestServer.toast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorbeto.sweetdogim.R;
import com.dorbeto.sweetdogim.feature.group.create.fragment.adapter.ExCreateGroupAdapter;
import com.dorbeto.sweetdogim.feature.home.assistant.MassHairBuyActivity;
import com.dorbeto.sweetdogim.feature.home.assistant.MassHairMainActivity;
import com.dorbeto.sweetdogim.feature.home.assistant.MassHairRecordActivity;
import com.dorbeto.sweetdogim.feature.payment.PaymentActivity;
import com.dorbeto.sweetdogim.feature.service.ServiceListActivity;
import com.dorbeto.sweetdogim.feature.session.p2p.P2PSessionActivity;
import com.nortanex.imclient.model.body.wx.WxChatMsgNtf;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.Pay;
import standin.Store;

/** The screens that nothing in the app starts, each from its own start. */
@RunWith(RobolectricTestRunner.class)
public class OwnStartScreensTest {
    @After
    public void tearDown() {
        // ImClient is a process-wide singleton, so closing it here keeps a socket opened by the
        // mass-send or service-chat test from being reused by the next one; idling afterwards runs
        // whatever is still queued on the main thread.
        ImClient.getInstance().close();
        shadowOf(Looper.getMainLooper()).idle();
    }


    @Test
    public void massSendReachesThePickedFriend() throws Exception {
        // Three users with two friendships from the first, so the friend list should end up with
        // exactly two friend rows; the Peer built for the second user is the receiving end checked
        // after the send.
        Store.User a = ChatTestSupport.user("mass_a"), b = ChatTestSupport.user("mass_b"), c = ChatTestSupport.user("mass_c");
        TestServer.get().store.befriend(a.id, b.id);
        TestServer.get().store.befriend(a.id, c.id);
        ChatTestSupport.loginApp(a);
        ChatTestSupport.Peer peer = new ChatTestSupport.Peer(b);
        BaseActivity host = Robolectric.setupActivity(BaseActivity.class);
        MassHairMainActivity.start(host);
        // start only queues an intent on the host, so the test takes that intent from the host's
        // shadow and builds the screen from it, keeping whatever extras start put on it.
        MassHairMainActivity mass = Robolectric.buildActivity(MassHairMainActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView list = mass.binding.recyclerView;
        ExCreateGroupAdapter friends = (ExCreateGroupAdapter) list.getAdapter();
        // The adapter also holds rows with no friend, which the filter skips, so the wait counts
        // only friend rows and ends at two once the friend list reply has arrived.
        TestServer.await(() -> friends.items.stream().filter(item -> item.friend != null).count() == 2);

        mass.binding.contentEdit.setText("新年好");
        mass.binding.createButton.performClick();
        // Sending with text but nobody picked is expected to be refused with a toast before
        // anything is sent.
        assertEquals("请选择群发好友", toast());
        // Walks the adapter past non-friend rows and other friends to the second user's row; the
        // earlier wait saw both friends, so the loop stops inside the list.
        int row = 0;
        while (friends.items.get(row).friend == null || friends.items.get(row).friend.uid != b.id) row++;
        // A RecyclerView in a Robolectric activity has no size until it is measured and laid out,
        // and findViewHolderForAdapterPosition gives null for rows that are not laid out; 1080 by
        // 1920 leaves room for these few rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        mass.binding.createButton.performClick();
        TestServer.await(() -> "群发成功".equals(toast()));
        // peer.receive yields what the IM side delivered to the second user; the cast assumes the
        // mass send arrives as a chat message notice whose c field carries the typed text.
        WxChatMsgNtf got = (WxChatMsgNtf) peer.receive();
        assertEquals("新年好", got.c);
        // A successful send is expected to clear the input.
        assertEquals("", mass.binding.contentEdit.getText().toString());

        mass.binding.recordButton.performClick();
        Intent next = shadowOf(mass).getNextStartedActivity();
        MassHairRecordActivity records = Robolectric.buildActivity(MassHairRecordActivity.class, next).setup().get();
        RecyclerView recordList = records.binding.recyclerView;
        recordList.measure(0, 0);
        recordList.layout(0, 0, 1080, 1920);
        // With no purchases, the record list's first child is a TextView showing the empty-list
        // text rather than a record row.
        assertEquals("暂无购买记录", ((TextView) recordList.getChildAt(0)).getText().toString());

        MassHairBuyActivity.start(mass);
        // Only checks that the buy screen inflates its binding when started from the mass-send
        // screen.
        assertTrue(Robolectric.buildActivity(MassHairBuyActivity.class, shadowOf(mass).getNextStartedActivity()).setup().get().binding != null);
    }

    @Test
    public void paymentEndsUnpaid() {
        Store.User u = Session.login("pay_a", "付款人");
        PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        FrameLayout target = pay.binding.targetView;
        // The target view starts empty and gets exactly one child once the payment status reply
        // arrives.
        TestServer.await(() -> target.getChildCount() == 1);
        assertEquals("未开通支付", ((TextView) target.getChildAt(0)).getText().toString());
        assertTrue(pay.getSupportActionBar().isShowing());

        // Pay.open changes the user's payment state on the server side, so a fresh activity must
        // load the second message; the first instance is not reloaded.
        Pay.open(u.id);
        PaymentActivity again = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        TestServer.await(() -> again.binding.targetView.getChildCount() == 1);
        assertEquals("支付已开通，本次未支付", ((TextView) again.binding.targetView.getChildAt(0)).getText().toString());
    }

    @Test
    public void serviceRowAddsTheAccountAndOpensItsChat() {
        Store.User me = ChatTestSupport.user("svc_user"), service = ChatTestSupport.user("svc_desk");
        // Setting robotStatus on the store's user turns it into a customer service account, which
        // the list is expected to show as its only row.
        service.robotStatus = Store.CUSTOMER_SERVICE;
        ChatTestSupport.loginApp(me);
        ServiceListActivity services = Robolectric.buildActivity(ServiceListActivity.class).setup().get();
        RecyclerView list = services.binding.recyclerView;
        TestServer.await(() -> list.getChildCount() == 1);
        // The row's nick view carries a greeting built around the service account's nick, not the
        // bare nick.
        assertEquals("您好！我是" + service.nick + ",请问您有什么具体的问题需要我们解决吗？",
                ((TextView) list.getChildAt(0).findViewById(R.id.nick)).getText().toString());

        list.getChildAt(0).findViewById(R.id.service_button).performClick();
        // The chat opens only after the add reply, so the test polls with peek, which leaves the
        // intent in place, and then consumes it with get.
        TestServer.await(() -> shadowOf(services).peekNextStartedActivity() != null);
        Intent chat = shadowOf(services).getNextStartedActivity();
        assertEquals(P2PSessionActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(String.valueOf(service.id), chat.getStringExtra("uid"));
        assertEquals("3", chat.getStringExtra("type"));
        // The same tap also makes the service account a friend of the user in the server's store.
        assertTrue(TestServer.get().store.friendsOf(me.id).contains(service.id));
    }
}
