/*
 * An invite action for the member grid, drawn with the system add icon; running it opens the
 * invite screen with the group id and role passed in.
 */
package app.net;

import com.dorbeto.sweetdogim.feature.group.invitemember.InviteMemberActivity;

/**
 * The grid's invite cell.
 */
public class AddMemberItem extends MemberItem.Action {
    public AddMemberItem() {
        super(android.R.drawable.ic_input_add, "邀请");
    }

    @Override
    public void execute(BaseActivity3 activity, String groupId, int groupRole) {
        InviteMemberActivity.start(activity, groupId, groupRole);
    }
}
