/*
 * Robolectric tests of a chat's actions panel and its pin bar, run against TestServer with the app
 * logged in as one user and a ChatTestSupport.Peer acting as another. group builds a three-member
 * group created by me. groupChat, panel and tap open the chat, list the panel's titles and click
 * one of them. picked, tapRow and a provider registered in the test answer for the album, the
 * pickers and the system's file chooser. received waits for the app's own new row, then reads the
 * friend's notice and checks that the two agree. Each action test fixes the panel's contents,
 * feeds back one action's result, and checks ct and the content sent on the wire.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorbeto.sweetdogim.R;
import com.dorbeto.sweetdogim.feature.group.card.GroupCardActivity;
import com.dorbeto.sweetdogim.feature.group.fixedmsg.FixedMsgListActivity;
import com.dorbeto.sweetdogim.feature.session.common.action.ActionsPanel;
import com.dorbeto.sweetdogim.feature.session.group.GroupSessionActivity;
import com.dorbeto.sweetdogim.feature.session.p2p.P2PSessionActivity;
import com.dorbeto.sweetdogim.feature.user.selectfriend.SelectFriendActivity;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.nortanex.httpclient.model.request.CreateGroupReq;
import com.nortanex.httpclient.model.request.ManagerPowerReq;
import com.nortanex.httpclient.model.response.GroupInfoResp;
import com.nortanex.httpclient.model.response.ManagerPowerResp;
import com.nortanex.imclient.model.body.wx.WxChatMsgNtf;
import com.nortanex.imclient.model.body.wx.WxFriendChatReq;
import com.nortanex.imclient.model.body.wx.WxGroupChatReq;
import com.nortanex.imclient.model.body.wx.msg.InnerMsgCard;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import standin.Store;

/** The chat's actions panel: each action sends its message to the chat, or opens its screen; and the chat's pins. */
@RunWith(RobolectricTestRunner.class)
public class ChatActionsTest {
    /**
     * A plain BaseActivity, set up for each test instance, acts as the launcher whose started
     * intents the tests pick up.
     */
    private final Activity host = Robolectric.setupActivity(BaseActivity.class);
    /**
     * Set by group or by the private-chat tests; each test fills only what it uses.
     */
    private Store.User me, friend;
    private String groupId;
    private ChatTestSupport.Peer peer;

