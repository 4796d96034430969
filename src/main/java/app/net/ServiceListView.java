/*
 * Lets ServicePresenter show the loaded customer-service list and, once an account is added, open
 * the private chat with it.
 */
package app.net;

import com.nortanex.httpclient.model.response.AddFriendResp;
import com.nortanex.httpclient.model.response.ServiceListResp;

/**
 * The customer-service list, as ServicePresenter fills it.
 */
public interface ServiceListView extends BaseView {
    void showServiceList(ServiceListResp resp);

    /** The service account was added; its chat opens. */
    void openP2PChat(AddFriendResp addFriendResp);
}
