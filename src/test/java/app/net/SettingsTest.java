package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
        TestServer.await(() -> settings.holder.switchTwo.isChecked() && settings.holder.switchThree.isChecked());
        settings.holder.switchTwo.performClick();
        settings.holder.switchThree.performClick();
        TestServer.await(() -> {
            UserCurrResp now = Session.curr();
            return now.searchflag == 0 && now.addFriendFlag == 0;
        });

        Session.login("st_jon", "Jon");
        Session.Done<UserSearchResp> found = new Session.Done<>();
        new UserSearchReq("Ivy", false).executeAsync(found);
        assertTrue(found.await().data.list.isEmpty());
        assertEquals("对方不允许添加好友", Session.refusal(new FriendApplyReq(String.valueOf(ivy.id), "")));
    }
}
