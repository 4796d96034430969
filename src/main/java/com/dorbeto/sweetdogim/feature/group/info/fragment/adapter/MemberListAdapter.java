/*
 * Shows group members in a five-column grid, optionally followed by add and remove action cells.
 * The constructor registers view type 1 for member rows and type 2 for action rows, then attaches
 * a grid layout manager and itself to the given RecyclerView. setMembers trims the member list so
 * that members and action cells fit in fifteen slots, then replaces the data.
 */
package com.dorbeto.sweetdogim.feature.group.info.fragment.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeto.sweetdogim.R;
import com.nortanex.androidutils.widget.imageview.TioImageView;
import com.nortanex.httpclient.model.response.GroupUserListResp;

import java.util.ArrayList;
import java.util.List;

import app.net.AddMemberItem;
import app.net.MemberItem;
import app.net.RemoveMemberItem;
import app.net.StringUtils;

public class MemberListAdapter extends BaseMultiItemQuickAdapter<MemberItem, BaseViewHolder> {
    public MemberListAdapter(List<MemberItem> data, RecyclerView rvGroupMember) {
        super(data);
        addItemType(1, R.layout.item_group_member);
        addItemType(2, R.layout.item_action);
        rvGroupMember.setLayoutManager(new GridLayoutManager(rvGroupMember.getContext(), 5, GridLayoutManager.VERTICAL, false));
        rvGroupMember.setAdapter(this);
    }

    @Override
    public void convert(BaseViewHolder helper, MemberItem item) {
        // Type 1 reads item.member and type 2 reads item.action; any other type binds nothing.
        switch (helper.getItemViewType()) {
            case 1:
                TioImageView ivMemberIcon = helper.getView(R.id.iv_member_icon);
                TextView tvMemberName = helper.getView(R.id.tv_member_name);
                ivMemberIcon.loadUrl(item.member.avatar);
                tvMemberName.setText(StringUtils.truncate(item.member.nick));
                break;
            case 2:
                ImageView ivActionIcon = helper.getView(R.id.iv_action_icon);
                TextView tvActionName = helper.getView(R.id.tv_action_name);
                ivActionIcon.setImageResource(item.action.iconRes);
                tvActionName.setText(item.action.text);
                break;
        }
    }

    public void setMembers(GroupUserListResp list, boolean showAddIcon, boolean showRemoveIcon) {
        List<MemberItem> items = new ArrayList<>();
        // Member slots are 15 with no icons, 14 with one icon and 13 with both. For example, 20
        // members with both icons shows the first 13, then add, then remove, for 15 cells.
        int maxMemberSize = showAddIcon ? 14 : 15;
        maxMemberSize = showRemoveIcon ? maxMemberSize - 1 : maxMemberSize;
        // Math.min keeps the end index within the list size, and an empty list gives no member
        // cells; subList is a view of list.list, not a copy.
        List<GroupUserListResp.GroupMember> members = list.list.subList(0, Math.min(maxMemberSize, list.list.size()));

        for (GroupUserListResp.GroupMember member : members) {
            items.add(new MemberItem(member));
        }

        if (showAddIcon) {
            items.add(new MemberItem(new AddMemberItem()));
        }
        if (showRemoveIcon) {
            items.add(new MemberItem(new RemoveMemberItem()));
        }
        setNewData(items);
    }
}
