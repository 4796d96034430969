/*
 * Loads the group's manager list for the current keyword and lets the owner remove a manager after
 * confirming. search stores the keyword, and refresh and loadMore reuse it, so the filter stays in
 * place across reloads. After a removal, a 200 code reloads the list through the view; any other
 * code shows the server's message.
 */
package app.net;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.nortanex.httpclient.model.request.ManagerListReq;
import com.nortanex.httpclient.model.request.MultiplemanagerReq;
import com.nortanex.httpclient.model.response.ManagerListResp;
import com.nortanex.httpclient.model.response.MultiplemanagerResp;

/**
 * Lists a group's managers, by keyword, and takes the role back from one.
 */
public class SetAdministratorPresenter extends BasePresenter<Object, SetAdministratorView> {
    /**
     * Empty at first, so the first refresh asks for all managers.
     */
    public String keyword = "";

    public SetAdministratorPresenter(SetAdministratorView view) {
        super(null, view);
    }

    public void init() {
        getView().initView();
    }

    public void refresh() {
        // Shown before the request and hidden in both callbacks, so it never stays up after an
        // answer.
        getView().getLoadingView().setVisibility(View.VISIBLE);
        new ManagerListReq(getView().getGroupId(), keyword).setCancelTag(this).executeAsync(new ApiCallback<ManagerListResp>() {
            @Override
            public void onSuccess(ManagerListResp resp) {
                getView().getLoadingView().setVisibility(View.GONE);
                getView().showManagerList(resp);
            }

            @Override
            public void onFailure(String msg) {
                getView().getLoadingView().setVisibility(View.GONE);
                getView().showError(msg);
            }
        });
    }

    public void search(String keyword) {
        this.keyword = keyword;
        refresh();
    }

    /** All managers come in one page: loading more loads them again. */
    public void loadMore() {
        refresh();
    }

    public void removeManager(ManagerListResp.DataBean bean, int position, Activity activity) {
        // The dialog names the manager by group nick. Only the positive button sends the request;
        // the negative one just closes the dialog.
        new AlertDialog.Builder(activity).setMessage("确定取消" + bean.getGroupnick() + "的管理员身份？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> new MultiplemanagerReq(getView().getGroupId(), bean.getUid(), "2").setCancelTag(this)
                        .executeAsync(new ApiCallback<MultiplemanagerResp>() {
                            @Override
                            public void onSuccess(MultiplemanagerResp resp) {
                                // An answer can arrive as a success yet carry a code other than
                                // 200; then its message is shown and the list is left as it is.
                                if (resp.getCode() == 200) {
                                    getView().reloadData();
                                } else {
                                    getView().showError(resp.getMsg());
                                }
                            }
                        })).show();
    }
}
