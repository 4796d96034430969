/*
 * Bridges a bus reply to a callback. The model registers on the IM bus at its first request,
 * stores the callback under the chat id, and sends through a new ChatModel. A reply is looked up
 * by its data id and removed, so each callback fires at most once. A second request for the same
 * id before a reply replaces the first callback.
 */
package app.net;

import com.nortanex.imclient.model.body.wx.WxChatItemInfoResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks a chat's info over IM (ChatModel) and hands the answer for that chat to its caller.
 */
public class ChatSettingsModelImpl extends BaseModel implements ChatSettingsModel {
    private final Map<String, SimpleApiCallback<WxChatItemInfoResp>> pending = new HashMap<>();

    @Override
    public void getChatItemInfo(String chatId, SimpleApiCallback<WxChatItemInfoResp> callback) {
        EventBus bus = ImClient.getInstance().getEventBus();
        // The check is needed because EventBus throws when the same subscriber registers twice.
        if (!bus.isRegistered(this)) bus.register(this);
        pending.put(chatId, callback);
        if (!new ChatModel().requestChatInfo(chatId)) {
            // If the send fails, the entry is removed and the error is reported at once, with no
            // reply awaited.
            pending.remove(chatId);
            callback.onError("当前网络异常");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatInfo(WxChatItemInfoResp resp) {
        // Replies for chats not pending here, such as ones a chat screen asked for, find no
        // callback and are ignored.
        SimpleApiCallback<WxChatItemInfoResp> callback = resp.data == null ? null : pending.remove(resp.data.id);
        if (callback != null) callback.onSuccess(resp);
    }

    @Override
    public void release() {
        pending.clear();
        ImClient.getInstance().getEventBus().unregister(this);
    }
}
