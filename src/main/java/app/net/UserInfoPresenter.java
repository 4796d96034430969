/*
 * Reloads the current user after each change it makes. requestUserInfo saves the reply through
 * AppState and, if a view is still attached, hands it to the view. The sex dialog and the avatar
 * picker both trigger that reload on success.
 */
package app.net;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.nortanex.httpclient.model.request.UpdateCurrInfoReq;
import com.nortanex.httpclient.model.request.UserCurrReq;
import com.nortanex.httpclient.model.response.UserCurrResp;

/**
 * Loads the logged-in user from the server for a screen that shows them, and changes their sex
 * and avatar.
 */
public class UserInfoPresenter extends BasePresenter<Void, CurrUserView> {
    public AvatarPickerDialog moreDialog;

    public UserInfoPresenter(CurrUserView view) {
        super(null, view);
    }

    public void requestUserInfo() {
        new UserCurrReq().executeAsync(new ApiCallback<UserCurrResp>() {
            @Override
            public void onSuccess(UserCurrResp resp) {
                // Saved before the view check, so the stored user is refreshed even when the
                // screen is gone.
                AppState.saveUser(resp);
                if (getView() != null) {
                    getView().onUserInfoLoaded(resp);
                }
            }
        });
    }

    /** Picks 男 (1) or 女 (2), sex being the current one. */
    public void showSexDialog(Context context, int sex) {
        new AlertDialog.Builder(context)
                .setSingleChoiceItems(new String[]{"男", "女"}, sex - 1, (dialog, which) -> {
                    dialog.dismiss();
                    // which + 1 maps the row back: picking 女, row 1, sends 2.
                    new UpdateCurrInfoReq("sex", String.valueOf(which + 1)).executeAsync(new ApiCallback<Object>() {
                        @Override
                        public void onSuccess(Object data) {
                            requestUserInfo();
                        }
                    });
                })
                .show();
    }

    /** The avatar picker: a new avatar is uploaded and the user reloaded. */
    public AvatarPickerDialog getMoreDialog() {
        // Built once and reused, so later calls return the same dialog and callback; the view must
        // have an activity on the first call.
        if (moreDialog == null) {
            moreDialog = new AvatarPickerDialog(getView().getActivity(), new ApiCallback<Object>() {
                @Override
                public void onSuccess(Object data) {
                    ToastUtil.showToast("头像已更新");
                    requestUserInfo();
                }
            });
            moreDialog.setActivity(getView().getActivity());
        }
        return moreDialog;
    }
}
