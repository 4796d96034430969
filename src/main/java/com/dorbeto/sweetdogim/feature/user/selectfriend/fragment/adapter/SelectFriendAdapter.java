/*
 * Binds a mixed list of letter-header rows and friend rows, each row's layout chosen by its item
 * type, and reports taps on friend rows. convert draws a header's title or hands a friend row to
 * FriendListAdapter.bindFriend along with the current keyword. onItemClick looks the tapped row up
 * in the data and forwards only friends to onFriendClick, which does nothing unless a subclass
 * overrides it.
 */
package com.dorbeto.sweetdogim.feature.user.selectfriend.fragment.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeto.sweetdogim.R;
import com.dorbeto.sweetdogim.feature.search.curr.friend.FriendListAdapter;
import com.dorbeto.sweetdogim.feature.user.selectfriend.fragment.adapter.model.MultiType;
import com.nortanex.httpclient.model.response.MailListResp;

import app.net.MultiItem;

/**
 * The friend picker's rows: letter headers and friends; a tap on a friend goes to onFriendClick.
 */
public class SelectFriendAdapter extends BaseMultiItemQuickAdapter<MultiItem, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    public String keyword;

    /**
     * Registers the two row layouts by item-type value and makes the adapter its own click
     * listener, so every row tap reaches onItemClick below.
     */
    public SelectFriendAdapter() {
        super(null);
        addItemType(MultiType.SECTION.value, R.layout.item_create_group_section);
        addItemType(MultiType.CONTACT.value, FriendListAdapter.layoutRes);
        setOnItemClickListener(this);
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItem item) {
        // Any item that is not a SECTION is drawn as a friend row.
        if (item.type == MultiType.SECTION) {
            helper.setText(R.id.tv_title, item.section.title);
        } else {
            FriendListAdapter.bindFriend(helper, item.friend, keyword);
        }
    }

    /**
     * Only stores the keyword; rows already on screen keep the old one until they are bound again,
     * so the caller must refresh the list.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes getData() directly, so a tap on a section row is looked up and then
        // ignored.
        MultiItem item = getData().get(position);
        if (item.type == MultiType.CONTACT) {
            onFriendClick(item.friend);
        }
    }

    public void onFriendClick(MailListResp.Friend friend) {
    }
}
