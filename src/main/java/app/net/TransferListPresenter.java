/*
 * Keeps the current keyword and the last loaded page. search restarts at page 1 and loadMore asks
 * for the next page. Each reply either replaces or extends the fragment's adapter list, then ends
 * or reopens load-more.
 */
package app.net;

import com.nortanex.httpclient.model.request.GroupUserListReq;
import com.nortanex.httpclient.model.request.TransferGroupReq;
import com.nortanex.httpclient.model.response.GroupUserListResp;

/**
 * Pages through the group's members for the hand-over list, by keyword, and hands the group over.
 */
public class TransferListPresenter extends BasePresenter<Object, TransferGroupFragment> {
    public String keyword = "";
    public int page = 1;

    public TransferListPresenter(TransferGroupFragment view) {
        super(null, view);
    }

    public void search(String keyword) {
        this.keyword = keyword;
        load(1);
    }

    public void loadMore() {
        load(page + 1);
    }

    public void load(int page) {
        new GroupUserListReq(getView().getGroupId(), String.valueOf(page), keyword).setCancelTag(this).executeAsync(new ApiCallback<GroupUserListResp>() {
            @Override
            public void onSuccess(GroupUserListResp resp) {
                // The parameter shadows the field, hence the qualified write. It is updated only
                // on success, so after a failure loadMore asks for the same page again: with page
                // 2 loaded, if load(3) fails, the next loadMore requests 3 again.
                TransferListPresenter.this.page = page;
                // The reply's own firstPage flag, not the requested number, decides between
                // replace and append.
                if (resp.firstPage) {
                    getView().adapter.setMembers(resp, keyword);
                } else {
                    getView().adapter.appendMembers(resp, keyword);
                }
                if (resp.lastPage) {
                    getView().adapter.loadMoreEnd();
                } else {
                    getView().adapter.loadMoreComplete();
                }
            }
        });
    }

    public void transfer(int uid) {
        new TransferGroupReq(getView().getGroupId(), String.valueOf(uid)).setCancelTag(this).executeAsync(new ApiCallback<String>() {
            @Override
            public void onSuccess(String msg) {
                ToastUtil.showToastIfNotEmpty(msg);
                // On success the hosting activity is finished, closing the screen.
                getView().getActivity().finish();
            }
        });
    }
}
