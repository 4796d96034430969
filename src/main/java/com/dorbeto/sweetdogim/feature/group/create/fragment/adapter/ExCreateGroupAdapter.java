/*
 * Builds the contact rows from a friend list, leaving out the current user and starting a new
 * section header whenever chatindex changes. It records where each header sits so that a letter
 * bar can jump to it. setData rebuilds items and indexMap, sends the section letters to the bound
 * bar, and then hands the rows to the adapter.
 */
package com.dorbeto.sweetdogim.feature.group.create.fragment.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbeto.sweetdogim.widget.ContactsCatalogView;
import com.nortanex.httpclient.model.response.MailListResp;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.net.CreateGroupItem;
import app.net.CreateGroupSection;
import app.net.AppState;

public class ExCreateGroupAdapter extends CreateGroupAdapter {

    /**
     * Maps each chatindex to the position of its header in items, in order of first appearance.
     */
    public LinkedHashMap<String, Integer> indexMap = new LinkedHashMap<>();
    public List<CreateGroupItem> items = new ArrayList<>();
    public ContactsCatalogView indexBar;

    public void bindIndexBar(ContactsCatalogView indexBar, final RecyclerView recyclerView) {
        this.indexBar = indexBar;
        indexBar.setOnTouchChangedListener(new ContactsCatalogView.OnTouchChangedListener() {
            @Override
            public void onTouchChanged(String letter) {
                scrollToPosition(letter, recyclerView);
            }
        });
    }

    public final void buildItems(List<MailListResp.Friend> data) {
        if (data == null) {
            data = new ArrayList<>(0);
        }
        indexMap.clear();
        items.clear();
        String myId = String.valueOf(AppState.getUserId());
        String lastIndex = null;
        for (int i = 0, size = data.size(); i < size; i++) {
            MailListResp.Friend contact = data.get(i);
            if (myId != null && myId.equals(String.valueOf(contact.uid))) {
                continue;
            }
            // A header is added whenever chatindex differs from the previous contact's, so the
            // input must be grouped by chatindex. For A, A, B the rows are header A (0), two
            // contacts, header B (3) and one contact, giving indexMap {A=0, B=3}. A chatindex that
            // comes back later gets a second header, and its map entry moves to that header.
            if (lastIndex == null || !lastIndex.equals(contact.chatindex)) {
                lastIndex = contact.chatindex;
                CreateGroupItem header = new CreateGroupItem(new CreateGroupSection(lastIndex));
                items.add(header);
                indexMap.put(lastIndex, items.indexOf(header));
            }
            items.add(new CreateGroupItem(contact));
        }
    }

    public final void scrollToPosition(String letter, RecyclerView recyclerView) {
        // A letter with no section does nothing. Otherwise the list scrolls so the header sits at
        // the top, and this only happens with a LinearLayoutManager or one of its subclasses.
        Integer index = indexMap.get(letter);
        if (index == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(index, 0);
        }
    }

    public void setData(List<MailListResp.Friend> data, String keyword) {
        setKeyword(keyword);
        buildItems(data);
        if (indexBar != null) {
            indexBar.setLetters(indexMap.keySet().toArray(new String[0]));
        }
        setNewData(items);
    }
}
