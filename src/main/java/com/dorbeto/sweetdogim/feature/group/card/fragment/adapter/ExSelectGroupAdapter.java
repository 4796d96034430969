/*
 * Turns a list of groups into list items, reading null as an empty list and replacing any earlier
 * items.
 */
package com.dorbeto.sweetdogim.feature.group.card.fragment.adapter;

import com.nortanex.httpclient.model.response.MailListResp;

import java.util.ArrayList;
import java.util.List;

import app.net.SelectGroupItem;

public class ExSelectGroupAdapter extends SelectGroupAdapter {
    public final List<SelectGroupItem> groups = new ArrayList<>();

    public final void buildItems(List<MailListResp.Group> data) {
        if (data == null) {
            data = new ArrayList<>(0);
        }
        groups.clear();
        for (int i = 0, size = data.size(); i < size; i++) {
            SelectGroupItem item = new SelectGroupItem(data.get(i));
            groups.add(item);
        }
    }

    /**
     * The keyword is set before the rows go to setNewData, so the rebound rows highlight the new
     * keyword.
     */
    public void setData(List<MailListResp.Group> data, String keyword) {
        setKeyword(keyword);
        buildItems(data);
        setNewData(groups);
    }
}
