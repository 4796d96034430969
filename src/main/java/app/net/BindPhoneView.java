/*
 * Gets the server's reply to a link or unlink request in onSubAccountBound.
 */
package app.net;

import com.nortanex.httpclient.model.response.BindSubAccountResp;

/**
 * A screen that links or unlinks an account by its phone.
 */
public interface BindPhoneView extends BaseView {
    void onSubAccountBound(BindSubAccountResp resp);
}
