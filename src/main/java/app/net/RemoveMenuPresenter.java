/*
 * Drives the title-bar remove button for a RemoveMemberView: bindView takes the button, the
 * adapter's selection listener updates its count, and a click asks for confirmation before sending
 * one kick request for all chosen uids. bindView must run before any selection change, since
 * onSelectionChanged writes to menuView.
 */
package app.net;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.nortanex.httpclient.model.request.KickGroupReq;

import java.util.LinkedList;

/**
 * The title bar's remove button: shows how many are chosen and, once confirmed, removes them.
 */
public class RemoveMenuPresenter extends BasePresenter<Object, RemoveMemberView> {
    public TextView menuView;

    public RemoveMenuPresenter(RemoveMemberView view) {
        super(null, view);
    }

    public void bindView(TextView menuView) {
        this.menuView = menuView;
        menuView.setText("移除");
        menuView.setVisibility(View.VISIBLE);
        menuView.setOnClickListener(v -> confirm());
    }

    public void onSelectionChanged(LinkedList<String> selectedUids) {
        // With three selected the label reads 移除(3); an empty selection restores the plain label.
        menuView.setText(selectedUids.isEmpty() ? "移除" : "移除(" + selectedUids.size() + ")");
    }

    public void confirm() {
        LinkedList<String> uids = getView().getAdapter().getSelectedUids();
        if (uids.isEmpty()) {
            ToastUtil.showToast("请选择要移除的成员");
            return;
        }
        // The positive button joins the chosen uids with commas, so ["12", "34"] is sent as
        // "12,34".
        new AlertDialog.Builder(getView().getActivity())
                .setMessage("确定将选中的" + uids.size() + "位成员移出群聊？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> remove(TextUtils.join(",", uids)))
                .show();
    }

    public void remove(String uids) {
        new KickGroupReq(getView().getGroupId(), uids).setCancelTag(this).executeAsync(new ApiCallback<String>() {
            @Override
            public void onSuccess(String msg) {
                ToastUtil.showToastIfNotEmpty(msg);
                // Closes the whole screen after a successful removal rather than reloading the
                // list.
                getView().getActivity().finish();
            }
        });
    }
}
