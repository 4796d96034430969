/*
 * Runs the main screen's background work over two channels. init registers this presenter and the
 * shared CallEvents object on BusHub and connects ImClient, so IM replies and notices reach the
 * @Subscribe methods below on the main thread; detachView unregisters both. The HTTP calls use
 * this presenter as their cancel tag, and their replies update the tab badges or the saved user.
 * Badge updates check getView() first, because a reply or event can arrive after the view is gone.
 */
package app.net;

import com.dorbeto.sweetdogim.feature.main.model.MainTab;
import com.nortanex.httpclient.model.request.ApplyListReq;
import com.nortanex.httpclient.model.request.UserCurrReq;
import com.nortanex.httpclient.model.response.ApplyListResp;
import com.nortanex.httpclient.model.response.CouponResp;
import com.nortanex.httpclient.model.response.UserCurrResp;
import com.nortanex.imclient.model.body.wx.WxChatListResp;
import com.nortanex.imclient.model.body.wx.WxUserSysNtf;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * The main screen's work: connects to the IM server, keeps the logged-in user fresh, puts the
 * unread messages and the pending friend applications on their tabs, and shows the coupons the
 * user was given.
 */
public class MainPresenter extends BasePresenter<Void, MainView> {

    public MainPresenter(MainView view) {
        super(null, view);
    }

    /** Hears the IM server's notices and calls, and connects to it. */
    public void init() {
        // Subscribers are registered before connect, so they are in place before the connection
        // can produce events.
        BusHub.getDefault().register(this);
        // Checked first so that the shared instance is registered only once, even when init runs
        // again.
        if (!BusHub.getDefault().isRegistered(CallEvents.getInstance())) BusHub.getDefault().register(CallEvents.getInstance());
        ImClient.getInstance().connect();
    }

    @Override
    public void detachView() {
        BusHub.getDefault().unregister(this);
        BusHub.getDefault().unregister(CallEvents.getInstance());
        super.detachView();
    }

    /** Reloads the logged-in user, so flags changed elsewhere (lock, VIP) take effect. */
    public void resume() {
        UserCurrReq req = new UserCurrReq();
        req.setCancelTag(this);
        req.executeAsync(new ApiCallback<UserCurrResp>() {
            @Override
            public void onSuccess(UserCurrResp resp) {
                // Stores the user for the rest of the app; nothing on screen changes here.
                AppState.saveUser(resp);
            }
        });
    }

    /** Puts the number of friend applications waiting for an answer on the contacts tab. */
    public void refreshUnread() {
        ApplyListReq req = new ApplyListReq();
        req.setCancelTag(this);
        req.executeAsync(new ApiCallback<ApplyListResp>() {
            @Override
            public void onSuccess(ApplyListResp resp) {
                // Counts the entries with status 2; statuses 2, 1 and 2, for example, give a badge
                // of 2.
                int pending = 0;
                for (ApplyListResp.Data data : resp) {
                    if (data.status == 2) pending++;
                }
                if (getView() != null) {
                    getView().getView().updateTabBadge(MainTab.FRIEND.tabIndex, pending);
                }
            }
        });
    }

    /** The chat list's unread messages, summed, on the conversations tab. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxChatListResp(WxChatListResp resp) {
        int unread = 0;
        // For example, three chats with 2, 0 and 5 unread give a badge of 7.
        for (ChatLinkInfo link : resp.data) {
            unread += link.notreadcount;
        }
        if (getView() != null) {
            getView().getView().updateTabBadge(MainTab.CHAT.tabIndex, unread);
        }
    }

    /** A change to the friend applications (code 30) recounts them. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxUserSysNtf(WxUserSysNtf ntf) {
        // Any other code is ignored here.
        if (ntf.code == 30) {
            refreshUnread();
        }
    }

    /** Shows the coupons the user was given. */
    public void showCoupons(List<CouponResp.DataBean> coupons) {
        // getView().getView() is the Context the dialog is built on.
        new MainCouponDialog(getView().getView(), coupons).show();
    }
}
