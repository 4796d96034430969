/*
 * Fetches the user's account, sub-account and third-party binding details, and binds or unbinds a
 * WeChat account through the account model. Each request shows its error text as a toast on
 * failure and passes the response to the view on success. Bind and unbind are reached through
 * confirmation dialogs shown on the view's host activity. A successful bind fetches the binding
 * details again so the view receives fresh binding data.
 */
package app.net;

import android.view.View;

import com.nortanex.httpclient.model.response.BindWxResp;
import com.nortanex.httpclient.model.response.FindSubAccountResp;
import com.nortanex.httpclient.model.response.ThirdInfoResp;
import com.nortanex.httpclient.model.response.UnbindWxResp;
import com.nortanex.httpclient.model.response.UserCurrResp;
import com.nortanex.social.entities.ThirdInfoEntity;

public class ThirdPartyBindPresenter extends BaseAccountPresenter {

    public ThirdPartyBindPresenter(ThirdPartyBindView iView) {
        super(new AccountBindApi(), iView, false);
    }

    /**
     * Starts three separate requests; none is chained to another's callback, so a failure in one
     * does not stop the others.
     */
    public void loadAccountInfo () {
        ((BaseApi)getModel()).getUserCurr(new BaseRespCallback<UserCurrResp>() {
            @Override
            public void onFailure(String errMsg) {
                ToastUtil.showToastIfNotEmpty(errMsg);
            }
            @Override
            public void onSuccess(UserCurrResp userCurrResp) {
                getView().onUserCurrResp(userCurrResp);
            }
        });

        ((BaseApi)getModel()).findSubAccount(new BaseRespCallback<FindSubAccountResp>() {
            @Override
            public void onFailure(String errMsg) {
                ToastUtil.showToastIfNotEmpty(errMsg);
            }
            @Override
            public void onSuccess(FindSubAccountResp findSubAccountResp) {
                getView().onFindSubAccountResp(findSubAccountResp);
            }
        });

        fetchThirdInfo();
    }

    public void unbindWx(String openId) {
        ((BaseApi)getModel()).unbindWx(openId, new BaseRespCallback<UnbindWxResp>() {
            @Override
            public void onFailure(String errMsg) {
                ToastUtil.showToastIfNotEmpty(errMsg);
            }
            @Override
            public void onSuccess(UnbindWxResp unbindWxResp) {
                getView().onUnbindWxResp(unbindWxResp);
            }
        });
    }

    public void bindWx(String openId, String nickname, String avatarimg) {
        ((BaseApi)getModel()).bindWx(openId, nickname, avatarimg, new BaseRespCallback<BindWxResp>() {
            @Override
            public void onFailure(String errMsg) {
                ToastUtil.showToastIfNotEmpty(errMsg);
            }
            @Override
            public void onSuccess(BindWxResp bindWxResp) {
                getView().onBindWxResp(bindWxResp);
                // Runs after the view has the bind result, then requests the binding details so
                // the view gets them refreshed.
                fetchThirdInfo();
            }
        });
    }

    public void fetchThirdInfo() {
        ((BaseApi)getModel()).getThirdInfo(new BaseRespCallback<ThirdInfoResp>() {
            @Override
            public void onFailure(String errMsg) {
                ToastUtil.showToastIfNotEmpty(errMsg);
            }
            @Override
            public void onSuccess(ThirdInfoResp thirdInfoResp) {
                getView().onThirdInfoResp(thirdInfoResp);
            }
        });
    }

    /**
     * The info passed in is captured by the listener and read only when the user confirms, at
     * which point its open id, nickname and avatar go to bindWx.
     */
    public void showUpdateProfileDialog(ThirdInfoEntity info) {
        ConfirmDialog.DialogBuilder builder = new ConfirmDialog.DialogBuilder("更新头像和昵称",
                "绑定成功后，示例聊天头像和昵称更新为微信的头像和昵称");
        builder.setPositiveText("确定");
        builder.setNegativeText("取消");
        builder.setListener(new ConfirmDialog.DialogListener(){
            @Override
            public void onPositiveClick(View view, ConfirmDialog dialog) {
                // Each button dismisses the dialog itself; confirming then starts the bind
                // request.
                dialog.dismiss();
                bindWx(info.getOpenId(), info.getNickname(), info.getAvatar());
            }
            @Override
            public void onNegativeClick(View view, ConfirmDialog dialog) {
                dialog.dismiss();
            }
        });
        ConfirmDialog d = builder.build();
        // Needs the view to supply a host activity to show the dialog in.
        d.show(getView().getHostActivity());
    }

    public void showUnbindDialog(String openId) {
        ConfirmDialog.DialogBuilder builder = new ConfirmDialog.DialogBuilder("确定要解除绑定吗？");
        builder.setPositiveText("确定");
        builder.setNegativeText("取消");
        builder.setListener(new ConfirmDialog.DialogListener() {
            @Override
            public void onPositiveClick(View view, ConfirmDialog dialog) {
                dialog.dismiss();
                // The open id captured when the dialog was built is the one unbound.
                unbindWx(openId);
            }
            @Override
            public void onNegativeClick(View view, ConfirmDialog dialog) {
                dialog.dismiss();
            }
        });
        ConfirmDialog d = builder.build();
        d.show(getView().getHostActivity());
    }
}
