/*
 * Fills a row's bubble with one TextView. create inflates msg_content_text, inflateContent finds
 * tv_content, and each bind then sets the text, colour and size for the message's kind.
 */
package com.dorbeto.sweetdogim.feature.session.common.adapter.viewholder;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeto.sweetdogim.R;
import com.dorbeto.sweetdogim.feature.session.common.adapter.MsgAdapter;
import com.dorbeto.sweetdogim.feature.session.common.adapter.model.TioMsgType;
import com.dorbeto.sweetdogim.feature.session.common.adapter.viewholder.base.MsgBaseViewHolder;

/**
 * A text or a tip; other kinds show their summary until they have a view of their own.
 */
public class MsgTextViewHolder extends MsgBaseViewHolder {
    private TextView tv_content;

    public MsgTextViewHolder(MsgAdapter adapter) {
        super(adapter);
    }

    @Override
    public int contentResId() {
        return R.layout.msg_content_text;
    }

    @Override
    public void inflateContent() {
        tv_content = findViewById(R.id.tv_content);
    }

    @Override
    public void bindContent(BaseViewHolder helper) {
        TioMsgType type = getMessage().getMsgType();
        // Text and tip rows show their content. Every other kind routed here by the adapter's
        // default case shows its summary.
        tv_content.setText(type == TioMsgType.text || type == TioMsgType.tip ? getMessage().getContent() : getMessage().getResume());
        // Tips are grey at 12sp and everything else is dark at 16sp. All three are set on every
        // bind because the holder is reused for other messages.
        tv_content.setTextColor(type == TioMsgType.tip ? 0xFF999999 : 0xFF222222);
        tv_content.setTextSize(type == TioMsgType.tip ? 12 : 16);
    }
}
