/*
 * Shows mixed search results as a list of friend and group rows grouped under header rows. The
 * constructor registers a row layout for each item type and sets itself as both the click listener
 * and the child-click listener. It also attaches itself to the given RecyclerView with a linear
 * layout. Rows are bound through the static bind methods of the friend and group adapters with the
 * same keyword, so results look the same as in those lists. Clicks go to empty hook methods that
 * subclasses override: a row click by item type, and a header's more button by its sectionType.
 */
package com.dorbeto.sweetdogim.feature.search.curr.all.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeto.sweetdogim.feature.search.curr.all.adapter.model.ItemType;
import com.dorbeto.sweetdogim.feature.search.curr.all.adapter.model.SectionMultipleItem;
import com.dorbeto.sweetdogim.feature.search.curr.friend.FriendListAdapter;
import com.dorbeto.sweetdogim.feature.search.curr.group.GroupListAdapter;
import com.nortanex.httpclient.model.response.MailListResp;

import java.util.List;

/**
 * 文件描述：所有列表
 */
public class AllListAdapter extends BaseSectionMultiItemQuickAdapter<SectionMultipleItem, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * The search text, passed to the bind methods for highlighting and fixed for the life of the
     * adapter.
     */
    public final String keyword;

    public AllListAdapter(List<SectionMultipleItem> data, RecyclerView recyclerView, String keyword) {
        // This layout is used for header rows, and item rows use the layouts added for each type
        // below.
        super(2131558836, data);
        this.keyword = keyword;

        // 添加 item
        addItemType(ItemType.FRIEND.value, 2131558832);
        addItemType(ItemType.GROUP.value, 2131558834);

        // 设置事件
        setOnItemClickListener(this);
        setOnItemChildClickListener(this);

        // 加载数据
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        // The adapter attaches itself here, so building it is enough to show the data.
        recyclerView.setAdapter(this);
    }

    @Override
    public void convert(BaseViewHolder helper, SectionMultipleItem item) {
        // Item rows carry type 1 or 2. Any other type matches neither branch and is left unbound.
        int itemType = item.getItemType();
        if (itemType == ItemType.FRIEND.value) {
            FriendListAdapter.bindFriend(helper, item.t.friend, keyword);
        } else if (itemType == ItemType.GROUP.value) {
            GroupListAdapter.bindGroup(helper, item.t.group, keyword);
        }
    }

    @Override
    public void convertHead(BaseViewHolder helper, SectionMultipleItem item) {
        helper.setText(2131363408, item.header);
        // Only sections with more results get a clickable more button. The others hide it, so a
        // reused header shows it again.
        if (item.hasMore) {
            helper.setVisible(2131362634, true);
            helper.addOnClickListener(2131362634);
        } else {
            helper.setVisible(2131362634, false);
        }
    }

    /**
     * item item 点击
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        AllListAdapter all = (AllListAdapter) adapter;
        SectionMultipleItem adapterItem = all.getData().get(position);
        int viewId = view.getId();
        // Only the more button on a header reaches this path. sectionType is set only on header
        // items.
        if (viewId == 2131362634) {
            onLoadMoreClick(adapterItem.sectionType);
        }
    }

    /**
     * Empty here. Subclasses override it to load more results for the section of this type.
     */
    public void onLoadMoreClick(int itemType) {
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        AllListAdapter all = (AllListAdapter) adapter;
        SectionMultipleItem adapterItem = all.getData().get(position);
        // Header rows have no item type and report 0, so a click on a header matches neither
        // branch and does nothing.
        int itemType = adapterItem.getItemType();
        if (itemType == ItemType.FRIEND.value) {
            onFriendItemClick(adapterItem.t.friend);
        } else if (itemType == ItemType.GROUP.value) {
            onGroupItemClick(adapterItem.t.group);
        }
    }

    public void onFriendItemClick(MailListResp.Friend friend) {
    }

    public void onGroupItemClick(MailListResp.Group group) {
    }

}
