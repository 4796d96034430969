/*
 * Model contract for the private chat settings screen. release drops any callback that
 * getChatItemInfo has left pending.
 */
package app.net;

import com.nortanex.imclient.model.body.wx.WxChatItemInfoResp;

/**
 * What the chat settings ask the servers beside their requests: the chat's info.
 */
public interface ChatSettingsModel {
    void getChatItemInfo(String chatId, BaseModel.SimpleApiCallback<WxChatItemInfoResp> callback);

    void release();
}
