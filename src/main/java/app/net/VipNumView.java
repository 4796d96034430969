/*
 * The view side of the lucky number search; it receives each successful result whole.
 */
package app.net;

import com.nortanex.httpclient.model.response.VipNumResp;

/**
 * The lucky number list, as VipNumPresenter fills it.
 */
public interface VipNumView extends BaseView {
    void onNumberListLoaded(VipNumResp vipNumResp);
}
