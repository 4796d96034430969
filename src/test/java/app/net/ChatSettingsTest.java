/*
 * Tests the private chat's settings screen end to end: the permission card that opens it, muting,
 * timed clearing, reporting, the blacklist and clearing the chat. The chat screen is opened with
 * ChatRecordsTest.chat and the settings screen with settings, each built from the Intent its host
 * started. Dialogs raised by settings actions are read back with dialog, then confirmed through
 * their positive button. Most checks then wait on a toast or on text that changes after the server
 * answers. Where a test gives a to membership, it uses VipTests before opening the screen that
 * needs it.
 */
package app.net;

import static app.net.ChatRecordsTest.row;
import static app.net.ChatRecordsTest.text;
import static app.net.TestServer.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbeto.session.feature.session_info_p2p.P2PSessionInfoActivity;
import com.dorbeto.sweetdogim.R;
import com.dorbeto.sweetdogim.feature.session.p2p.P2PSessionActivity;
import com.dorbeto.sweetdogim.feature.vip.VipTests;
import com.dorbeto.sweetdogim.feature.vip.main.VipMainActivity;
import com.nortanex.imclient.model.body.HeartbeatReq;
import com.nortanex.imclient.model.body.wx.WxFriendChatReq;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import standin.ChatData;
import standin.Server;
import standin.Store;

