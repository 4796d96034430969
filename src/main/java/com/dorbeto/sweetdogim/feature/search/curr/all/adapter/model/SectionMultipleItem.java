package com.dorbeto.sweetdogim.feature.search.curr.all.adapter.model;

import com.chad.library.adapter.base.entity.SectionMultiEntity;

import app.net.SearchItem;

/**
 * 文件描述：section的item
 */
public class SectionMultipleItem extends SectionMultiEntity<SearchItem> {
    private ItemType itemType;
    public int sectionType;
    public boolean hasMore;

    @Override
    public int getItemType() {
        // Headers never set itemType, so they report 0. They are told apart by the header flag
        // that super(true, header) sets.
        return itemType != null ? itemType.value : 0;
    }

    // section
    public SectionMultipleItem(String header, int sectionType, boolean hasMore) {
        // sectionType and hasMore only apply to headers. Item rows leave them at 0 and false.
        super(true, header);
        this.sectionType = sectionType;
        this.hasMore = hasMore;
    }

    // item
    public SectionMultipleItem(SearchItem item, ItemType itemType) {
        super(item);
        this.itemType = itemType;
    }
}
