/*
 * Callbacks a coupon screen gets from CouponPlayPresenter; only the loaded list must be handled,
 * because the other two default to doing nothing.
 */
package app.net;

import com.nortanex.httpclient.model.response.CouponResp;
import com.nortanex.httpclient.model.response.NoDataResp;

/**
 * A screen that lists the user's coupons or uses one, through CouponPlayPresenter.
 */
public interface CouponPlayView extends BaseView {
    void onCouponLoaded(CouponResp resp);

    /** The user has no coupon of the asked kinds. */
    default void onCouponNoData(NoDataResp resp) {
    }

    /** A coupon was used. */
    default void onPlaySuccess(NoDataResp resp) {
    }
}
