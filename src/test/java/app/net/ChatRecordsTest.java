/*
 * Runs the app's chat-record screens under Robolectric against the test server, with the app
 * logged in through ChatTestSupport and data seeded through ChatData. Each test posts messages
 * into chat links, forwards a link into a record and then opens screens the way the app does. It
 * starts an activity from a host, takes the started Intent from the Robolectric shadow and builds
 * that activity. Screens load asynchronously, so every check on loaded data goes through
 * TestServer.await. row, text and chat are package-visible so that ChatSettingsTest can reuse
 * them.
 */
package app.net;

import static app.net.TestServer.toast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorbeto.sweetdogim.R;
import com.dorbeto.sweetdogim.feature.session.p2p.P2PSessionActivity;
import com.dorbeto.sweetdogim.feature.session.record.RecordSessionActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.ChatData;
import standin.Server;
import standin.Store;

@RunWith(RobolectricTestRunner.class)
public class ChatRecordsTest {
    /**
     * Runs after every test: the IM client is closed first, then the main looper is drained, so no
     * queued callback spills into the next test.
     */
    @After
    public void tearDown() {
        ImClient.getInstance().close();
        shadowOf(Looper.getMainLooper()).idle();
    }


    /** The row at position of a laid-out message list. */
    static View row(RecyclerView list, int position) {
        // Measuring with 0 specs (UNSPECIFIED) and laying out at 1080x1920 makes the RecyclerView
        // bind view holders; without a layout pass findViewHolderForAdapterPosition returns null
        // and the itemView access throws.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        // Assumes the id names a TextView inside the row; a missing id throws a
        // NullPointerException instead of failing an assertion.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** a's chat with b, opened from its start once the app is logged in as a, with its rows in. */
    static P2PSessionActivity chat(Store.User a, Store.User b, int rows) {
        // The login must come first, since the chat screen and the host activity are built for
        // whichever user is logged in.
        ChatTestSupport.loginApp(a);
        BaseActivity host = Robolectric.setupActivity(BaseActivity.class);
        P2PSessionActivity.start(host, String.valueOf(b.id));
        // start only queues an Intent on the host, so the activity is built from the shadow's next
        // started Intent; a second start before this read would leave a stale Intent queued.
        P2PSessionActivity chat = Robolectric.buildActivity(P2PSessionActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // rows is the exact message count expected once history has loaded, and the returned
        // activity is ready for row lookups.
        TestServer.await(() -> chat.chatFragment.msgView.msgList.size() == rows);
        return chat;
    }

    @Test
    public void aMergedRecordShowsAsACardThatOpensTheRecord() throws Exception {
        Server server = TestServer.get();
        Store.User a = ChatTestSupport.user("merge_a"), b = ChatTestSupport.user("merge_b"), c = ChatTestSupport.user("merge_c");
        // Builds the record's source: a b–c link with a text from b and a second post from c,
        // forwarded into a record whose id is kept for a's chat.
        String bc = ChatData.link(server, b, c);
        ChatData.post(server, b, bc, "ct", 1, "c", "明天见", "resume", "明天见");
        ChatData.post(server, c, bc, "ct", 6, "resume", "[图片]");
        String record = ChatData.forward(server, bc, "两人的聊天记录");
        String ab = ChatData.link(server, a, b);
        ChatData.post(server, b, ab, "ct", 1, "c", "看看这个", "resume", "看看这个");
        // This post's mergeMsg names the real record and its title; the next one names a record id
        // the server does not hold.
        ChatData.post(server, b, ab, "ct", 16, "resume", "[聊天记录]", "mergeMsg", Map.of("mergeforward", record, "mergetitle", "两人的聊天记录"));
        // a record that is no more
        ChatData.post(server, b, ab, "ct", 16, "resume", "[聊天记录]", "mergeMsg", Map.of("mergeforward", "gone", "mergetitle", "旧记录"));

        P2PSessionActivity chat = chat(a, b, 3);
        RecyclerView list = chat.findViewById(R.id.rv_msg);
        assertEquals("看看这个", text(row(list, 0), R.id.tv_content));
        View card = row(list, 1);
        // The card's preview lines fill in after the record itself loads, so the test waits on the
        // second line before it reads the card.
        TestServer.await(() -> card.findViewById(R.id.tv_content_2).getVisibility() == View.VISIBLE);
        assertEquals("两人的聊天记录", text(card, R.id.tv_fileName));
        assertEquals(c.nick + "：[图片]", text(card, R.id.tv_content_1));
        assertEquals(b.nick + "：明天见", text(card, R.id.tv_content_2));
        // The record holds only two messages, so the third preview line stays hidden.
        assertEquals(View.GONE, card.findViewById(R.id.tv_content_3).getVisibility());
        // The card for the missing record shows no preview; its failed load surfaces only as this
        // toast.
        TestServer.await(() -> "聊天记录不存在".equals(toast()));

        card.findViewById(R.id.fl_content).performClick();
        Intent next = shadowOf(chat).getNextStartedActivity();
        RecordSessionActivity screen = Robolectric.buildActivity(RecordSessionActivity.class, next).setup().get();
        assertEquals("两人的聊天记录", screen.getTitleBar().binding.titleView.getText().toString());
        RecordSessionFragment page = (RecordSessionFragment) screen.getSupportFragmentManager().findFragmentById(R.id.session_container);
        // The record page shows the messages in sending order: b's text at index 0, then c's post
        // carrying c's nick.
        TestServer.await(() -> page.msgView.msgList.size() == 2);
        assertEquals("明天见", page.msgView.msgList.get(0).getContent());
        assertEquals(c.nick, page.msgView.msgList.get(1).getName());
    }

    /** The record page for record, opened by a logged-in user. */
    private static RecordSessionFragment record(String record) {
        // Expects a logged-in user and does not log in itself; the title passed here is fixed, not
        // taken from the record.
        BaseActivity host = Robolectric.setupActivity(BaseActivity.class);
        RecordSessionActivity.startMergeForward(host, record, "记录");
        RecordSessionActivity screen = Robolectric.buildActivity(RecordSessionActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        return (RecordSessionFragment) screen.getSupportFragmentManager().findFragmentById(R.id.session_container);
    }

    @Test
    public void aRecordHidesAMessageOnlyFromTheUsersItLists() throws Exception {
        Server server = TestServer.get();
        Store.User a = ChatTestSupport.user("where_a"), b = ChatTestSupport.user("where_b");
        String ab = ChatData.link(server, a, b);
        // a.id + "0" is another user's id, one that holds a's
        ChatData.post(server, b, ab, "ct", 1, "c", "瞒着别人", "whereflag", 1, "whereuid", b.id + "," + a.id + "0");
        // With a.id 12, the first post lists "12" and "120": "120" is a different id, so the check
        // matches whole ids and a still sees that message, while the second post lists a's exact
        // id and is hidden from a.
        ChatData.post(server, b, ab, "ct", 1, "c", "瞒着你", "whereflag", 1, "whereuid", b.id + "," + a.id);
        ChatTestSupport.loginApp(a);
        RecordSessionFragment page = record(ChatData.forward(server, ab, "记录"));
        // Only the first post survives, so the list settles at one row.
        TestServer.await(() -> page.msgView.msgList.size() == 1);
        assertEquals("瞒着别人", page.msgView.msgList.get(0).getContent());
    }

    @Test
    public void aRecordThatIsNoMoreIsReportedAndItsCardWithoutOneOpensNothing() throws Exception {
        Server server = TestServer.get();
        Store.User a = ChatTestSupport.user("gone_a"), b = ChatTestSupport.user("gone_b");
        String ab = ChatData.link(server, a, b);
        // a record card that names no record
        ChatData.post(server, b, ab, "ct", 16, "resume", "[聊天记录]");
        P2PSessionActivity chat = chat(a, b, 1);
        row(chat.findViewById(R.id.rv_msg), 0).findViewById(R.id.fl_content).performClick();
        // The card has no record id to open, so the click starts no activity.
        assertNull(shadowOf(chat).getNextStartedActivity());

        List<String> errors = new ArrayList<>();
        // Only onError is overridden; both loaders report into the same list, so the wait below
        // counts failures from either call.
        BaseModel.SimpleApiCallback<MessageHistoryResult> heard = new BaseModel.SimpleApiCallback<MessageHistoryResult>() {
            @Override
            public void onError(String msg) {
                errors.add(msg);
            }
        };
        new MessageHistoryLoader().requestMergeRecord("gone", "旧记录", heard);
        new MessageHistoryLoader().requestMemberRecord(String.valueOf(a.id), null, "0", heard);
        // Both requests must fail, but only one message is checked: the record-missing text from
        // the merge request.
        TestServer.await(() -> errors.size() == 2);
        assertTrue(errors.contains("聊天记录不存在"));
    }
}
