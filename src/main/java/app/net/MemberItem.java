/*
 * Wraps either a group member or an action for a multi-type grid adapter. The constructor used
 * decides which field is set, and getItemType reports 1 when member is non-null, else 2.
 */
package app.net;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.nortanex.httpclient.model.response.GroupUserListResp;

/**
 * A cell of the member grid: a member (type 1) or an action such as invite (type 2).
 */
public class MemberItem implements MultiItemEntity {
    public GroupUserListResp.GroupMember member;
    public Action action;
    public Operation operation;

    public MemberItem(GroupUserListResp.GroupMember member) {
        this.member = member;
    }

    public MemberItem(Action action) {
        this.action = action;
        // The same object fills both fields, so code that holds only the Operation can still run
        // the action's execute.
        this.operation = action;
    }

    @Override
    public int getItemType() {
        return member != null ? 1 : 2;
    }

    /**
     * Run with the screen, the group's id and the user's role in that group.
     */
    public interface Operation {
        void execute(BaseActivity3 activity, String groupId, int groupRole);
    }

    /** An action cell's icon and text, and what it does. */
    public abstract static class Action implements Operation {
        public final int iconRes;
        public final String text;

        public Action(int iconRes, String text) {
            this.iconRes = iconRes;
            this.text = text;
        }
    }
}
