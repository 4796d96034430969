/*
 * Tests the app's entry path under Robolectric: the splash screen routes to login or to the main
 * screen, the main screen shows unread badges and switches tabs, and deep links open the group or
 * user they name. splash builds the splash activity, waits for it to finish and returns the intent
 * it started, which the tests inspect or pass to the next activity. tearDown closes the shared IM
 * client so no connection carries over into the next test.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorbeto.account.feature.login.LoginActivity;
import com.dorbeto.sweetdogim.feature.group.detail.GroupDetailActivity;
import com.dorbeto.sweetdogim.feature.main.MainActivity;
import com.dorbeto.sweetdogim.feature.splash.SplashActivity;
import com.dorbeto.sweetdogim.feature.user.detail.UserDetailActivity;
import com.nortanex.httpclient.model.request.CreateGroupReq;
import com.nortanex.httpclient.model.request.FriendApplyReq;
import com.nortanex.httpclient.model.response.FriendApplyResp;
import com.nortanex.httpclient.model.response.GroupInfoResp;
import com.nortanex.imclient.model.body.wx.WxFriendChatReq;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.Store;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Before
    public void setUp() {
        TestServer.get();
    }

    @After
    public void tearDown() {
        ImClient.getInstance().close();
    }

    /** Splash started with intent; the activity it goes on to, with that activity's intent. */
    private static Intent splash(Intent intent) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        TestServer.await(splash::isFinishing);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void aFreshStartLogsInAndTheNextStartGoesStraightToTheMainScreen() {
        // With no saved user, the splash has to route to login.
        AppState.clearUser();
        Session.register("main_login", "Login");
        Intent next = splash(new Intent(Intent.ACTION_MAIN));
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        login.binding.editTextLayout1.setText("main_login");
        login.binding.editTextLayout2.setText("secret");
        // The third binding field is the control that submits the login.
        login.binding.editTextLayout3.performClick();
        TestServer.await(login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // the session's cookie is kept, so the next start is still logged in on the server too
        assertTrue(AppContext.getApp().getSharedPreferences("cookies", 0).getAll().toString().contains("tio_session"));
        // A second splash, now with a saved user and cookie, skips login.
        assertEquals(MainActivity.class.getName(), splash(new Intent(Intent.ACTION_MAIN)).getComponent().getClassName());
    }

    @Test
    public void savedUserStartsOnTheMainScreenAndEachTabOpensItsPage() throws Exception {
        Store.User fan = Session.login("main_fan", "Fan");
        Session.Done<FriendApplyResp> applied = new Session.Done<>();
        // Fan applies to the new user Tabs, which gives Tabs one pending application.
        new FriendApplyReq(String.valueOf(Session.register("main_tabs", "Tabs").id), "hi").executeAsync(applied);
        applied.await();
        Session.login("main_tabs", "Tabs");
        // While logged in as Tabs, the app opens the chat link with Fan, and a peer connection for
        // Fan sends one message on it, giving Tabs one unread message.
        new ChatTestSupport.Peer(fan).send(new WxFriendChatReq("在吗", Integer.parseInt(ImClientTest.openChat(fan))));
        Intent next = splash(new Intent(Intent.ACTION_MAIN));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(3, main.binding.tabBar.getChildCount());
        for (int tab = 0; tab < 2; tab++) {
            TextView badge = (TextView) ((ViewGroup) main.binding.tabBar.getChildAt(tab)).getChildAt(1);
            // Both of the first two tabs must show a count of 1 in their second child, from the
            // one message and the one application set up above.
            TestServer.await(() -> "1".contentEquals(badge.getText()) && badge.getVisibility() == View.VISIBLE);
        }
        assertEquals(0, main.binding.viewPager.getCurrentItem());
        main.binding.tabBar.getChildAt(2).performClick();
        TestServer.await(() -> main.binding.viewPager.getCurrentItem() == 2);
        // The third fragment is the "mine" page, and it shows the current user's nickname once
        // loaded.
        MineFragment mine = (MineFragment) main.getSupportFragmentManager().getFragments().get(2);
        TestServer.await(() -> "Tabs".contentEquals(mine.binding.mineName.getText()));
        main.binding.tabBar.getChildAt(1).performClick();
        // No wait is needed here, so the switch to tab 1 takes effect during the click.
        assertEquals(1, main.binding.viewPager.getCurrentItem());
    }

    @Test
    public void deepLinksOpenTheGroupOrTheUserTheyName() {
        Store.User owner = Session.login("main_owner", "Owner");
        Store.User friend = Session.register("main_linked", "Linked");
        Store.User other = Session.register("main_other", "Other");
        // Both users are befriended in the store so the group can be created with them as members.
        TestServer.get().store.befriend(owner.id, friend.id);
        TestServer.get().store.befriend(owner.id, other.id);
        Session.Done<GroupInfoResp.Group> created = new Session.Done<>();
        new CreateGroupReq("群", friend.id + "," + other.id).executeAsync(created);
        String group = String.valueOf(created.await().id);
        // The links are followed as main_link, who is neither in the group nor a friend of Linked.
        Session.login("main_link", "Link");

        Intent next = splash(new Intent(Intent.ACTION_VIEW, Uri.parse("tio://open?groupId=" + group)));
        // The splash passes the link on to the main screen, which then starts the group detail
        // with the groupId query value as an extra.
        Intent detail = shadowOf(Robolectric.buildActivity(MainActivity.class, next).setup().get()).getNextStartedActivity();
        assertEquals(GroupDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(group, detail.getStringExtra("groupId"));

        // A friendUid link leads to the user detail screen, with the id in the userId extra.
        next = splash(new Intent(Intent.ACTION_VIEW, Uri.parse("tio://open?friendUid=" + friend.id)));
        detail = shadowOf(Robolectric.buildActivity(MainActivity.class, next).setup().get()).getNextStartedActivity();
        assertEquals(UserDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(String.valueOf(friend.id), detail.getStringExtra("userId"));
    }
}
