/*
 * Loads and sends a group's pinned messages: each call goes to the GroupFixedMsgModelImpl created
 * with this presenter, replies go to the matching FixedMsgView method, and failures become toasts.
 */
package app.net;

import com.nortanex.httpclient.model.request.SendFixedMsgReq;
import com.nortanex.httpclient.model.response.GroupFixedMsgResp;
import com.nortanex.httpclient.model.response.NoDataResp;

/**
 * 群置顶消息
 */
public class GroupFixedMsgPresenter extends BaseGroupFixedMsgPresenter {
    public GroupFixedMsgPresenter(FixedMsgView v) {
        super(new GroupFixedMsgModelImpl(), v);
    }

    /**
     * 获取 置顶消息列表
     */
    public void fetchGroupFixedMsg(String groupId, String page) {
        getModel().getFixedMsgList(groupId, page, new BaseRespCallback<GroupFixedMsgResp>() {
            @Override
            public void onFailure(String errMsg) {
                // showToast is used here, so an empty or null error message is still handed to the
                // toast call.
                ToastUtil.showToast(errMsg);
            }

            @Override
            public void onSuccess(GroupFixedMsgResp t) {
                getView().onFixedMsgListResp(t);
            }
        });
    }

    /**
     * 发送 置顶消息
     */
    public void sendFixedMsg(SendFixedMsgReq req) {
        getModel().sendFixedMsg(req, new BaseRespCallback<NoDataResp>() {
            @Override
            public void onFailure(String errMsg) {
                ToastUtil.showToast(errMsg);
            }

            @Override
            public void onSuccess(NoDataResp t) {
                getView().onSendFixedMsgResp(t);
            }
        });
    }
}
