/*
 * Loads a user's info by the view's uid and reloads it whenever a WxUserSysNtf arrives on the
 * event bus. init only subscribes, so the first load needs an explicit refresh call, and
 * detachView unsubscribes before letting the view go.
 */
package app.net;

import com.nortanex.httpclient.model.request.UserInfoReq;
import com.nortanex.httpclient.model.response.UserInfoResp;
import com.nortanex.imclient.model.body.wx.WxUserSysNtf;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Loads the profile a page shows, and again on a user notice, which may have changed it.
 */
public class ProfilePresenter extends BasePresenter<Void, ProfileView> {

    public ProfilePresenter(ProfileView view) {
        super(null, view);
    }

    public void init() {
        BusHub.getDefault().register(this);
    }

    @Override
    public void detachView() {
        // Unregistering first keeps a notice from starting a refresh that would call getView()
        // after the view is gone.
        BusHub.getDefault().unregister(this);
        super.detachView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxUserSysNtf(WxUserSysNtf ntf) {
        refresh();
    }

    public void refresh() {
        // getView() is used here without a check, so refresh must only be called while a view is
        // attached.
        UserInfoReq req = new UserInfoReq(getView().getUid());
        req.setCancelTag(this);
        req.executeAsync(new ApiCallback<UserInfoResp>() {
            @Override
            public void onSuccess(UserInfoResp resp) {
                if (getView() != null) {
                    getView().showUserInfo(resp);
                }
            }
        });
    }
}
