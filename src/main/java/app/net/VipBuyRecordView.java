/*
 * The view side of the purchase record screen; showRecords receives the whole response.
 */
package app.net;

import com.nortanex.httpclient.model.response.VipBuyRecordResp;

/**
 * The VIP purchase records, as VipRecordPresenter loads them.
 */
public interface VipBuyRecordView extends BaseView {
    void showRecords(VipBuyRecordResp data);
}
