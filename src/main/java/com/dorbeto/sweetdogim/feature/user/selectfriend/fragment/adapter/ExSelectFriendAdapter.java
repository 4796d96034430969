/*
 * Turns a friend list into one flat list in which each run of friends sharing a chatindex gets a
 * section header item in front of it. It records each header's position and uses those positions
 * to jump the RecyclerView when a letter on the catalog view is touched. updateFriends is the
 * entry point: it rebuilds the items, refreshes the catalog letters when a catalog is bound, and
 * hands the items to the base adapter.
 */
package com.dorbeto.sweetdogim.feature.user.selectfriend.fragment.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbeto.sweetdogim.widget.ContactsCatalogView;
import com.nortanex.httpclient.model.response.MailListResp;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.net.MultiItem;
import app.net.SectionHeader;

// 带字母索引的好友列表
public class ExSelectFriendAdapter extends SelectFriendAdapter {
    public ContactsCatalogView catalogView;
    /**
     * Maps each chatindex to the position of its header in items; LinkedHashMap keeps insertion
     * order, so the catalog letters come out in list order.
     */
    public LinkedHashMap<String, Integer> sectionIndexes;
    public List<MultiItem> items;

    public ExSelectFriendAdapter() {
        sectionIndexes = new LinkedHashMap<>();
        items = new ArrayList<>();
    }

    public void bindCatalogView(ContactsCatalogView catalogView, RecyclerView recyclerView) {
        this.catalogView = catalogView;
        catalogView.setOnTouchChangedListener(new ContactsCatalogView.OnTouchChangedListener() {
            @Override
            public void onTouchChanged(String word) {
                scrollToSection(word, recyclerView);
            }
        });
    }

    public final void buildItems(List<MailListResp.Friend> friends) {
        if (friends == null) friends = new ArrayList<>(0);
        String lastChatindex = null;
        sectionIndexes.clear();
        items.clear();
        for (MailListResp.Friend msgContact : friends) {
            // A header is emitted only when chatindex differs from the previous friend's, so the
            // input must already be grouped: friends indexed A, A, B give [A-header, f1, f2,
            // B-header, f3] and {A:0, B:3}, while A, B, A would give a second A header whose
            // position overwrites the first in the map.
            if (lastChatindex == null || !lastChatindex.equals(msgContact.chatindex)) {
                lastChatindex = msgContact.chatindex;
                MultiItem sectionItem = new MultiItem(new SectionHeader(msgContact.chatindex));
                items.add(sectionItem);
                sectionIndexes.put(msgContact.chatindex, items.indexOf(sectionItem));
            }
            items.add(new MultiItem(msgContact));
        }
    }

    public void updateFriends(List<MailListResp.Friend> friends, String keyword) {
        setKeyword(keyword);
        buildItems(friends);
        if (catalogView != null) {
            catalogView.setLetters(sectionIndexes.keySet().toArray(new String[0]));
        }
        // The same items object is passed on every call, because buildItems clears and refills the
        // field instead of creating a new list.
        setNewData(items);
    }

    public final void scrollToSection(String chatindex, RecyclerView recyclerView) {
        Integer position = sectionIndexes.get(chatindex);
        // A letter that has no section in the current list does nothing.
        if (position == null) {
            return;
        }

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            // An offset of 0 pins the header to the top of the list; with a layout manager other
            // than LinearLayoutManager, no scroll happens.
            linearLayoutManager.scrollToPositionWithOffset(position, 0);
        }
    }
}
