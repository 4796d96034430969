/*
 * Runs searches for a group chat's messages and reports every answer or error to the view with
 * type -1. The last kind and value are stored so refresh can repeat them.
 */
package app.net;

import com.nortanex.httpclient.model.request.FindGroupMsgByParamsReq;
import com.nortanex.httpclient.model.response.MsgMergeListResp;

/**
 * Finds a group chat's messages by text (kind 1), by who sent them (2, a uid) or by day (3,
 * "y-M-d"); all found come in one answer.
 */
public class SearchHistoryPresenter extends BasePresenter<Object, SearchHistoryView> {
    public int kind;
    public String value;

    public SearchHistoryPresenter(SearchHistoryView view) {
        super(null, view);
    }

    /** The latest messages show until the user searches. */
    public void init() {
        search(0, null);
    }

    public void search(int kind, String value) {
        this.kind = kind;
        this.value = value;
        // Only kind 2 fills the first argument, and only kinds 1 and 3 the second; kind 0, from
        // init, leaves both null. Example: search(2, "42") sends "42" first and null second.
        FindGroupMsgByParamsReq.create(kind == 2 ? value : null, kind == 1 || kind == 3 ? value : null, getView().getGroupId(), "1000")
                .setCancelTag(this).executeAsync(new ApiCallback<MsgMergeListResp>() {
                    @Override
                    public void onSuccess(MsgMergeListResp resp) {
                        // Always type -1, so the view treats each answer as a complete new result.
                        getView().showHistory(resp, -1);
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        getView().onError(msg, -1);
                    }
                });
    }

    public void refresh() {
        search(kind, value);
    }

    /** Everything found came at once: there is no more. */
    public void loadMore() {
        getView().onLoadComplete();
    }
}
