/*
 * Loads VIP purchase records through VipRecordModel and passes successful responses to the view.
 */
package app.net;

import com.nortanex.httpclient.model.request.VipRecordReq;
import com.nortanex.httpclient.model.response.VipBuyRecordResp;

public class VipRecordPresenter extends BasePresenter<VipApi, VipBuyRecordView> {

    public VipRecordPresenter(VipBuyRecordView view) {
        super(new VipRecordModel(), view);
    }

    /**
     * A failure toasts the error text if there is any; success passes the whole response to
     * showRecords without checking its content.
     */
    public void loadVipRecord(VipRecordReq req) {
        getModel().getVipRecord(req, new BaseRespCallback<VipBuyRecordResp>() {
            @Override
            public void onFailure(String errMsg) {
                ToastUtil.showToastIfNotEmpty(errMsg);
            }

            @Override
            public void onSuccess(VipBuyRecordResp data) {
                VipRecordPresenter.this.getView().showRecords(data);
            }
        });
    }
}
