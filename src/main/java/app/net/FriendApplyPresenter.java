/*
 * Presenter for the incoming friend request list. Agree, agree with a note and reject all go
 * through ApplyHelper. Each disables the tapped view while the request runs, reports failures as
 * toasts and tells the view which row was handled. Ignore first asks for confirmation in a dialog
 * and then sends its own request. The list is loaded through the model, and it is reloaded when a
 * user-system notification with code 30 arrives on the main thread.
 */
package app.net;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.payeasenet.service.sdk.R;
import com.dorbeto.sweetdogim.feature.user.detail.UserDetailActivity;
import com.dorbeto.sweetdogim.feature.user.detail.model.NonFriendApply;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.request.IgnoreApplyReq;
import com.nortanex.httpclient.model.response.ApplyListResp;
import com.nortanex.httpclient.model.response.DealApplyResp;
import com.nortanex.imclient.model.body.wx.WxUserSysNtf;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FriendApplyPresenter extends AbstractApplyPresenter {
    /**
     * The helper gets the host context through a method reference, so the activity is resolved
     * each time it is needed rather than once at construction.
     */
    public final ApplyHelper applyHelper;

    public FriendApplyPresenter(ApplyView view) {
        super(new ApplyModel(), view, true);
        // Passing getActivityContext instead of the activity itself keeps the helper following
        // whatever activity the view returns later.
        applyHelper = new ApplyHelper(this::getActivityContext);
    }

    private Context getActivityContext() {
        return getView().getActivity();
    }

    @Override
    public void release() {
        super.release();
        // The helper is released after the base presenter, so both sets of pending work are torn
        // down.
        applyHelper.release();
    }

    /**
     * 同意好友申请
     */
    public void agreeFriendApply(String friendUid, String applyId, final int position, final View view) {
        // Disabling the tapped view blocks repeated taps until onFinish enables it again.
        view.setEnabled(false);
        // Calls from this callback reach the view through getView, so the row position is captured
        // as a final parameter.
        applyHelper.agree(friendUid, applyId, new ApplyApi.ApplyCallback() {
            @Override
            public void onFailure(String msg) {
                // The base failure handling still runs first, then the message is shown through
                // showToastIfNotEmpty.
                super.onFailure(msg);
                ToastUtil.showToastIfNotEmpty(msg);
            }

            @Override
            public void onSuccess(DealApplyResp resp) {
                // The position lets the view update only the affected row.
                getView().onApplyDealt(resp, position);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Re-enables the view that was disabled before the request.
                view.setEnabled(true);
            }
        });
    }

    /**
     * 同意好友申请并有附言
     */
    public void agreeFriendApplyWithNote(String friendUid, String applyId, String note, final int position, final View view) {
        // Same flow as agreeFriendApply, with the note passed to the helper as well.
        view.setEnabled(false);

        applyHelper.agreeWithNote(friendUid, applyId, note, new ApplyApi.ApplyCallback() {
            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                ToastUtil.showToastIfNotEmpty(msg);
            }

            @Override
            public void onSuccess(DealApplyResp resp) {
                getView().onApplyDealt(resp, position);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                view.setEnabled(true);
            }
        });
    }

    /**
     * 拒绝好友申请
     */
    public void rejectFriendApply(String friendUid, String applyId, String note, final int position, final View view) {
        // Same disable, request and re-enable flow, using the helper's reject call with the note.
        view.setEnabled(false);

        applyHelper.reject(friendUid, applyId, note, new ApplyApi.ApplyCallback() {
            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                ToastUtil.showToastIfNotEmpty(msg);
            }

            @Override
            public void onSuccess(DealApplyResp resp) {
                getView().onApplyDealt(resp, position);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                view.setEnabled(true);
            }
        });
    }

    /**
     * Nothing is sent until the user confirms in the dialog.
     */
    public void confirmIgnoreApply(final ApplyListResp.Data data, final int position) {
        // The prompt text is fixed, while the button labels come from string resources.
        Dialog.DialogBuilder builder = new Dialog.DialogBuilder("确定忽略好友请求吗?");
        builder.setConfirmText(StringUtils.getString(R.string.ok));
        builder.setCancelText(StringUtils.getString(R.string.cancel));
        builder.setListener(new Dialog.DialogListener() {
            @Override
            public void onConfirm(View v, Dialog dialog) {
                // On confirm, the ignore request is sent and then the dialog closes; cancel only
                // closes it.
                ignoreApply(data, position);
                dialog.dismiss();
            }

            @Override
            public void onCancel(View v, Dialog dialog) {
                dialog.dismiss();
            }
        });
        Dialog dialog = builder.build();
        // The cast requires the view's activity to be a FragmentActivity, otherwise it throws
        // ClassCastException.
        dialog.show((FragmentActivity) getView().getActivity());
    }

    /**
     * 刷新数据
     */
    public void refresh() {
        // Rebuilds only the title bar and the list widget; this method does not call loadApplyList
        // itself.
        getView().initTitleBar();
        getView().initRecyclerView();
    }

    /**
     * 接收通知.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxUserSysNtf(WxUserSysNtf event) {
        // Only code 30 triggers a reload, and every other code is ignored.
        if (event.code == 30) {
            loadApplyList();
        }
    }

    /**
     * 打开用户资料
     */
    public void openUserDetail(ApplyListResp.Data data) {
        // The greeting, the request id as a string and the nickname let the detail screen show
        // this pending request.
        NonFriendApply nonFriendApply =new NonFriendApply(data.greet
                , String.valueOf(data.id)
                , data.nick);
        // The uid goes in as a string, and null is passed for the three other optional arguments.
        UserDetailActivity.launchDetail(getView().getActivity()
                , String.valueOf(data.uid)
                , null
                , null
                , nonFriendApply
                , null);
    }

    /**
     * 忽略好友请求.
     */
    public final void ignoreApply(final ApplyListResp.Data data, final int position) {
        // The request is keyed by the request's id, not by the user's uid.
        BaseReq<Object> req = new IgnoreApplyReq(
                String.valueOf(data.id));
        // The cancel tag ties this request to the presenter, like the friend API requests.
        req.setCancelTag(this);
        // Only success is handled here, and the view removes the row at the given position.
        req.executeAsync(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object body) {
                getView().onApplyRefused(position);
            }
        });
    }

    /**
     * 加载好友申请列表.
     */
    public void loadApplyList() {
        // Errors are shown as a toast after the base handling, and a successful response goes
        // straight to the view.
        getModel().requestApplyList(new BaseModel.SimpleApiCallback<ApplyListResp>() {
            @Override
            public void onError(String msg) {
                super.onError(msg);
                ToastUtil.showToastIfNotEmpty(msg);
            }

            @Override
            public void onSuccess(ApplyListResp resp) {
                getView().showApplyList(resp);
            }
        });
    }
}
