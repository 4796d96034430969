package com.dorbeto.sweetdogim.feature.group;

import static com.dorbeto.sweetdogim.feature.group.GroupTestKit.clickRow;
import static com.dorbeto.sweetdogim.feature.group.GroupTestKit.group;
import static com.dorbeto.sweetdogim.feature.group.GroupTestKit.opened;
import static com.dorbeto.sweetdogim.feature.group.GroupTestKit.user;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.dorbeto.sweetdogim.feature.group.card.GroupCardActivity;
import com.nortanex.httpclient.model.request.UpdateGroupReq;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.net.TestServer;
import standin.Store;

@RunWith(RobolectricTestRunner.class)
public class GroupCardTest {
    @Test
    public void picksOneOfTheUsersGroupsByName() {
        Store.User amy = user("Amy");
        group(amy, user("Bob"), user("Cat"));
        String team = group(amy, user("Dan"), user("Eve"));
        GroupTestKit.call(new UpdateGroupReq(team, "name", "项目组"));
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        GroupCardActivity.startWithCard(app, false);
        GroupCardActivity screen = opened(GroupCardActivity.class);
        TestServer.await(() -> screen.presenter.searchView.adapter.getData().size() == 2);
        screen.searchEdit.setText("项目");
        assertEquals(1, screen.presenter.searchView.adapter.getData().size());
        clickRow(screen.presenter.searchView.getView(), 0);
        assertEquals(1002, shadowOf(screen).getResultCode());
        assertEquals(team, shadowOf(screen).getResultIntent().getStringExtra("extra_group_id"));
    }
}
