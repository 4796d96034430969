/*
 * Drives the friend screens under Robolectric against the shared test server: applying from a
 * stranger's profile, agreeing in the apply list, copying a friend's IM number, setting a remark
 * name, local search, adding without verification, and starting a chat. profile opens the user
 * detail screen and returns the page it picks, a SearchUserFragment for a stranger or a
 * UserProfileFragment for a friend. Most steps start asynchronous work, then poll with
 * TestServer.await until the screen or the store shows the result.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbeto.sweetdogim.feature.curr.modify.ModifyActivity;
import com.dorbeto.sweetdogim.feature.curr.modify.model.ModifyType;
import com.dorbeto.sweetdogim.feature.search.curr.SearchActivity;
import com.dorbeto.sweetdogim.feature.search.user.SearchUserActivity;
import com.dorbeto.sweetdogim.feature.session.p2p.P2PSessionActivity;
import com.dorbeto.sweetdogim.feature.settings.SettingsActivity;
import com.dorbeto.sweetdogim.feature.user.applylist.ApplyListActivity;
import com.dorbeto.sweetdogim.feature.user.detail.UserDetailActivity;
import com.nortanex.httpclient.model.request.CreateGroupReq;
import com.nortanex.httpclient.model.response.GroupInfoResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.Store;

@RunWith(RobolectricTestRunner.class)
public class FriendsTest {
    @Before
    public void setUp() {
        // Getting the test server up front makes sure it is running before any screen sends a
        // request.
        TestServer.get();
    }

    /** The user's profile screen for uid, once it has chosen its page. */
    private static Fragment profile(Store.User u) {
        Intent intent = new Intent().putExtra("userId", String.valueOf(u.id));
        UserDetailActivity detail = Robolectric.buildActivity(UserDetailActivity.class, intent).setup().get();
        // The detail screen adds its page only after deciding between stranger and friend, so the
        // fragment list stays empty until then.
        TestServer.await(() -> !detail.getSupportFragmentManager().getFragments().isEmpty());
        return detail.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void anApplicationAgreedToMakesFriends() {
        Store.User bob = Session.register("fr_bob", "Bob");
        Store.User amy = Session.login("fr_amy", "Amy");
        // Bob is not yet Amy's friend, so his profile shows the stranger page with the greeting
        // field and the add button.
        SearchUserFragment stranger = (SearchUserFragment) profile(bob);
        TestServer.await(() -> "Bob".contentEquals(stranger.binding.nickText.getText()));
        stranger.binding.greetInput.setText("我是Amy");
        stranger.binding.addButton.performClick();
        // The button being enabled again is taken as the sign that the application request has
        // finished.
        TestServer.await(stranger.binding.addButton::isEnabled);

        Session.login("fr_bob", "Bob");
        ApplyListActivity list = Robolectric.buildActivity(ApplyListActivity.class).setup().get();
        TestServer.await(() -> list.adapter.getData().size() == 1);
        assertEquals("我是Amy", list.adapter.getData().get(0).greet);
        RecyclerView rows = list.findViewById(com.dorbeto.sweetdogim.R.id.ryv);
        // Without an explicit measure and layout the RecyclerView creates no child views to click.
        // Child 1, not child 0, holds the agree button for the single application.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        rows.getChildAt(1).findViewById(com.dorbeto.sweetdogim.R.id.item_apply_agree).performClick();
        // In the adapter data, status 1 is what the test treats as agreed.
        TestServer.await(() -> list.adapter.getData().get(0).status == 1);

        // Now that they are friends, Amy's profile opens on the friend page for Bob.
        UserProfileFragment friend = (UserProfileFragment) profile(amy);
        TestServer.await(() -> "Amy".contentEquals(friend.binding.displayNameText.getText()));
        // the friend's IM number is copied, with one word that says so
        shadowOf(Looper.getMainLooper()).idle();
        int shown = ShadowToast.shownToastCount();
        friend.binding.imNoText.performClick();
        ClipboardManager clipboard = (ClipboardManager) AppContext.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(friend.binding.imNoText.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", TestServer.toast());
        // Exactly one new toast appears, so a single click copies once and toasts once.
        assertEquals(shown + 1, ShadowToast.shownToastCount());

        // The remark-name editor is opened directly with the edit type and Amy's id. It finishes
        // once the submit succeeds.
        Intent edit = new Intent().putExtra("type", ModifyType.USER_REMARK_NAME).putExtra("id", amy.id);
        ModifyActivity modify = Robolectric.buildActivity(ModifyActivity.class, edit).setup().get();
        modify.input.setText("同学");
        modify.submit();
        TestServer.await(modify::isFinishing);
        UserProfileFragment renamed = (UserProfileFragment) profile(amy);
        // A freshly opened profile shows the remark in place of Amy's nickname.
        TestServer.await(() -> "同学".contentEquals(renamed.binding.displayNameText.getText()));

        SearchActivity local = Robolectric.buildActivity(SearchActivity.class).setup().get();
        local.searchInput.setText("同学");
        SearchPage found = (SearchPage) local.getSupportFragmentManager().getFragments().get(0);
        // The adapter is null until the search page has results, hence the null check before
        // counting. Two items are expected for the one renamed friend.
        TestServer.await(() -> found.recyclerView.getAdapter() != null && found.recyclerView.getAdapter().getItemCount() == 2);
    }

    @Test
    public void aFriendsProfileStartsAChatWithHim() {
        Store.User gil = Session.register("fr_gil", "Gil");
        Store.User hal = Session.register("fr_hal", "Hal");
        // The friendship is written straight into the store, skipping the application flow, before
        // the app logs in as Hal. loginApp also connects the IM client, which is closed at the end
        // of this test.
        TestServer.get().store.befriend(gil.id, hal.id);
        ChatTestSupport.loginApp(hal);
        UserProfileFragment friend = (UserProfileFragment) profile(gil);
        TestServer.await(() -> "Gil".contentEquals(friend.binding.displayNameText.getText()));
        // An empty region is shown as a single space.
        assertEquals(" ", friend.binding.regionText.getText().toString());
        friend.binding.chatButton.performClick();
        // The chat opens as a P2PSessionActivity that carries the friend's id in the uid extra.
        Intent chat = shadowOf(friend.getActivity()).getNextStartedActivity();
        assertEquals(P2PSessionActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(String.valueOf(gil.id), chat.getStringExtra("uid"));

        // tapped before the profile is in, the chat starts all the same
        Intent intent = new Intent().putExtra("userId", String.valueOf(gil.id));
        UserDetailActivity early = Robolectric.buildActivity(UserDetailActivity.class, intent).setup().get();
        // showFriendState(true) forces the friend page before any profile data has loaded.
        // Executing the pending transactions makes that fragment findable at once.
        early.showFriendState(true);
        early.getSupportFragmentManager().executePendingTransactions();
        UserProfileFragment unloaded = (UserProfileFragment) early.getSupportFragmentManager().findFragmentById(early.binding.fragmentContainer.getId());
        unloaded.binding.chatButton.performClick();
        assertEquals(String.valueOf(gil.id), shadowOf(early).getNextStartedActivity().getStringExtra("uid"));
        ImClient.getInstance().close();
    }

    @Test
    public void withoutVerificationASearchedUserIsAddedAtOnce() {
        Session.login("fr_cat", "Cat");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The test first waits for the switch to show verification as on, then turns it off with a
        // click.
        TestServer.await(() -> settings.holder.validationSwitch.isChecked());
        settings.holder.validationSwitch.performClick();

        Store.User cat = TestServer.get().store.user("fr_cat");
        // Dan logs in after Cat has changed her setting, then searches for her by nickname.
        Store.User dan = Session.login("fr_dan", "Dan");
        SearchUserActivity search = Robolectric.buildActivity(SearchUserActivity.class).setup().get();
        search.searchInput.setText("Cat");
        SearchUserResultFragment page = (SearchUserResultFragment) search.getSupportFragmentManager().getFragments().get(0);
        TestServer.await(() -> page.adapter.getData().size() == 1);
        // The adapter's add handler is called directly with a throwaway view. Since Cat needs no
        // verification, the store gains the friendship without Cat answering.
        page.adapter.onAddFriendClick(page.adapter.getData().get(0), new View(search));
        TestServer.await(() -> TestServer.get().store.friendsOf(dan.id).contains(cat.id));
        // Dan's profile of Cat now opens on the friend page.
        assertTrue(profile(cat) instanceof UserProfileFragment);

        SearchActivity local = Robolectric.buildActivity(SearchActivity.class).setup().get();
        local.searchInput.setText("Ca");
        SearchPage found = (SearchPage) local.getSupportFragmentManager().getFragments().get(0);
        // The prefix "Ca" is enough for local search to find Cat as a friend, which gives two
        // items.
        TestServer.await(() -> found.recyclerView.getAdapter().getItemCount() == 2);
    }

    @Test
    public void aSectionWithMoreResultsOffersThemOnAReusedHeader() {
        Store.User eve = Session.login("fr_eve", "Eve");
        StringBuilder uids = new StringBuilder();
        // Three new friends are made for Eve, and their ids are joined, each followed by a comma,
        // into the member list for every group.
        for (String nick : new String[]{"队友甲", "队友乙", "队友丙"}) {
            Store.User friend = Session.register("fr_" + nick, nick);
            TestServer.get().store.befriend(eve.id, friend.id);
            uids.append(friend.id).append(',');
        }
        // Four groups share the same leading character, so searching for it matches all four
        // groups and the three friends.
        for (int i = 1; i <= 4; i++) {
            Session.Done<GroupInfoResp.Group> done = new Session.Done<>();
            new CreateGroupReq("队" + i, uids.toString()).executeAsync(done);
            done.await();
        }
        SearchActivity local = Robolectric.buildActivity(SearchActivity.class).setup().get();
        local.searchInput.setText("队");
        SearchPage found = (SearchPage) local.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = found.recyclerView;
        // Eight fits one header, three friends, a second header at position 4, and three of the
        // four groups, so the groups' section has more to offer.
        TestServer.await(() -> list.getAdapter().getItemCount() == 8);
        // a window a few pixels high, scrolled down to the groups' header: the friends' header is reused for it
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 10);
        // The list scrolls 5 pixels at a time, up to 1000, until position 4 is bound. In a
        // 10-pixel window its holder comes from the recycled friends' header.
        for (int y = 0; y < 1000 && list.findViewHolderForAdapterPosition(4) == null; y += 5) list.scrollBy(0, 5);
        // The "more" link on the reused header must be visible, so a recycled header gets the
        // groups' state and not the friends'.
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(4).itemView.findViewById(com.dorbeto.sweetdogim.R.id.ll_more).getVisibility());
    }
}
