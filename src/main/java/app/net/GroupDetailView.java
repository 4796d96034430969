/*
 * Declares the callbacks GroupDetailPresenter calls with each answer: the group's info, the
 * membership check and a sent join.
 */
package app.net;

import com.nortanex.httpclient.model.response.FindGroupUserResp;
import com.nortanex.httpclient.model.response.ShareGroupResp;

/**
 * The group detail screen: a group's public info, whether the user is in it, and a sent join.
 */
public interface GroupDetailView extends BaseView {
    void onShareGroupResp(ShareGroupResp resp);

    void onFindGroupUserResp(FindGroupUserResp resp);

    void onJoinGroupApplied(String groupId);
}
