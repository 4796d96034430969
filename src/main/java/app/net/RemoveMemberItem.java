/*
 * A member-grid action cell with the system delete icon that, when run, opens RemoveMemberActivity
 * for the given group and the caller's role.
 */
package app.net;

import com.dorbeto.sweetdogim.feature.group.removemember.RemoveMemberActivity;

/**
 * The grid's remove cell.
 */
public class RemoveMemberItem extends MemberItem.Action {
    public RemoveMemberItem() {
        super(android.R.drawable.ic_delete, "移除");
    }

    @Override
    public void execute(BaseActivity3 activity, String groupId, int groupRole) {
        RemoveMemberActivity.start(activity, groupId, groupRole);
    }
}
