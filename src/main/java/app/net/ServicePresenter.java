/*
 * Loads the customer-service accounts for the given robot status and adds one of them as a friend,
 * handing each answer to the view. Both requests carry this presenter as their cancel tag. Both
 * answers check that the view is still there, since the screen can close before they arrive.
 */
package app.net;

import com.nortanex.httpclient.model.request.AddFriendReq;
import com.nortanex.httpclient.model.request.CustomerListReq;
import com.nortanex.httpclient.model.response.AddFriendResp;
import com.nortanex.httpclient.model.response.ServiceListResp;

/**
 * 客服: the customer-service accounts, and adding one as a friend.
 */
public class ServicePresenter extends BasePresenter<Void, ServiceListView> {
    public ServicePresenter(ServiceListView view) {
        super(null, view);
    }

    public void loadServiceList(String robotStatus) {
        new CustomerListReq(robotStatus).setCancelTag(this).executeAsync(new ApiCallback<ServiceListResp>() {
            @Override
            public void onSuccess(ServiceListResp resp) {
                if (getView() != null) getView().showServiceList(resp);
            }
        });
    }

    public void addFriend(String id) {
        new AddFriendReq(id).setCancelTag(this).executeAsync(new ApiCallback<AddFriendResp>() {
            @Override
            public void onSuccess(AddFriendResp resp) {
                if (getView() != null) getView().openP2PChat(resp);
            }
        });
    }
}
