/*
 * Callbacks the VIP hub presenter makes on its screen, plus getActivity, which hands the presenter
 * the hosting activity. onTipDialogConfirm is optional to implement.
 */
package app.net;

import android.app.Activity;

import com.nortanex.httpclient.model.response.FashionResp;
import com.nortanex.httpclient.model.response.NoDataResp;

/**
 * The VIP hub, as VipMainPresenter reports to it.
 */
public interface VipView extends BaseView {
    Activity getActivity();

    /** Uses the picked coupon. */
    void onPlayCoupon();

    /** A coupon was used. */
    void onNoDataResult(NoDataResp result);

    void onEditSuccess();

    void onFashionLoaded(int type, FashionResp result);

    /** The perk tip was confirmed; the hub has nothing more to do then. */
    default void onTipDialogConfirm() {
    }
}
