/*
 * Shows a permission card message in the chat list. bindContent parses the message content as JSON
 * into authorityCardData, and setUi shows or hides the screenshot row from it. handleSelector
 * receives SelectTextEvent on the main thread and, for type "authorityCardRefresh", copies a
 * changed screenshot value into that same field and redraws. setUi does nothing until
 * inflateContent has found all four views.
 */
package com.dorbeto.sweetdogim.feature.session.common.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.dorbeto.session.feature.session_info_p2p.P2PSessionInfoActivity;
import com.dorbeto.sweetdogim.R;
import com.dorbeto.sweetdogim.feature.session.common.adapter.MsgAdapter;
import com.dorbeto.sweetdogim.feature.session.common.adapter.viewholder.base.MsgBaseViewHolder;
import com.dorbeto.sweetdogim.feature.session.common.adapter.viewholder.selecttextview.SelectTextEvent;
import com.nortanex.imclient.model.body.wx.WxChatItemInfoResp;
import com.nortanex.imclient.model.body.wx.msg.InnerMsgAuthorityCard;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.net.AppState;
import app.net.StringUtils;

/**
 * @des 权限卡片消息
 */
public class MsgAuthorityCardViewHolder extends MsgBaseViewHolder {
    private TextView tv_clear_message;
    private LinearLayout ll_screen_shot;
    private LinearLayout ll_clear_message;
    private TextView tv_screen_shot;

    /**
     * Shared by bindContent, which replaces it on each bind, and handleSelector, which changes its
     * screenshot value in place. It is null when no card could be parsed.
     */
    private InnerMsgAuthorityCard authorityCardData;

    public MsgAuthorityCardViewHolder(MsgAdapter adapter) {
        super(adapter);
    }


    @Override
    public void bindContent(BaseViewHolder helper) {
        try {
            // The content object is cast to String. A cast or parse failure is caught and leaves
            // the field null, and setUi then hides both rows.
            authorityCardData = new Gson().fromJson((String) getMessage().getContentObj(), InnerMsgAuthorityCard.class);
        } catch (Exception e) {
            authorityCardData = null;
        }

        setUi(authorityCardData
        );
    }

    /**
     * 通过event总线接收到通知，刷新ui
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSelector(SelectTextEvent event) {
        // Events with an empty type are dropped, and any type other than "authorityCardRefresh"
        // matches no case.
        if (StringUtils.isEmpty(event.getType())) {
            return;
        }
        switch (event.getType()) {
            case "authorityCardRefresh":
                if (null == authorityCardData) {
                    return;
                }
                // The event object is turned into text and parsed again. Example: if
                // resp.screenshot is 1 and the card holds "0", the values "1" and "0" differ, so
                // the card is set to "1" and setUi shows 已开启. If the card already holds "1",
                // nothing is redrawn.
                WxChatItemInfoResp.DataBean  resp = new Gson().fromJson(event.getObj().toString(), WxChatItemInfoResp.DataBean.class);
                if (!(String.valueOf(resp.screenshot).equals(authorityCardData.screenshot))) {
                    authorityCardData.screenshot = String.valueOf(resp.screenshot);
                    setUi(authorityCardData);
                }
                break;
        }
    }


    /**
     * 打开会话信息界面
     */
    private void openSessionInfo(View view) {
        // Opens session info for the message's uid and chat link id, using the current chat
        // background mode.
        String p2pId = getMessage().getUid();
        P2PSessionInfoActivity.start(getActivity(), p2pId,  getMessage().getChatLinkId(),AppState.getChatBackgroundMode());
    }

    /**
     * 设置UI
     */
    public void setUi(InnerMsgAuthorityCard authorityCardData) {
        if (null == ll_clear_message || null == ll_screen_shot || null == tv_clear_message || null == tv_screen_shot) {
            return;
        }
        // The screenshot row is shown only when chatType is 1 and a card exists; otherwise both
        // rows are hidden.
        if (null != authorityCardData && getAdapter().container.chatType == 1) {
            ll_screen_shot.setVisibility(View.VISIBLE);
            // "1" means screenshot is on: a plain label with no button background or click. Any
            // other value, null included, shows a button that opens the session info page.
            if ("1".equals(authorityCardData.screenshot)) {
                tv_screen_shot.setText("已开启");
                tv_screen_shot.setBackground(null);
                tv_screen_shot.setOnClickListener(null);
            } else {
                tv_screen_shot.setText("去开启");
                tv_screen_shot.setBackgroundResource(R.drawable.app_session_bg_auth_card_btn_shape);
                tv_screen_shot.setOnClickListener((view -> {
                    openSessionInfo(view);
                }));

            }
        } else {
            // Only this branch sets ll_clear_message, and it sets it to GONE. The visible branch
            // leaves its visibility as it was.
            ll_clear_message.setVisibility(View.GONE);
            ll_screen_shot.setVisibility(View.GONE);
        }
    }


    @Override
    public int contentResId() {
        return R.layout.app_msg_view_holder_auth_card;
    }

    @Override
    public void inflateContent() {
        ll_clear_message = findViewById(R.id.ll_clear_message);
        ll_screen_shot = findViewById(R.id.ll_screen_shot);
        tv_clear_message = findViewById(R.id.tv_clear_message);
        tv_screen_shot = findViewById(R.id.tv_screen_shot);
    }

    @Override
    public View.OnLongClickListener onContentLongClick() {
        return null;
    }

}
