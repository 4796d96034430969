/*
 * Shows a merged-forward chat-record message as a bubble with a title and up to four preview
 * lines. inflateContent binds the views and hides the preview lines. bindContent reads the
 * message's InnerMergeMsg, keeps it in a field, and starts an asynchronous request for the
 * forwarded list, keyed by mergeforward and mergetitle. A successful response with code 200 goes
 * to setUi, which fills the title and preview lines. Tapping the bubble opens the record screen
 * using the same two values from the stored field.
 */
package com.dorbeto.sweetdogim.feature.session.common.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeto.sweetdogim.R;
import com.dorbeto.sweetdogim.feature.session.common.adapter.MsgAdapter;
import com.dorbeto.sweetdogim.feature.session.common.adapter.viewholder.base.MsgBaseViewHolder;
import com.dorbeto.sweetdogim.feature.session.record.RecordSessionActivity;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.request.MsgMergeListReq;
import com.nortanex.httpclient.model.response.MsgMergeListResp;
import com.nortanex.imclient.model.body.wx.msg.InnerMergeMsg;

import app.net.BaseRespCallback;
import app.net.StringUtils;
import app.net.ToastUtil;

/**
 * 聊天记录（合并转发的详细记录）消息。
 */
public class MsgMergeMessageViewHolder extends MsgBaseViewHolder {
    private TextView tv_fileName;
    private TextView tv_content_1;
    private TextView tv_content_2;
    private TextView tv_content_3;
    private TextView tv_content_4;
    /**
     * Holds the content from the last bind, so a tap opens the record this bubble was last bound
     * to.
     */
    private InnerMergeMsg mergeMsg;

    public MsgMergeMessageViewHolder(MsgAdapter adapter) {
        super(adapter);
    }

    @Override
    public int contentResId() {
        return R.layout.sd_im__msg_item_file;
    }

    @Override
    public void inflateContent() {
        tv_fileName = findViewById(R.id.tv_fileName);
        tv_content_1 = findViewById(R.id.tv_content_1);
        tv_content_2 = findViewById(R.id.tv_content_2);
        tv_content_3 = findViewById(R.id.tv_content_3);
        tv_content_4 = findViewById(R.id.tv_content_4);

        // INVISIBLE keeps each line's layout space while the list loads; setUi later switches
        // unused lines to GONE.
        tv_content_1.setVisibility(View.INVISIBLE);
        tv_content_2.setVisibility(View.INVISIBLE);
        tv_content_3.setVisibility(View.INVISIBLE);
        tv_content_4.setVisibility(View.INVISIBLE);
    }

    @Override
    public void bindContent(BaseViewHolder holder) {
        InnerMergeMsg mergeMsg = getMessage().getContentObj();
        // The field is assigned even when the content is null, so a tap after such a bind opens
        // nothing.
        this.mergeMsg = mergeMsg;
        if (mergeMsg != null) {
            // Each bind sends a new request, and its reply is written into whatever views this
            // holder has when it arrives.
            getData(mergeMsg.mergeforward, mergeMsg.mergetitle);
        }
    }

    @Override
    public boolean isShowContentBg() {
        return true;
    }

    @Override
    public View.OnClickListener onContentClick() {
        return this::openMergeRecord;
    }

    private void openMergeRecord(View v) {
        // 进入合并转发会话; with no parsed content there is no record to open.
        if (mergeMsg != null) {
            RecordSessionActivity.startMergeForward(getActivity(), mergeMsg.mergeforward, mergeMsg.mergetitle);
        }
    }

    /**
     * 拉取合并转发的消息列表
     */
    private void getData(String mergeForward, String mergeTitle) {
        BaseReq<MsgMergeListResp> req = new MsgMergeListReq(mergeForward, mergeTitle);
        // Ties the request to this holder as its cancel tag.
        req.setCancelTag(this);
        req.executeAsync(new BaseRespCallback<MsgMergeListResp>() {
            @Override
            public void onFailure(String errorMsg) {
                // On failure only a toast appears, and only for a non-empty message; the preview
                // views stay as inflated.
                ToastUtil.showToastIfNotEmpty(errorMsg);
            }

            @Override
            public void onSuccess(MsgMergeListResp response) {
                // A null response or any code other than 200 leaves the bubble unchanged.
                if (response != null && response.code == 200) {
                    setUi(response);
                }
            }
        });
    }

    public void setUi(MsgMergeListResp response) {
        tv_content_1.setVisibility(View.GONE);
        tv_content_2.setVisibility(View.GONE);
        tv_content_3.setVisibility(View.GONE);
        tv_content_4.setVisibility(View.GONE);

        // The response's msg becomes the title, with a fixed fallback when it is empty.
        tv_fileName.setText(StringUtils.isEmpty(response.msg) ? "聊天记录" : response.msg);
        // A null or empty list leaves only the title visible.
        if (response.data != null && response.data.size() > 0) {
            // 最多展示前四条
            for (int i = 0; i < response.data.size() && i < 4; i++) {
                MsgMergeListResp.DataBean dataBean = response.data.get(i);
                TextView textView = null;
                if (i == 0) {
                    textView = tv_content_1;
                } else if (i == 1) {
                    textView = tv_content_2;
                } else if (i == 2) {
                    textView = tv_content_3;
                } else if (i == 3) {
                    textView = tv_content_4;
                }
                if (textView == null) {
                    return;
                }
                textView.setVisibility(View.VISIBLE);
                // ct selects a bracketed type label. Only ct 1 shows the entry's own text c after
                // the nickname; an unlisted ct shows the nickname alone.
                switch (dataBean.ct) {
                    case 1:
                        // For example, nick "A" and c "hi" give "A：hi".
                        textView.setText(dataBean.nick + "：" + dataBean.c);
                        break;
                    case 2:
                        textView.setText(dataBean.nick + "：[博客]");
                        break;
                    case 3:
                        textView.setText(dataBean.nick + "：[文件]");
                        break;
                    case 4:
                        textView.setText(dataBean.nick + "：[音频]");
                        break;
                    case 5:
                        textView.setText(dataBean.nick + "：[视频]");
                        break;
                    case 6:
                        textView.setText(dataBean.nick + "：[图片]");
                        break;
                    case 9:
                        textView.setText(dataBean.nick + "：[名片]");
                        break;
                    case 10:
                        textView.setText(dataBean.nick + "：[视频电话]");
                        break;
                    case 11:
                        textView.setText(dataBean.nick + "：[音频电话]");
                        break;
                    case 12:
                        textView.setText(dataBean.nick + "：[红包]");
                        break;
                    case 13:
                        textView.setText(dataBean.nick + "：[进群申请]");
                        break;
                    case 16:
                        textView.setText(dataBean.nick + "：[聊天记录]");
                        break;
                    default:
                        textView.setText(dataBean.nick + "：");
                        break;
                }
            }
        }

    }
}
