/*
 * Robolectric tests of calls. The app runs as one user with MainActivity set up, and
 * ChatTestSupport.Peer acts as a second user's IM connection that sends and receives call notices.
 * Helpers start or await CallActivity, grant its microphone and camera request, and read its name
 * and state labels. Each test then drives the call through peer messages or button clicks and
 * checks the texts and notices on both sides.
 */
package app.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dorbeto.sweetdogim.feature.main.MainActivity;
import com.dorbeto.webrtc.R;
import com.dorbeto.webrtc.webrtc.CallActivity;
import com.dorbeto.webrtc.webrtc.data.CallReq;
import com.nortanex.imclient.model.body.webrtc.WxCall02Ntf;
import com.nortanex.imclient.model.body.webrtc.WxCall03ReplyReqNtf;
import com.nortanex.imclient.model.body.webrtc.WxCall04ReplyNtf;
import com.nortanex.imclient.model.body.webrtc.WxCall14EndNtf;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.Store;

/** Calls between the app's user, on the main screen, and another user's IM connection. */
@RunWith(RobolectricTestRunner.class)
public class CallTest {
    @After
    public void tearDown() {
        // ImClient is a single shared instance, so it is closed to keep its connection out of the
        // next test. Idling the main looper then runs the tasks still queued on the main thread.
        ImClient.getInstance().close();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app logged in as u, on its main screen. */
    private static void openApp(Store.User u) {
        ChatTestSupport.loginApp(u);
        // The callee test sends its invite only after this step, and then expects the call screen
        // to start.
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** The call screen the app has started; it asks for the microphone and camera, and the user allows them. */
    private static CallActivity callScreen() {
        Intent[] next = {null};
        // Polls until the app has started some activity; the one-slot array lets the lambda keep
        // what it found.
        TestServer.await(() -> (next[0] = shadowOf(AppContext.getApp()).getNextStartedActivity()) != null);
        assertEquals(CallActivity.class.getName(), next[0].getComponent().getClassName());
        // Builds the call screen from the exact intent the app used, so its extras reach onCreate.
        CallActivity call = Robolectric.buildActivity(CallActivity.class, next[0]).setup().get();
        // Setting up the call screen makes it request permissions, which Robolectric records as
        // one more started activity.
        Intent ask = shadowOf(AppContext.getApp()).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, ask.getAction());
        String[] asked = ask.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA}, asked);
        // Both steps are needed: the grant changes what permission checks return, and the result
        // intent delivers the answer to the screen.
        shadowOf(AppContext.getApp()).grantPermissions(asked);
        shadowOf(call).receiveResult(ask, Activity.RESULT_OK, new Intent(ask)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED}));
        return call;
    }

    private static String text(CallActivity call, int id) {
        return ((TextView) call.findViewById(id)).getText().toString();
    }

    /** The app's user calls b, whose connection is peer, by video; b is asked to answer. */
    private static CallActivity call(Store.User a, Store.User b, ChatTestSupport.Peer peer) throws Exception {
        // Type 1 is video, which matches the type checked on the invite below.
        CallActivity.startCallFromReq(AppContext.getApp(), new CallReq(b.id, b.nick, 1));
        CallActivity call = callScreen();
        assertEquals(b.nick, text(call, R.id.tv_name));
        // The invite b receives must carry a's id and nick, which the caller never set itself.
        WxCall02Ntf invite = (WxCall02Ntf) peer.receive();
        assertEquals(a.id, invite.fromuid);
        assertEquals(a.nick, invite.fromnick);
        assertEquals(1, invite.type);
        // The caller's state label changes only once the invite is out, so the test waits for it.
        TestServer.await(() -> "等待对方接受邀请…".equals(text(call, R.id.tv_state)));
        return call;
    }

    @Test
    public void theCallerSeesTheCallAcceptedAndHangsUpForBothSides() throws Exception {
        Store.User a = ChatTestSupport.user("call_a"), b = ChatTestSupport.user("call_b");
        openApp(a);
        ChatTestSupport.Peer peer = new ChatTestSupport.Peer(b);
        CallActivity call = call(a, b, peer);
        // Result 1 accepts the call.
        peer.send(new WxCall04ReplyNtf(1));
        TestServer.await(() -> "通话中".equals(text(call, R.id.tv_state)));
        call.findViewById(R.id.btn_hangup).performClick();
        TestServer.await(call::isFinishing);
        // Hanging up reaches the peer as an end notice whose msg says the other side hung up.
        assertEquals("对方已挂断", ((WxCall14EndNtf) peer.receive()).msg);
    }

    @Test
    public void theCalleeGetsTheNoticeScreenAcceptsAndClosesWhenTheCallerHangsUp() throws Exception {
        Store.User a = ChatTestSupport.user("call_c"), b = ChatTestSupport.user("call_d");
        openApp(b);
        ChatTestSupport.Peer caller = new ChatTestSupport.Peer(a);
        // The peer, acting as caller, invites b by video; the server first answers the caller with
        // a reply request naming b.
        caller.send(new WxCall02Ntf(b.id, 1));
        assertEquals(b.id, ((WxCall03ReplyReqNtf) caller.receive()).touid);
        CallActivity call = callScreen();
        assertEquals(a.nick, text(call, R.id.tv_name));
        assertEquals("邀请你视频通话", text(call, R.id.tv_state));
        // Unlike on the caller's side, the callee's state is checked right after the click,
        // without waiting.
        call.findViewById(R.id.btn_accept).performClick();
        assertEquals(1, ((WxCall04ReplyNtf) caller.receive()).result);
        assertEquals("通话中", text(call, R.id.tv_state));
        assertEquals(View.VISIBLE, call.findViewById(R.id.btn_hangup).getVisibility());
        // An empty end notice from the caller closes the callee's screen with the hung-up text.
        caller.send(new WxCall14EndNtf());
        TestServer.await(call::isFinishing);
        assertEquals("对方已挂断", text(call, R.id.tv_state));
    }

    @Test
    public void aRefusedCallEndsWithTheReason() throws Exception {
        Store.User a = ChatTestSupport.user("call_e"), b = ChatTestSupport.user("call_f");
        openApp(a);
        ChatTestSupport.Peer peer = new ChatTestSupport.Peer(b);
        CallActivity call = call(a, b, peer);
        // Result 2 refuses the call, and the caller's screen closes with the refusal text.
        peer.send(new WxCall04ReplyNtf(2));
        TestServer.await(call::isFinishing);
        assertEquals("对方已拒绝", text(call, R.id.tv_state));
    }

    @Test
    public void aCallToAnOfflineUserEndsWithTheReason() {
        // b never opens a Peer, so the server finds b offline.
        Store.User a = ChatTestSupport.user("call_g"), b = ChatTestSupport.user("call_h");
        openApp(a);
        // Type 2 is audio, yet callScreen still expects the request for both permissions.
        CallActivity.startCallFromReq(AppContext.getApp(), new CallReq(b.id, b.nick, 2));
        CallActivity call = callScreen();
        TestServer.await(call::isFinishing);
        assertEquals("对方不在线", text(call, R.id.tv_state));
    }

    @Test
    public void theOwnPictureDraggedAndLetGoSnapsToTheNearerEdge() throws Exception {
        Store.User a = ChatTestSupport.user("call_i"), b = ChatTestSupport.user("call_j");
        openApp(a);
        CallActivity call = call(a, b, new ChatTestSupport.Peer(b));
        View local = call.findViewById(R.id.local_view), content = call.findViewById(android.R.id.content);
        // The centre of the local preview, in its parent's coordinates.
        float x = local.getX() + local.getWidth() / 2f, y = local.getY() + local.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        local.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // A 40-pixel drag to the left, released at the same spot.
        local.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x - 40, y, 0));
        local.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x - 40, y, 0));
        // Advances the main looper's clock by 500 ms so that the delayed snapping can finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The preview ends flush right, at x equal to the content width minus its own width,
        // within half a pixel.
        assertEquals(content.getWidth() - local.getWidth(), local.getX(), 0.5f);
    }
}
