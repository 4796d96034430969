/*
 * Abstract presenter over a FriendApplyModel, which passes null and false to the base constructor
 * alongside the model.
 */
package app.net;

import com.nortanex.httpclient.model.response.AddFriendResp;
import com.nortanex.httpclient.model.response.FriendApplyResp;

public abstract class FriendApplyPresenter2 extends MvpPresenter<FriendApplyModel, BaseView> {
    public FriendApplyPresenter2(FriendApplyModel m) {
        super(m, null, false);
    }

    /**
     * Callback for the stages of a friend request. Only the add-friend success must be overridden;
     * the other methods do nothing by default.
     */
    public static abstract class FriendApplyCallback {
        public void onStart() {
        }

        public abstract void onAddFriendSuccess(AddFriendResp data);

        public void onApplySuccess(FriendApplyResp data) {
        }

        public void onError(String error) {
        }

        public void onWarning(String warning) {
        }

        public void onFinish() {
        }
    }
}
