package app.net;

import com.nortanex.httpclient.model.request.UserCurrReq;
import com.nortanex.httpclient.model.response.UserCurrResp;

/**
 * Loads the logged-in user from the server for a screen that shows them.
 */
public class UserInfoPresenter extends BasePresenter<Void, FashionView> {

    public UserInfoPresenter(FashionView view) {
        super(null, view);
    }

    public void requestUserInfo() {
        new UserCurrReq().executeAsync(new ApiCallback<UserCurrResp>() {
            @Override
            public void onSuccess(UserCurrResp resp) {
                getView().onUserInfoLoaded(resp);
            }
        });
    }
}
