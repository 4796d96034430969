package com.dorbeto.sweetdogim.feature.group;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.request.CreateGroupReq;
import com.nortanex.httpclient.model.response.GroupInfoResp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import app.net.BaseRespCallback;
import app.net.ChatTestSupport;
import app.net.TestServer;
import standin.Store;

/** Users, friends, logins and groups on the stand-in server for the group screens' tests. */
class GroupTestKit {
    /**
     * Together with System.nanoTime(), this counter keeps every login name distinct, e.g. group1_
     * followed by the nanoseconds.
     */
    private static int next;

    static Store.User user(String nick) {
        return TestServer.get().store.addUser("group" + ++next + "_" + System.nanoTime(), nick, "x");
    }

    static void befriend(Store.User u, Store.User... friends) {
        for (Store.User f : friends) TestServer.get().store.befriend(u.id, f.id);
    }

    /** Logs u in: a session on the server, the user in the app, its IM connection (as the main screen makes). */
    static void login(Store.User u) {
        ChatTestSupport.user(u.loginname);
        ChatTestSupport.loginApp(u);
    }

    /** A group that owner creates with his friends members; owner stays logged in. */
    static String group(Store.User owner, Store.User... members) {
        befriend(owner, members);
        login(owner);
        StringBuilder uids = new StringBuilder();
        // Every id is followed by a comma, so ids 7 and 8 give "7,8," with a trailing comma. Every
        // group is named 群.
        for (Store.User m : members) uids.append(m.id).append(',');
        GroupInfoResp.Group g = call(new CreateGroupReq("群", uids.toString()));
        return String.valueOf(g.id);
    }

    static <T> T call(BaseReq<T> req) {
        // result[1] stays null while the request is pending, onSuccess sets it to the empty string
        // and onFailure to the server's message. It therefore marks both completion and outcome,
        // while result[0] holds the data.
        Object[] result = new Object[2];
        req.executeAsync(new BaseRespCallback<T>() {
            @Override
            public void onSuccess(T data) {
                result[0] = data;
                result[1] = "";
            }

            @Override
            public void onFailure(String msg) {
                result[1] = msg;
            }
        });
        TestServer.await(() -> result[1] != null);
        // Any non-empty message becomes an AssertionError, which refusal() catches in order to
        // return the message.
        if (!"".equals(result[1])) throw new AssertionError(result[1]);
        @SuppressWarnings("unchecked") T data = (T) result[0];
        return data;
    }

    /** The server's message when it refuses req. */
    static String refusal(BaseReq<?> req) {
        try {
            call(req);
        } catch (AssertionError e) {
            return e.getMessage();
        }
        throw new AssertionError("not refused");
    }

    /** The screen the app has just started, set up. */
    static <T extends Activity> T opened(Class<T> screen) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // setup() creates, starts and resumes the screen, so its views exist when it is returned.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps the list's row at position, as a finger would. */
    static void clickRow(View list, int position) {
        RecyclerView recyclerView = (RecyclerView) list;
        // Measuring exactly 1080 by 1920 and laying out makes the RecyclerView bind holders for
        // the rows that fit. A position outside them has no holder, and the click throws.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 1920);
        recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** A finger's tap: the view is pressed while it is clicked. */
    static void tap(View view) {
        // Code that reacts to a view only while it is pressed treats this as a user's tap rather
        // than a change made in code.
        view.setPressed(true);
        view.performClick();
        view.setPressed(false);
    }

    /**
     * Presses the positive button of the most recently shown dialog; the cast fails if that dialog
     * is not an AlertDialog.
     */
    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
