/*
 * Shows search results in a single RecyclerView in one of three forms, chosen by which show method
 * the presenter calls: mixed friend and group sections, all friends, or all groups. Every row
 * opens the friend's detail or the group's detail. The presenter must be given through
 * newInstance, since the sections' more link calls it. showFriends and showGroups set a new
 * adapter on each call.
 */
package app.net;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbeto.sweetdogim.feature.group.detail.GroupDetailActivity;
import com.dorbeto.sweetdogim.feature.search.curr.all.adapter.AllListAdapter;
import com.dorbeto.sweetdogim.feature.search.curr.all.adapter.model.ItemType;
import com.dorbeto.sweetdogim.feature.search.curr.all.adapter.model.SectionMultipleItem;
import com.dorbeto.sweetdogim.feature.search.curr.friend.FriendListAdapter;
import com.dorbeto.sweetdogim.feature.search.curr.group.GroupListAdapter;
import com.dorbeto.sweetdogim.feature.user.detail.UserDetailActivity;
import com.nortanex.httpclient.model.response.MailListResp;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of search results: friends and groups in sections of at most three (a section with more
 * offers them), or all the friends, or all the groups. A row opens the friend or the group.
 */
public class SearchPage extends BaseFragment {
    public RecyclerView recyclerView;
    public SearchPresenter presenter;

    public static SearchPage newInstance(SearchPresenter presenter) {
        SearchPage page = new SearchPage();
        page.presenter = presenter;
        return page;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        recyclerView = new RecyclerView(inflater.getContext());
        // Opaque white, since 0xFFFFFFFF is ARGB with full alpha.
        recyclerView.setBackgroundColor(0xFFFFFFFF);
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        return recyclerView;
    }

    public void showSections(List<MailListResp.Friend> friends, List<MailListResp.Group> groups, String keyword) {
        List<SectionMultipleItem> items = new ArrayList<>();
        // An empty list adds neither a header nor rows for that kind. Example: five friends and no
        // groups give a friend header flagged for more, since 5 > 3, followed by the first three
        // friends.
        if (!friends.isEmpty()) {
            items.add(new SectionMultipleItem("好友", ItemType.FRIEND.value, friends.size() > 3));
            for (int i = 0; i < friends.size() && i < 3; i++) {
                items.add(new SectionMultipleItem(new SearchItem(friends.get(i)), ItemType.FRIEND));
            }
        }
        if (!groups.isEmpty()) {
            items.add(new SectionMultipleItem("群聊", ItemType.GROUP.value, groups.size() > 3));
            for (int i = 0; i < groups.size() && i < 3; i++) {
                items.add(new SectionMultipleItem(new SearchItem(groups.get(i)), ItemType.GROUP));
            }
        }
        // The adapter receives recyclerView and the keyword; its more link and its row clicks
        // route back to the presenter and the open methods.
        new AllListAdapter(items, recyclerView, keyword) {
            @Override
            public void onLoadMoreClick(int itemType) {
                // itemType is the ItemType value given to the section's header, so the presenter
                // can tell friends from groups.
                presenter.showMore(itemType);
            }

            @Override
            public void onFriendItemClick(MailListResp.Friend friend) {
                openFriend(friend);
            }

            @Override
            public void onGroupItemClick(MailListResp.Group group) {
                openGroup(group);
            }
        };
    }

    public void showFriends(List<MailListResp.Friend> friends, String keyword) {
        FriendListAdapter adapter = new FriendListAdapter(friends, keyword);
        // position indexes the same list passed to the adapter, so that list must not change while
        // it is shown.
        adapter.setOnItemClickListener((a, v, position) -> openFriend(friends.get(position)));
        recyclerView.setAdapter(adapter);
    }

    public void showGroups(List<MailListResp.Group> groups, String keyword) {
        GroupListAdapter adapter = new GroupListAdapter(groups, keyword);
        adapter.setOnItemClickListener((a, v, position) -> openGroup(groups.get(position)));
        recyclerView.setAdapter(adapter);
    }

    private void openFriend(MailListResp.Friend friend) {
        UserDetailActivity.launch(getContext(), String.valueOf(friend.uid));
    }

    private void openGroup(MailListResp.Group group) {
        // Passes the current user's id as a string, and null as the last argument.
        GroupDetailActivity.startGroupDetail(getContext(), String.valueOf(group.id), String.valueOf(AppState.getUserId()), null);
    }
}
