/*
 * Shows an assistant message in the chat list. inflateContent looks up the name, content and
 * confirm views from the holder's layout, and bindContent fills the first two from the message's
 * InnerAssistant on each bind. getData sends an async merge-list request and passes a successful
 * response to setUi.
 */
package com.dorbeto.sweetdogim.feature.session.common.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeto.sweetdogim.R;
import com.dorbeto.sweetdogim.feature.session.common.adapter.MsgAdapter;
import com.dorbeto.sweetdogim.feature.session.common.adapter.viewholder.base.MsgBaseViewHolder;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.request.MsgMergeListReq;
import com.nortanex.httpclient.model.response.MsgMergeListResp;
import com.nortanex.imclient.model.body.wx.msg.InnerAssistant;

import app.net.BaseRespCallback;
import app.net.ToastUtil;

/**
 * @des 系统智能助手
 */
public class MsgAssistantViewHolder extends MsgBaseViewHolder {
    /**
     * Holds the content of the message bound last; each bind replaces it, and it may be null.
     */
    private InnerAssistant assistant;
    private TextView tv_name;
    private TextView tv_container;
    private TextView tv_confirm;

    public MsgAssistantViewHolder(MsgAdapter msgAdapter) {
        super(msgAdapter);
    }

    @Override
    public int contentResId() {
        // The layout must define tv_name, tv_container and tv_confirm, because inflateContent
        // looks up all three by these ids.
        return R.layout.app_msg_view_holder_assistant;
    }

    /**
     * bindContent calls setText on tv_name and tv_container, so these fields must be set before it
     * runs or it throws a NullPointerException.
     */
    @Override
    public void inflateContent() {
        tv_name = findViewById(R.id.tv_name);
        tv_container = findViewById(R.id.tv_container);
        tv_confirm = findViewById(R.id.tv_confirm);
    }

    @Override
    public void bindContent(BaseViewHolder baseViewHolder) {
        // Re-read on every bind because the holder is reused across messages; when the content is
        // null the name and content views are cleared.
        assistant = getMessage().getContentObj();
        if (null != assistant) {
            tv_name.setText(assistant.title);
            tv_container.setText(assistant.content);
        } else {
            tv_name.setText(null);
            tv_container.setText(null);
        }
    }


    @Override
    public View.OnClickListener onContentClick() {
        return (view) -> {


        };
    }

    @Override
    public boolean isShowContentBg() {
        return true;
    }

    /**
     * 设置ui展示
     */
    public void setUi(MsgMergeListResp resp) {
    }

    private void getData(String mergeForward, String mergeTitle) {
        BaseReq<MsgMergeListResp> api = new MsgMergeListReq(mergeForward, mergeTitle);
        // Tags the request with this holder, so that a cancel by this tag can target it.
        api.setCancelTag(this);
        api.executeAsync(new BaseRespCallback<MsgMergeListResp>() {
            @Override
            public void onFailure(String error) {
                // A failed request only shows its error text as a toast and leaves the views
                // unchanged.
                ToastUtil.showToastIfNotEmpty(error);
            }

            @Override
            public void onSuccess(MsgMergeListResp msgMergeListResp) {
                // Only a non-null response whose code is 200 reaches setUi. Any other code, for
                // example 500, is dropped with no toast.
                if (null != msgMergeListResp) {
                    if (msgMergeListResp.code == 200) {
                        setUi(msgMergeListResp);
                    }
                }
            }
        });
    }
}
