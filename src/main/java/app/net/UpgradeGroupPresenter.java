/*
 * Drives an IUpgradeGroupView. init has the view set itself up, and loadGroupInfo fetches the
 * group and hands it to showGroupInfo. upgradeGroup sends a coupon request that the caller built
 * and passes the result to onUpgradeResult.
 */
package app.net;

import android.view.View;

import com.nortanex.httpclient.model.request.CouponPlayReq;
import com.nortanex.httpclient.model.request.GroupInfoReq;
import com.nortanex.httpclient.model.response.GroupInfoResp;
import com.nortanex.httpclient.model.response.NoDataResp;

/**
 * Loads the group's super group state and spends a coupon on upgrading or renewing it.
 */
public class UpgradeGroupPresenter extends BasePresenter<Object, IUpgradeGroupView> {
    public UpgradeGroupPresenter(IUpgradeGroupView view) {
        super(null, view);
    }

    public void init() {
        getView().initView();
    }

    public void loadGroupInfo() {
        getView().getLoadingView().setVisibility(View.VISIBLE);
        new GroupInfoReq("1", getView().getGroupId()).setCancelTag(this).executeAsync(new ApiCallback<GroupInfoResp>() {
            @Override
            public void onSuccess(GroupInfoResp resp) {
                // The loading bar is hidden in both onSuccess and onFailure.
                getView().getLoadingView().setVisibility(View.GONE);
                getView().showGroupInfo(resp);
            }

            @Override
            public void onFailure(String msg) {
                // ApiCallback's default failure handling runs before the bar is hidden.
                super.onFailure(msg);
                getView().getLoadingView().setVisibility(View.GONE);
            }
        });
    }

    public void upgradeGroup(CouponPlayReq req) {
        // Only success reaches the view; a failed coupon request gets ApiCallback's default
        // handling alone.
        req.setCancelTag(this).executeAsync(new ApiCallback<NoDataResp>() {
            @Override
            public void onSuccess(NoDataResp resp) {
                getView().onUpgradeResult(resp);
            }
        });
    }
}
