package app.net;

import com.nortanex.httpclient.model.response.ForbiddenUserListResp;
import com.nortanex.httpclient.model.response.GroupInfoResp;
import com.nortanex.httpclient.model.response.ManagerListResp;

/**
 * The group management screen: the group's rules and how many managers and muted members it has.
 */
public interface GroupMgrView extends BaseView {
    String getGroupId();

    void showGroupInfo(GroupInfoResp groupInfo);

    void showManagerCount(ManagerListResp resp);

    void showForbiddenCount(ForbiddenUserListResp resp);
}
