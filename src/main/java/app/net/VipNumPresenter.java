/*
 * Presenter for the lucky number screen with no model: it builds each search request itself and
 * hands a successful response straight to the view.
 */
package app.net;

import com.nortanex.httpclient.model.request.VipNumReq;
import com.nortanex.httpclient.model.response.VipNumResp;

/**
 * Searches the lucky numbers on sale by text and size.
 */
public class VipNumPresenter extends BasePresenter<Void, VipNumView> {

    public VipNumPresenter(VipNumView view) {
        super(null, view);
    }

    /** size: 0 boutique, 3 to 6 that many digits. */
    public void search(String text, String size) {
        // VipNumReq takes size before text, the reverse of this method's parameter order.
        new VipNumReq(size, text).executeAsync(new ApiCallback<VipNumResp>() {
            @Override
            public void onSuccess(VipNumResp resp) {
                getView().onNumberListLoaded(resp);
            }
        });
    }
}
