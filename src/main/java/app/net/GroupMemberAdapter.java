/*
 * Binds group members to rows showing avatar, nick and role label. The type picks whether check
 * marks appear (2 and 3), and a selection list, matched by uid, drives the check state.
 * toggleSelected updates that list, and the caller is left to redraw the row's check through
 * updateCheckView.
 */
package app.net;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeto.sweetdogim.R;
import com.nortanex.androidutils.widget.imageview.TioImageView;
import com.nortanex.httpclient.model.response.GroupUserListResp;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of group members; in the mute and manager lists (types 2, 3) each row can be chosen.
 */
public class GroupMemberAdapter extends BaseQuickAdapter<GroupUserListResp.GroupMember, BaseViewHolder> {
    /**
     * 2 and 3 show the check mark; every other type hides it.
     */
    public final int type;
    /**
     * Matched by uid, so a member object reloaded from the server still counts as chosen.
     */
    public final List<GroupUserListResp.GroupMember> selected = new ArrayList<>();

    public GroupMemberAdapter(int type) {
        super(R.layout.item_group_member_list);
        this.type = type;
    }

    @Override
    public void convert(BaseViewHolder helper, GroupUserListResp.GroupMember item) {
        ((TioImageView) helper.getView(R.id.iv_avatar)).loadUrl(item.avatar);
        // A null nick shows as empty text.
        helper.setText(R.id.tv_name, StringUtils.nullToEmpty(item.nick));
        TextView role = helper.getView(R.id.tv_role);
        // Role 1 and role 3 get a label; every other role leaves it empty.
        role.setText(item.grouprole == 1 ? "群主" : item.grouprole == 3 ? "管理员" : "");
        ImageView check = helper.getView(R.id.iv_check);
        check.setVisibility(type == 2 || type == 3 ? View.VISIBLE : View.GONE);
        // The check image is set even when hidden, so recycled rows never keep an old state.
        updateCheckView(check, isSelected(item));
    }

    public void updateCheckView(ImageView check, boolean selected) {
        check.setImageResource(selected ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
    }

    /** Chooses member, or lets him go; true when he is chosen now. */
    public boolean toggleSelected(GroupUserListResp.GroupMember member) {
        // Looking up by uid finds the stored object to remove, even if member is a different
        // instance.
        GroupUserListResp.GroupMember chosen = find(member.uid);
        if (chosen != null) {
            selected.remove(chosen);
            return false;
        }
        selected.add(member);
        return true;
    }

    public List<GroupUserListResp.GroupMember> getSelectedMembers() {
        // This is the live list, not a copy, so later toggles change what the caller holds.
        return selected;
    }

    private boolean isSelected(GroupUserListResp.GroupMember member) {
        return find(member.uid) != null;
    }

    /**
     * A linear scan, which is fine for the short lists that get chosen from.
     */
    private GroupUserListResp.GroupMember find(int uid) {
        for (GroupUserListResp.GroupMember m : selected) {
            if (m.uid == uid) return m;
        }
        return null;
    }
}
