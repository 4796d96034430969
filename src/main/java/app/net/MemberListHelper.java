/*
 * Holds two rights flags: setup clears them and setRights derives them from the group reply. show
 * passes them with the member reply to the host's adapter, so setRights must run before show for
 * the rights to count.
 */
package app.net;

import com.nortanex.httpclient.model.response.GroupInfoResp;
import com.nortanex.httpclient.model.response.GroupUserListResp;

/**
 * Fills the member grid: the first members, then the invite and remove cells the user's role
 * allows.
 */
public class MemberListHelper {
    public final MemberListHost host;
    public boolean canInvite;
    public boolean canRemove;

    public MemberListHelper(MemberListHost host) {
        this.host = host;
    }

    /** Until the user's role is known the grid offers neither cell. */
    public void setup() {
        canInvite = false;
        canRemove = false;
    }

    public void setRights(GroupInfoResp info) {
        int role = info.groupuser.grouprole;
        // Role 2 may invite only when the group's invite flag is 1; role 2 with flag 0 gives
        // false, and any other role gives true.
        canInvite = role != 2 || info.group.inviteflag == 1;
        // && binds tighter than ||, so role 1 always may remove, and role 3 only with
        // removemembers set to 1.
        canRemove = role == 1 || role == 3 && info.power.removemembers == 1;
    }

    public void show(GroupUserListResp members) {
        host.getMemberAdapter().setMembers(members, canInvite, canRemove);
    }
}
