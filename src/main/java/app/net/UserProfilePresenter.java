/*
 * Loads a friend's profile for a UserProfileView and keeps the last reply in userInfo, which
 * editRemark reads. Between init and detachView it listens on BusHub and refreshes on every
 * WxUserSysNtf. Its popup menu leads either to remark editing or to a delete confirmation that
 * closes the screen on success.
 */
package app.net;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;

import com.dorbeto.sweetdogim.feature.curr.modify.ModifyActivity;
import com.dorbeto.sweetdogim.feature.curr.modify.model.ModifyType;
import com.nortanex.httpclient.model.request.DelFriendReq;
import com.nortanex.httpclient.model.request.UserInfoReq;
import com.nortanex.httpclient.model.response.UserInfoResp;
import com.nortanex.imclient.model.body.wx.WxUserSysNtf;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A friend's profile: loads it (again on a user notice), edits the remark, deletes the friend.
 */
public class UserProfilePresenter extends BasePresenter<Void, UserProfileView> {
    public UserInfoResp userInfo;

    public UserProfilePresenter(UserProfileView view) {
        super(null, view);
    }

    public void init() {
        // Pair with detachView, which unregisters before the base detach runs.
        BusHub.getDefault().register(this);
    }

    @Override
    public void detachView() {
        BusHub.getDefault().unregister(this);
        super.detachView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxUserSysNtf(WxUserSysNtf ntf) {
        // Any such notice triggers a reload; the notice's content is not checked against this
        // friend's uid.
        refresh();
    }

    public void refresh() {
        UserInfoReq req = new UserInfoReq(getView().getUid());
        req.setCancelTag(this);
        req.executeAsync(new ApiCallback<UserInfoResp>() {
            @Override
            public void onSuccess(UserInfoResp resp) {
                // Kept whether or not a view is attached, so editRemark can read the remark from
                // it.
                userInfo = resp;
                if (getView() != null) {
                    getView().bindUserInfo(resp);
                }
            }
        });
    }

    /** The "more" menu: edit the remark or delete the friend. */
    public void showMoreMenu(View anchor) {
        PopupMenu menu = new PopupMenu(anchor.getContext(), anchor);
        menu.getMenu().add(0, 1, 0, "设置备注");
        menu.getMenu().add(0, 2, 1, "删除好友");
        menu.setOnMenuItemClickListener(item -> {
            // Item 1 edits the remark; every other id, here only 2, deletes.
            if (item.getItemId() == 1) {
                editRemark(anchor.getContext(), getView().getUid());
            } else {
                confirmDelete(anchor.getContext());
            }
            return true;
        });
        menu.show();
    }

    public void editRemark(Context context, String uid) {
        // Until the first load finishes, the editor opens with no current remark.
        String remark = userInfo != null ? userInfo.remarkname : null;
        // parseInt throws NumberFormatException when the uid is not a decimal number.
        ModifyActivity.start(context, ModifyType.USER_REMARK_NAME, Integer.parseInt(uid), null, remark);
    }

    private void confirmDelete(Context context) {
        new AlertDialog.Builder(context)
                .setMessage("确定删除该好友吗?")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    // The uid is read from the view when the user confirms, not when the menu
                    // opened.
                    DelFriendReq req = new DelFriendReq(getView().getUid());
                    req.setCancelTag(this);
                    req.executeAsync(new ApiCallback<Object>() {
                        @Override
                        public void onSuccess(Object data) {
                            // context must be an Activity, as the cast on the next line requires;
                            // it is the anchor's context.
                            ToastUtil.showToast("已删除");
                            ((Activity) context).finish();
                        }
                    });
                })
                .show();
    }
}