@RunWith(RobolectricTestRunner.class)
public class ChatSettingsTest {
    @After
    public void tearDown() {
        // Closes the client and drains the main looper so that no handler left from this test runs
        // in the next one.
        ImClient.getInstance().close();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlertDialog dialog() {
        // Draining the main looper first lets a dialog posted by the last click be shown before
        // the latest one is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * mode is handed straight to P2PSessionInfoActivity.start; the screen is returned only once
     * its title shows the peer's nick, which means its data has loaded.
     */
    private static P2PSessionInfoActivity settings(Store.User peer, String link, int mode) {
        BaseActivity host = Robolectric.setupActivity(BaseActivity.class);
        P2PSessionInfoActivity.start(host, String.valueOf(peer.id), link, mode);
        P2PSessionInfoActivity screen = Robolectric.buildActivity(P2PSessionInfoActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        TestServer.await(() -> peer.nick.equals(text(screen.findViewById(android.R.id.content), R.id.tv_title)));
        return screen;
    }

    @Test
    public void theAuthorityCardOpensTheSettingsAndShowsTheScreenshotSwitch() throws Exception {
        Server server = TestServer.get();
        Store.User a = ChatTestSupport.user("card_a"), b = ChatTestSupport.user("card_b");
        String link = ChatData.link(server, a, b);
        // The post carries a screenshot value of "2" in its content JSON; with that value the card
        // shows the enable prompt checked below.
        ChatData.post(server, b, link, "ct", 15, "c", "{\"screenshot\":\"2\"}", "resume", "[权限]");
        P2PSessionActivity chat = ChatRecordsTest.chat(a, b, 1);
        View card = row(chat.findViewById(R.id.rv_msg), 0);
        assertEquals("去开启", text(card, R.id.tv_screen_shot));

        card.findViewById(R.id.tv_screen_shot).performClick();
        Intent next = shadowOf(chat).getNextStartedActivity();
        // The card opens the peer's settings screen, passing the peer's id under "uid".
        assertEquals(String.valueOf(b.id), next.getStringExtra("uid"));
        P2PSessionInfoActivity screen = Robolectric.buildActivity(P2PSessionInfoActivity.class, next).setup().get();
        TestServer.await(() -> b.nick.equals(text(screen.findViewById(android.R.id.content), R.id.tv_title)));
        screen.findViewById(R.id.sw_screenshot).performClick();
        // Flipping the screenshot switch on the settings screen changes the card still shown in
        // the chat screen, so the wait reads the same card view.
        TestServer.await(() -> "已开启".equals(text(card, R.id.tv_screen_shot)));

        // timed clearing is a VIP privilege
        screen.findViewById(R.id.ll_clear_time).performClick();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Without membership, confirming the clear-by-time dialog leads to the membership screen
        // and opens no day picker.
        assertEquals(VipMainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingsMuteClearByTimeAndReport() throws Exception {
        Server server = TestServer.get();
        Store.User a = ChatTestSupport.user("set_a"), b = ChatTestSupport.user("set_b");
        String link = ChatData.link(server, a, b);
        // Back-dates the first message by 8 days (8 × 86,400,000 ms) in the server's date format,
        // so that it lies outside a 7-day clearing window.
        String old = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 8 * 86_400_000L));
        ChatData.post(server, b, link, "ct", 1, "c", "上周的", "resume", "上周的", "t", old);
        ChatData.post(server, b, link, "ct", 1, "c", "今天的", "resume", "今天的");
        ChatTestSupport.loginApp(a);
        // timed clearing is for members: a becomes one
        VipTests.useCoupon(a.id);
        // The refresh makes the client see the membership just granted, which the clear-by-time
        // option needs.
        VipTests.refresh();
        P2PSessionInfoActivity screen = settings(b, link, AppState.getChatBackgroundMode());
        screen.findViewById(R.id.sw_msg_free).performClick();

        screen.findViewById(R.id.ll_clear_time).performClick();
        DayPickerDialog picker = (DayPickerDialog) dialog();
        // Picking 7 days and confirming sets the period; its label reads "7天" once the server has
        // accepted it.
        picker.picker.setValue(7);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.await(() -> "7天".equals(text(screen.findViewById(android.R.id.content), R.id.tv_clear_time)));

        screen.findViewById(R.id.tv_report).performClick();
        // Confirming the report dialog with no text is refused with a prompt toast; only the
        // second attempt fills in the reason.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.await(() -> "请填写举报内容".equals(toast()));
        screen.findViewById(R.id.tv_report).performClick();
        AlertDialog report = dialog();
        ((EditText) ((FrameLayout) report.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText("骚扰");
        report.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.await(() -> "举报成功，我们会尽快处理".equals(toast()));

        P2PSessionInfoActivity again = settings(b, link, AppState.getChatBackgroundMode());
        // A fresh settings screen shows the mute switch still on, so muting was saved and not only
        // shown.
        assertTrue(((CompoundButton) again.findViewById(R.id.sw_msg_free)).isChecked());
        P2PSessionActivity chat = ChatRecordsTest.chat(a, b, 1);
        // With a 7-day clearing period, the 8-day-old message is gone and only today's message
        // loads.
        assertEquals("今天的", chat.chatFragment.msgView.msgList.get(0).getContent());
    }

    @Test
    public void theBlacklistRefusesThePeersMessagesAndClearingEmptiesTheChat() throws Exception {
        Store.User a = ChatTestSupport.user("black_a"), b = ChatTestSupport.user("black_b");
        P2PSessionActivity chat = ChatRecordsTest.chat(a, b, 0);
        ChatTestSupport.Peer peer = new ChatTestSupport.Peer(b);
        // chat(a, b, 0) has already opened the link, so its id can be read from the fragment and
        // used by both the peer and the settings screen.
        int link = Integer.parseInt(chat.chatFragment.getChatLinkId());
        P2PSessionInfoActivity screen = settings(b, String.valueOf(link), 0);
        CompoundButton blacklist = screen.findViewById(R.id.sw_blacklist);
        blacklist.performClick();
        // The switch stays off until the confirm dialog is accepted and the server agrees, only
        // then is it checked.
        assertFalse(blacklist.isChecked());
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.await(blacklist::isChecked);
        assertEquals("已添加至黑名单，您将不再接收对方消息", toast());
        peer.send(new WxFriendChatReq("拉黑后", link));
        // the server answers a connection's frames in turn: it has dealt with the message
        peer.send(new HeartbeatReq());
        assertTrue(peer.receive() instanceof HeartbeatReq);
        blacklist.performClick();
        // Turning the blacklist off needs no dialog; the wait covers the server round trip.
        TestServer.await(() -> !blacklist.isChecked());
        peer.send(new WxFriendChatReq("移出后", link));
        TestServer.await(() -> chat.chatFragment.msgView.msgList.size() == 1);
        // Only the message sent after removal arrives, so the one sent while blacklisted was never
        // delivered.
        assertEquals("移出后", chat.chatFragment.msgView.msgList.get(0).getContent());

        screen.findViewById(R.id.tv_clear_record).performClick();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.await(() -> "已清空".equals(toast()));
        peer.send(new WxFriendChatReq("清空后", link));
        P2PSessionActivity again = ChatRecordsTest.chat(a, b, 1);
        // Clearing wipes the stored history: on reopening, only the message sent after clearing
        // loads.
        assertEquals("清空后", again.chatFragment.msgView.msgList.get(0).getContent());
    }
}
