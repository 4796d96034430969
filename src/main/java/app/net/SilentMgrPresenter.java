/*
 * Loads a group's muted members page by page, filtered by the stored keyword, and hands each page
 * to the view. Each member is wrapped as a SilentMemberInfo inside a ForbiddenUserItem. refresh
 * and search start again at page 1, while loadMore asks for the page after the last one that
 * succeeded. removeSilentMember calls the forbid API for one member and, on success, drops that
 * row. The view supplies the group id and the loading view on every call, so it must outlive
 * pending requests.
 */
package app.net;

import android.view.View;

import com.nortanex.httpclient.model.request.ForbiddenUserListReq;
import com.nortanex.httpclient.model.response.ForbiddenResp;
import com.nortanex.httpclient.model.response.ForbiddenUserListResp;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through a group's muted members, by keyword, and lets one speak again.
 */
public class SilentMgrPresenter extends BasePresenter<ForbiddenApi, ISilentMgrView> {
    /**
     * Kept between calls, so refresh and loadMore reuse the last search term; it is empty until
     * search is called.
     */
    public String keyword = "";
    /**
     * The last page that loaded successfully. Because it is only assigned in onSuccess, a failed
     * loadMore leaves it unchanged and a retry asks for the same page again.
     */
    public int page = 1;

    public SilentMgrPresenter(ISilentMgrView view) {
        super(new ForbiddenApi(), view);
    }

    public void init() {
        getView().initView();
    }

    public void refresh() {
        load(1);
    }

    public void loadMore() {
        load(page + 1);
    }

    public void search(String keyword) {
        this.keyword = keyword;
        load(1);
    }

    public void load(int page) {
        getView().getLoadingView().setVisibility(View.VISIBLE);
        // The page number and keyword are sent as strings, and the request is tagged with this
        // presenter as its cancel tag.
        new ForbiddenUserListReq(getView().getGroupId(), String.valueOf(page), keyword).setCancelTag(this)
                .executeAsync(new BaseRespCallback<ForbiddenUserListResp>() {
                    @Override
                    public void onSuccess(ForbiddenUserListResp resp) {
                        // The page only advances here: with page at 2, loadMore requests 3, and
                        // page becomes 3 only when that response arrives.
                        SilentMgrPresenter.this.page = page;
                        getView().getLoadingView().setVisibility(View.GONE);
                        List<ForbiddenUserItem> items = new ArrayList<>();
                        // resp.list is iterated without a null check, so a null list throws here.
                        // An empty list still reaches the view as an empty page.
                        for (ForbiddenUserListResp.Member member : resp.list) {
                            items.add(new ForbiddenUserItem(new SilentMemberInfo(member)));
                        }
                        getView().onUserListLoaded(page, items, resp);
                    }

                    @Override
                    public void onFailure(String msg) {
                        getView().getLoadingView().setVisibility(View.GONE);
                        // Error kind 1 marks a failed first page and 2 a failed later page; the
                        // view decides how to show each.
                        getView().showError(page == 1 ? 1 : 2, msg);
                    }
                });
    }

    public void removeSilentMember(SilentMemberInfo info, int position) {
        // The member's uid and the group id are sent as strings. The row position is captured now
        // and used when the call returns.
        getModel().forbidUser(null, String.valueOf(info.member.uid), getView().getGroupId(), "0", "2", new BaseRespCallback<ForbiddenResp>() {
            @Override
            public void onSuccess(ForbiddenResp resp) {
                getView().removeItem(position);
            }

            @Override
            public void onFailure(String msg) {
                // Failures here are reported with error kind 1, the same as a failed first-page
                // load.
                getView().showError(1, msg);
            }
        });
    }
}