    @After
    public void tearDown() {
        // Closes the shared IM client so that the next test's login connects anew, then drains the
        // main looper.
        ImClient.getInstance().close();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app logged in as me with a group of mine with my friend, whose connection sees the chat. */
    private void group(String name) throws IOException {
        me = ChatTestSupport.user(name + "_a");
        friend = ChatTestSupport.user(name + "_b");
        Store.User third = ChatTestSupport.user(name + "_c");
        // Friendships are written straight into the server's store, so no request and acceptance
        // round trip is needed.
        TestServer.get().store.befriend(me.id, friend.id);
        TestServer.get().store.befriend(me.id, third.id);
        // Login must come before CreateGroupReq, which is sent as me.
        ChatTestSupport.loginApp(me);
        GroupInfoResp.Group[] group = {null};
        // Members are passed as a comma-joined id list, for example "12,13"; the creating user,
        // me, is left out of it.
        new CreateGroupReq("动作群", friend.id + "," + third.id).executeAsync(new ApiCallback<GroupInfoResp.Group>() {
            @Override
            public void onSuccess(GroupInfoResp.Group g) {
                group[0] = g;
            }
        });
        // Polls until onSuccess has stored the group; the one-slot array lets the anonymous class
        // write it.
        TestServer.await(() -> group[0] != null);
        groupId = String.valueOf(group[0].id);
        // The friend's connection is opened only after the group exists.
        peer = new ChatTestSupport.Peer(friend);
    }

    private GroupSessionActivity groupChat() {
        // Starting from host records the intent on host's shadow, and the chat is then built from
        // that intent.
        GroupSessionActivity.startByGroupId(host, groupId);
        GroupSessionActivity chat = Robolectric.buildActivity(GroupSessionActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // groupInfo arrives from a request, and the panel's actions depend on the group, so the
        // tests wait for it first.
        TestServer.await(() -> chat.groupInfo != null);
        return chat;
    }

    /** The titles the input bar's panel shows, after its button is tapped. */
    private static List<String> panel(Activity chat) {
        ActionsPanel panel = chat.findViewById(R.id.actionsPanel);
        // Clicks the button only when the panel is hidden, so a second call leaves an open panel
        // as it is.
        if (panel.getVisibility() != View.VISIBLE) chat.findViewById(R.id.btn_more).performClick();
        // Robolectric does no real layout pass here, so the panel is measured at 1080 wide and up
        // to 1920 high, then laid out by hand.
        panel.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        panel.layout(0, 0, 1080, panel.getMeasuredHeight());
        List<String> titles = new ArrayList<>();
        // Only the pager's first page is read; it holds every title these tests look for, up to
        // the sixth.
        ViewGroup page = (ViewGroup) panel.viewPager.getChildAt(0);
        for (int i = 0; i < page.getChildCount(); i++) titles.add(((TextView) page.getChildAt(i)).getText().toString());
        return titles;
    }

    /** Taps the panel's action of that title; the screen it opens, as started for a result. */
    private static ShadowActivity.IntentForResult tap(Activity chat, String title) {
        // Looks the title up afresh on each tap, because the panel's contents differ between
        // chats.
        int index = panel(chat).indexOf(title);
        ((ViewGroup) ((ActionsPanel) chat.findViewById(R.id.actionsPanel)).viewPager.getChildAt(0)).getChildAt(index).performClick();
        // Returns the for-result record, whose intent is the one receiveResult later answers.
        return shadowOf(chat).getNextStartedActivityForResult();
    }

    /** EasyPhotos' answer: one picture, a file of that name. */
    private static Intent picked(Activity chat, String name) throws IOException {
        // The picture is written to the app's cache directory so that a real file exists for the
        // upload to read.
        File picture = new File(chat.getCacheDir(), name);
        // Three bytes are enough; the tests check sending, not image content.
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        ArrayList<Photo> photos = new ArrayList<>();
        photos.add(new Photo(picture.getPath()));
        // keyOfEasyPhotosResult is the extra that the chat reads the picked list from.
        return new Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", photos);
    }

    /** Taps the list's row at position, as a finger would. */
    private static void tapRow(View list, int position) {
        RecyclerView rows = (RecyclerView) list;
        // measure(0, 0) passes unspecified specs; the fixed layout box then makes the rows exist
        // for findViewHolderForAdapterPosition.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** What the friend receives, once the app's own list shows it (an upload comes first), and that row's text. */
    private WxChatMsgNtf received(GroupSessionActivity chat) throws IOException {
        // Counts the rows first, so the wait ends only once this send adds one; the new row sits
        // at index shown.
        int shown = chat.chatFragment.msgView.msgList.size();
        TestServer.await(() -> chat.chatFragment.msgView.msgList.size() > shown);
        // The friend's next notice, read only after the app's own row has appeared.
        WxChatMsgNtf got = (WxChatMsgNtf) peer.receive();
        RecyclerView list = chat.findViewById(R.id.rv_msg);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The new row's text must equal the notice's resume, such as [图片], which ties what the app
        // shows to what was sent.
        assertEquals(got.resume, ((TextView) list.findViewHolderForAdapterPosition(shown).itemView.findViewById(R.id.tv_content)).getText().toString());
        return got;
    }

    @Test
    public void aPictureFromTheAlbumIsUploadedAndSent() throws IOException {
        group("act_img");
        GroupSessionActivity chat = groupChat();
        // A group chat without timed messages offers exactly these five actions, in this order.
        assertEquals(List.of("图片", "拍摄", "名片", "群名片", "文件"), panel(chat));
        ShadowActivity.IntentForResult album = tap(chat, "图片");
        assertEquals(EasyPhotosActivity.class.getName(), album.intent.getComponent().getClassName());
        // Answers the album's request directly, as if the user had picked photo.jpg.
        shadowOf(chat).receiveResult(album.intent, Activity.RESULT_OK, picked(chat, "photo.jpg"));

        WxChatMsgNtf got = received(chat);
        // 6 is IMAGE in InnerMsgType.
        assertEquals(6, got.ct);
        assertEquals("[图片]", got.resume);
        // The file was uploaded first, and the message carries the server's path rather than the
        // local one.
        assertTrue(got.ic.url.startsWith("/upload/"));
    }

    @Test
    public void aFileFromTheSystemsPickerIsSent() throws IOException {
        group("act_file");
        GroupSessionActivity chat = groupChat();
        ShadowActivity.IntentForResult picker = tap(chat, "文件");
        // The chat opens the system's document picker, whose answer is supplied below.
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        // the picker's document: its id in the uri, its name in its DISPLAY_NAME column
        Uri picked = Uri.parse("content://com.android.providers.downloads.documents/document/msf%3A42");
        // Registers a provider for the uri's authority that answers any query with one row naming
        // the file; the filename assertion shows the chat takes the name from it.
        ShadowContentResolver.registerProviderInternal(picked.getAuthority(), new ContentProvider() {
            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
                cursor.addRow(new Object[]{"report.pdf"});
                return cursor;
            }

            // Stubs for ContentProvider's other abstract methods, which these tests do not call.
            @Override public boolean onCreate() { return true; }
            @Override public String getType(Uri uri) { return null; }
            @Override public Uri insert(Uri uri, ContentValues values) { return null; }
            @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
            @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });
        // The content is 3 bytes, which become the file message's size.
        shadowOf(chat.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[]{7, 8, 9}));
        shadowOf(chat).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picked));

