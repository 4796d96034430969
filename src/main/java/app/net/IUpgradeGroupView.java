/*
 * What an upgrade presenter calls on the super group screen: the group id, setup, a loading view,
 * the group's info and the upgrade reply.
 */
package app.net;

import android.view.View;

import com.nortanex.httpclient.model.response.GroupInfoResp;
import com.nortanex.httpclient.model.response.NoDataResp;

/**
 * The super group screen: the group's state, and what upgrading with a coupon gave.
 */
public interface IUpgradeGroupView extends BaseView {
    String getGroupId();

    void initView();

    View getLoadingView();

    void showGroupInfo(GroupInfoResp resp);

    void onUpgradeResult(NoDataResp resp);
}
