/*
 * Checks that the privacy switches in settings change what other users can do: one user flips
 * them, then a second user acts against the first. The switches are clicked only after the
 * settings reply has turned them on, and the server's flags are confirmed by polling Session.curr.
 * After that the second user's search, friend request and chat message are expected to be refused.
 * The chat test closes the IM client and drains the looper itself at the end.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dorbeto.sweetdogim.R;
import com.dorbeto.sweetdogim.feature.session.p2p.P2PSessionActivity;
import com.dorbeto.sweetdogim.feature.settings.SettingsActivity;
import com.nortanex.httpclient.model.request.FriendApplyReq;
import com.nortanex.httpclient.model.request.UserSearchReq;
import com.nortanex.httpclient.model.response.UserCurrResp;
import com.nortanex.httpclient.model.response.UserSearchResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.Store;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Test
    public void theSwitchesDecideWhoMayFindAndAddTheUser() {
        Store.User ivy = Session.login("st_ivy", "Ivy");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // New users start with both switches on; waiting for that keeps the clicks from racing the
        // initial load, which would turn them back on.
        TestServer.await(() -> settings.holder.searchSwitch.isChecked() && settings.holder.addFriendSwitch.isChecked());
        settings.holder.searchSwitch.performClick();
        settings.holder.addFriendSwitch.performClick();
        // Each poll sends a fresh current-user request, so the wait ends only when the server
        // holds both flags at zero.
        TestServer.await(() -> {
            UserCurrResp now = Session.curr();
            return now.searchflag == 0 && now.addFriendFlag == 0;
        });

        // Logging in the second user replaces the first as the app's user for the requests below.
        Session.login("st_jon", "Jon");
        Session.Done<UserSearchResp> found = new Session.Done<>();
        new UserSearchReq("Ivy", false).executeAsync(found);
        // A search by nick must come back empty, and a friend request must be refused with the
        // server's message.
        assertTrue(found.await().data.list.isEmpty());
        assertEquals("对方不允许添加好友", Session.refusal(new FriendApplyReq(String.valueOf(ivy.id), "")));
    }

    @Test
    public void withStrangersMessagesOffANonFriendsMessageIsRefusedInHisChat() {
        Store.User kim = Session.login("st_kim", "Kim");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        TestServer.await(() -> settings.holder.chatSwitch.isChecked());
        settings.holder.chatSwitch.performClick();
        TestServer.await(() -> Session.curr().chatFlag == 0);

        // The sender is registered and then put on the chat side through loginApp before the chat
        // screen opens.
        ChatTestSupport.loginApp(Session.register("st_lee", "Lee"));
        BaseActivity host = Robolectric.setupActivity(BaseActivity.class);
        P2PSessionActivity.start(host, String.valueOf(kim.id));
        P2PSessionActivity chat = Robolectric.buildActivity(P2PSessionActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // The chat screen is ready once its title shows the recipient's nick.
        TestServer.await(() -> "Kim".equals(chat.getTitleBar().binding.titleView.getText().toString()));
        chat.chatFragment.getChatLayout().getInput().setText("你好");
        chat.findViewById(R.id.btn_send).performClick();
        // The refusal comes back as the only message in the list, carrying the server's text in
        // place of the text that was sent.
        TestServer.await(() -> chat.chatFragment.msgView.msgList.size() == 1);
        assertEquals("对方不接收陌生人消息，请先添加好友", chat.chatFragment.msgView.msgList.get(0).getContent());
        ImClient.getInstance().close();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