        WxChatMsgNtf got = received(chat);
        // 3 is FILE; the url keeps the picked name's .pdf extension.
        assertEquals(3, got.ct);
        assertEquals("report.pdf", got.fc.filename);
        assertEquals(3, got.fc.size);
        assertTrue(got.fc.url.endsWith(".pdf"));
    }

    @Test
    public void aFriendOrAGroupPickedFromItsPickerIsSentAsACard() throws IOException {
        group("act_card");
        GroupSessionActivity chat = groupChat();
        ShadowActivity.IntentForResult pick = tap(chat, "名片");
        SelectFriendActivity friends = Robolectric.buildActivity(SelectFriendActivity.class, pick.intent).setup().get();
        // Waits until the adapter holds its 3 entries, because rows can be tapped only once they
        // are loaded.
        TestServer.await(() -> friends.presenter.friendList.adapter.getData().size() == 3);
        // Taps position 1; the card that arrives carries friend's id, so that row belongs to
        // friend.
        tapRow(((ViewGroup) friends.presenter.friendList.getView()).getChildAt(0), 1);
        // Hands the picker's own result code and intent back to the chat, as the system would on
        // finish.
        shadowOf(chat).receiveResult(pick.intent, shadowOf(friends).getResultCode(), shadowOf(friends).getResultIntent());
        WxChatMsgNtf got = received(chat);
        // 9 is CARD.
        assertEquals(9, got.ct);
        assertEquals(String.valueOf(friend.id), got.cardc.bizid);

        pick = tap(chat, "群名片");
        GroupCardActivity groups = Robolectric.buildActivity(GroupCardActivity.class, pick.intent).setup().get();
        // The only group me is in is the one made by group, so a single row is expected.
        TestServer.await(() -> groups.presenter.resultFragment.adapter.getData().size() == 1);
        tapRow(groups.presenter.resultFragment.getView(), 0);
        shadowOf(chat).receiveResult(pick.intent, shadowOf(groups).getResultCode(), shadowOf(groups).getResultIntent());
        got = received(chat);
        assertEquals(InnerMsgCard.GROUP, got.cardc.cardtype);
        assertEquals(groupId, got.cardc.bizid);
    }

    @Test
    public void timedMessagesAreOfferedToTheOwnerOnceTheGroupHasThem() throws IOException {
        group("act_timed");
        boolean[] done = {false};
        // Changes the group's manager settings before the chat opens, so the chat reads the new
        // settings.
        new ManagerPowerReq(groupId, "1", "0", "0", "0", "0", "1", "0", "0").executeAsync(new ApiCallback<ManagerPowerResp>() {
            @Override
            public void onSuccess(ManagerPowerResp resp) {
                done[0] = true;
            }
        });
        TestServer.await(() -> done[0]);
        GroupSessionActivity chat = groupChat();
        // With that setting on, the panel gains a sixth action after the usual five.
        assertEquals("定时消息", panel(chat).get(5));
        // The screen this action opens is read below as a plain started activity.
        tap(chat, "定时消息");
        Intent timed = shadowOf(chat).getNextStartedActivity();
        assertEquals(FixedMsgListActivity.class.getName(), timed.getComponent().getClassName());
        // The extra's key is groupID, which differs in case from the groupId key
        // GroupQRCodeActivity uses.
        assertEquals(groupId, timed.getStringExtra("groupID"));
    }

    @Test
    public void aPrivateChatOffersTheActionsThatAreNoGroupsOwnAndSendsAShot() throws IOException {
        Store.User a = ChatTestSupport.user("act_p2p_a"), b = ChatTestSupport.user("act_p2p_b");
        ChatTestSupport.loginApp(a);
        peer = new ChatTestSupport.Peer(b);
        P2PSessionActivity.start(host, String.valueOf(b.id));
        P2PSessionActivity chat = Robolectric.buildActivity(P2PSessionActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // A private chat's link id comes from the server, so the test waits for it before acting.
        TestServer.await(() -> chat.chatFragment != null && chat.chatFragment.getChatLinkId() != null);
        // A private chat shows the same five actions, group card included.
        assertEquals(List.of("图片", "拍摄", "名片", "群名片", "文件"), panel(chat));
        ShadowActivity.IntentForResult camera = tap(chat, "拍摄");
        // The shot action's intent carries camera=true, and its answer has the same shape picked
        // builds for the album.
        assertTrue(camera.intent.getBooleanExtra("camera", false));
        shadowOf(chat).receiveResult(camera.intent, Activity.RESULT_OK, picked(chat, "shot.jpg"));
        TestServer.await(() -> !chat.chatFragment.msgView.msgList.isEmpty());
        WxChatMsgNtf got = (WxChatMsgNtf) peer.receive();
        assertEquals(6, got.ct);
        // The notice names the private chat's link id, the same one the fragment holds.
        assertEquals(chat.chatFragment.getChatLinkId(), got.chatlinkid);
    }

    @Test
    public void aChatShowsItsPinsJumpsToThemAndUnpins() throws IOException {
        group("pin");
        // a group chat is open under the private chat: it takes no private chat's pin
        GroupSessionActivity groupChat = groupChat();
        // The returned link is parsed as an int below, so it must be numeric.
        String link = ImClientTest.openChat(friend);
        String first = null, last = null;
        // Twenty-five messages from the friend, more than one history page of 20, so the first
        // message is not loaded when the chat opens.
        for (int i = 1; i <= 25; i++) {
            peer.send(new WxFriendChatReq("第" + i + "条", Integer.parseInt(link)));
            WxChatMsgNtf ntf = (WxChatMsgNtf) peer.receive();
            if (i == 1) first = ntf.mid;
            last = ntf.mid;
        }
        // Two pins are written straight into the store by friend: one on the first message,
        // outside the first page, and one on the last message, inside it.
        TestServer.get().store.pin(link, first, "第1条", friend.id);
        TestServer.get().store.pin(link, last, "第25条", friend.id);
        // The conversation list is attached and must show both chats, group and private, before
        // the private chat opens.
        ChatFragment home = new ChatFragment();
        ((BaseActivity) host).addFragment(home);
        TestServer.await(() -> home.adapter.getData().size() == 2);
        P2PSessionActivity.start(host, String.valueOf(friend.id));
        ActivityController<P2PSessionActivity> opened = Robolectric.buildActivity(P2PSessionActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        P2PSessionActivity chat = opened.get();
        TextView bar = chat.findViewById(R.id.top_txt_tv);
        // Waits for the bar to show the first pin and for one full page of 20 rows to load.
        TestServer.await(() -> "第1条".contentEquals(bar.getText()) && chat.chatFragment.msgView.msgList.size() == 20);
        assertEquals(View.VISIBLE, chat.findViewById(R.id.layout_top_bar).getVisibility());
        assertEquals(View.VISIBLE, chat.findViewById(R.id.top_close_ib).getVisibility());

        // the first pin's message is not loaded: the chat opens at it, as at a found message
        chat.findViewById(R.id.layout_top_bar).performClick();
        // Lets the click's posted work run before checking what was started.
        shadowOf(Looper.getMainLooper()).idle();
        // A new private chat screen is requested with searchMessageId set to the first pin's mid.
        Intent jump = shadowOf(chat).getNextStartedActivity();
        assertEquals(first, jump.getStringExtra("searchMessageId"));
        assertEquals(null, shadowOf(groupChat).getNextStartedActivity());
        // After the jump, the bar moves on to the next pin, 第25条.
        assertEquals("第25条", bar.getText().toString());

        // Unpinning brings back the remaining pin and leaves the store with one of the two pins.
        chat.findViewById(R.id.top_close_ib).performClick();
        TestServer.await(() -> "第1条".contentEquals(bar.getText()));
        assertEquals(1, TestServer.get().store.pins.get(link).size());

        // Delivers the jump intent to the open screen, as a reused activity would receive it; the
        // list then starts at the first message.
        opened.newIntent(jump);
        TestServer.await(() -> !chat.chatFragment.msgView.msgList.isEmpty() && "第1条".equals(chat.chatFragment.msgView.msgList.get(0).getContent()));
    }

    @Test
    public void aGroupsPinJumpsToItsLoadedMessageAndTheOwnerUnpins() throws IOException {
        group("pin_group");
        // A group's link id is its id with a leading minus sign, so group 7 gives "-7", which is
        // parsed as an int below.
        String link = "-" + groupId;
        peer.send(new WxGroupChatReq("置顶这条", Integer.parseInt(link), null));
        // The second pin uses a fixed mid; only its text is checked here.
        TestServer.get().store.pin(link, ((WxChatMsgNtf) peer.receive()).mid, "置顶这条", friend.id);
        TestServer.get().store.pin(link, "1", "第二条置顶", friend.id);
        // the conversation list, on the main screen, tells the chat my standing in the group
        ChatFragment home = new ChatFragment();
        ((BaseActivity) host).addFragment(home);
        // Waits until the list shows the single group chat before opening it.
        TestServer.await(() -> home.adapter.getData().size() == 1);
        GroupSessionActivity chat = groupChat();
        TextView bar = chat.findViewById(R.id.top_txt_tv);
        // Waits for the first pin in the bar and for messages to load, so the pinned message is in
        // the list.
        TestServer.await(() -> "置顶这条".contentEquals(bar.getText()) && !chat.chatFragment.msgView.msgList.isEmpty());
        // The close button shows for me, the group's creator.
        assertEquals(View.VISIBLE, chat.findViewById(R.id.top_close_ib).getVisibility());

        // the pin's message is in the list: the list goes to it, no other screen opens
        chat.findViewById(R.id.layout_top_bar).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(chat).getNextStartedActivity());
        assertEquals("第二条置顶", bar.getText().toString());

        chat.findViewById(R.id.top_close_ib).performClick();
        TestServer.await(() -> "置顶这条".contentEquals(bar.getText()));
        // The store drops the unpinned entry and keeps the other.
        assertEquals(1, TestServer.get().store.pins.get(link).size());
    }
}
