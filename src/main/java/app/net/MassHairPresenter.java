/*
 * Loads the friend list into the picker adapter as soon as the presenter is built. On
 * createMassHair it checks the text, the picks and the IM connection, opens a chat per picked
 * friend over HTTP, and sends the text over the IM connection into each chat. A counter shared by
 * all the callbacks decides when every send is done, and clean then resets the editor and both
 * pick lists.
 */
package app.net;

import android.text.TextUtils;

import com.dorbeto.sweetdogim.feature.group.create.fragment.adapter.ExCreateGroupAdapter;
import com.nortanex.httpclient.model.request.ActChatReq;
import com.nortanex.httpclient.model.request.MailListReq;
import com.nortanex.httpclient.model.response.ActChatResp;
import com.nortanex.httpclient.model.response.MailListResp;
import com.nortanex.imclient.model.body.wx.WxFriendChatReq;

import java.util.ArrayList;
import java.util.List;

/**
 * 群发: one text to each friend picked from the friend list, sent as a private chat message in the
 * chat that actChat opens with that friend.
 */
public class MassHairPresenter extends BasePresenter<Void, MassHairView> {
    private final ActivityMassHairMainBinding binding;
    /**
     * Owns the picks in selectedIds and selectedNames, which createMassHair reads and clean
     * empties.
     */
    private final ExCreateGroupAdapter adapter = new ExCreateGroupAdapter();

    public MassHairPresenter(MassHairView view, ActivityMassHairMainBinding binding) {
        super(null, view);
        this.binding = binding;
        binding.recyclerView.setAdapter(adapter);
        new MailListReq().setCancelTag(this).executeAsync(new ApiCallback<List<MailListResp.Friend>>() {
            @Override
            public void onSuccess(List<MailListResp.Friend> friends) {
                adapter.setData(friends, "");
            }
        });
    }

    /** Empties the text and the picks. */
    public void clean() {
        binding.contentEdit.setText("");
        adapter.selectedIds.clear();
        adapter.selectedNames.clear();
        // The picks are cleared straight on the adapter's lists, so the rows are redrawn from the
        // emptied lists.
        adapter.notifyDataSetChanged();
    }

    public void createMassHair() {
        String text = binding.contentEdit.getText().toString().trim();
        // Copied into a new list, so the loop and the size check in the callbacks work on a fixed
        // set even if clean empties the picks meanwhile.
        List<String> uids = new ArrayList<>(adapter.getSelectedIds());
        if (TextUtils.isEmpty(text)) {
            ToastUtil.showToast("请输入群发内容");
            return;
        }
        if (uids.isEmpty()) {
            ToastUtil.showToast("请选择群发好友");
            return;
        }
        if (!ImClient.getInstance().isHandshake()) {
            ToastUtil.showToast("当前网络异常");
            return;
        }
        // A one-element array because the anonymous callbacks can only capture effectively final
        // locals. With 3 picks, the third success makes the count 3, equal to uids.size(), and
        // fires the success toast and clean. If any chat fails to open, the count never reaches
        // the size and neither happens.
        int[] sent = {0};
        for (String uid : uids) {
            ActChatReq.forUserWithType(uid, null).setCancelTag(this).executeAsync(new ApiCallback<ActChatResp>() {
                @Override
                public void onSuccess(ActChatResp resp) {
                    // chatlinkid arrives as a string and is parsed to the int the packet takes; a
                    // non-numeric value throws NumberFormatException here.
                    ImClient.getInstance().send(JsonUtils.buildPacket(new WxFriendChatReq(TextUtil.prepareText(text), Integer.parseInt(resp.chatlinkid))));
                    if (++sent[0] == uids.size()) {
                        ToastUtil.showToast("群发成功");
                        clean();
                    }
                }
            });
        }
    }
}
