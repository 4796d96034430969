/*
 * Backs the invite screen. load fetches the friends who may be invited into the group, search
 * narrows them to those whose nickname or remark name contains the keyword, and invite sends the
 * chosen ids. The full list and the last keyword are kept, so a new load reapplies the current
 * filter. setSubmitView wires the invite button and must run before onSelectionChanged, which
 * writes on that button.
 */
package app.net;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.nortanex.httpclient.model.request.ApplyGroupFdListReq;
import com.nortanex.httpclient.model.request.SearchJoinGroupReq;
import com.nortanex.httpclient.model.response.ApplyGroupFdListResp;

import java.util.LinkedList;

/**
 * Loads the friends not yet in the group, filters them by name and invites the chosen ones.
 */
public class InviteListPresenter extends BasePresenter<Object, InviteMemberFragment> {
    /**
     * The full, unfiltered list; it starts empty, so a search before the first load shows nothing.
     */
    public ApplyGroupFdListResp friends = new ApplyGroupFdListResp();
    public String keyword = "";
    public TextView submitView;

    public InviteListPresenter(InviteMemberFragment view) {
        super(null, view);
    }

    public void load() {
        new ApplyGroupFdListReq(getView().getGroupId()).setCancelTag(this).executeAsync(new ApiCallback<ApplyGroupFdListResp>() {
            @Override
            public void onSuccess(ApplyGroupFdListResp resp) {
                friends = resp;
                // Reapplies any keyword typed while the request was running.
                search(keyword);
            }
        });
    }

    public void search(String keyword) {
        this.keyword = keyword;
        ApplyGroupFdListResp shown = new ApplyGroupFdListResp();
        for (ApplyGroupFdListResp.Friend friend : friends) {
            // Plain contains, so the match is case-sensitive. An empty keyword matches every
            // friend, and a missing name counts as empty text.
            if (StringUtils.nullToEmpty(friend.nick).contains(keyword) || StringUtils.nullToEmpty(friend.remarkname).contains(keyword)) {
                shown.add(friend);
            }
        }
        getView().adapter.setData(shown, keyword);
    }

    public void setSubmitView(TextView submitView) {
        this.submitView = submitView;
        submitView.setText("邀请");
        submitView.setVisibility(View.VISIBLE);
        submitView.setOnClickListener(v -> invite());
    }

    public void onSelectionChanged(LinkedList<String> selectedUids) {
        // Shows the count once anything is chosen; three ids, for example, give the label ending
        // in "(3)".
        submitView.setText(selectedUids.isEmpty() ? "邀请" : "邀请(" + selectedUids.size() + ")");
    }

    public void invite() {
        LinkedList<String> uids = getView().adapter.getSelectedUids();
        if (uids.isEmpty()) {
            ToastUtil.showToast("请选择好友");
            return;
        }
        // The ids are sent as one comma-joined string, e.g. "a,b".
        new SearchJoinGroupReq(TextUtils.join(",", uids), getView().getGroupId()).setCancelTag(this).executeAsync(new ApiCallback<String>() {
            @Override
            public void onSuccess(String msg) {
                ToastUtil.showToastIfNotEmpty(msg);
                // A successful invite closes the hosting screen.
                getView().getActivity().finish();
            }
        });
    }
}
