/*
 * Contract of the private chat settings screen. The presenter reads the peer and chat ids from it
 * and pushes back the chat's info and the blacklist state.
 */
package app.net;

import com.nortanex.imclient.model.body.wx.WxChatItemInfoResp;

/**
 * A private chat's settings screen, as ChatSettingsPresenter drives it: the other user (peer) and
 * the chat link.
 */
public interface ChatSettingsView extends BaseView {
    void initUI();

    String getPeerId();

    String getChatId();

    BaseActivity3 getActivity();

    void onChatItemInfo(WxChatItemInfoResp.DataBean info);

    /** result "1": the peer is on my blacklist. */
    void onBlockStatus(String result, String peerId);
}
