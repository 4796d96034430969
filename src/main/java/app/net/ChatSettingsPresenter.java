/*
 * Runs a chat settings screen. It loads per-chat item info and the peer's block status from the
 * server, shows confirmation, report and day-picker dialogs, and sends changes for blacklist,
 * message-free, notification and chat item settings. The view supplies the chat id, peer id and
 * activity, and results come back through view callbacks or toasts. Most requests use this
 * presenter as their cancel tag. Several toggles reload server state or flip the switch back when
 * a request fails, so a rejected change does not stay on screen.
 */
package app.net;

import android.view.View;
import android.widget.CompoundButton;

import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.request.BlockReq;
import com.nortanex.httpclient.model.request.MsgFreeFlagReq;
import com.nortanex.httpclient.model.request.OperReq;
import com.nortanex.httpclient.model.request.ReportReq;
import com.nortanex.httpclient.model.request.UpdateChatItemsInfoReq;
import com.nortanex.imclient.model.body.wx.WxChatItemInfoResp;

public class ChatSettingsPresenter extends BaseChatSettingsPresenter {

    public ChatSettingsPresenter(ChatSettingsView view) {
        super(new ChatSettingsModelImpl(), view, false);
    }

    /**
     * initUI runs first so the view is set up before the two async loads report into
     * onChatItemInfo and onBlockStatus.
     */
    public void loadChatSettings() {
        getView().initUI();
        loadChatItemInfo();
        loadBlockStatus(getView().getPeerId());
    }

    /**
     * Prompt for a VIP-only feature; confirming dismisses the dialog and passes the activity to
     * VipHelper.openVip.
     */
    public void showVipDialog() {
        Dialog.DialogBuilder builder = new Dialog.DialogBuilder("提示", "该功能为VIP会员特权功能，请开通VIP会员后使用");
        builder.setConfirmText("去开通");
        builder.setCancelText("取消");
        builder.setListener(new Dialog.DialogListener() {
            @Override
            public void onConfirm(View view, Dialog dialog) {
                dialog.dismiss();
                VipHelper.getInstance().openVip(ChatSettingsPresenter.this.getView().getActivity());
            }

            @Override
            public void onCancel(View view, Dialog dialog) {
                dialog.dismiss();
            }
        });
        builder.build().show(getView().getActivity());
    }

    /**
     * Fetches item info for the current chat id and updates the view only when the response has a
     * non-null data payload, so an empty response leaves the UI as it is. Other methods call this
     * after an update to bring the switches back in line with the server.
     */
    public void loadChatItemInfo() {
        String chatId = getView().getChatId();
        getModel().getChatItemInfo(chatId, new BaseModel.SimpleApiCallback<WxChatItemInfoResp>() {
            @Override
            public void onSuccess(WxChatItemInfoResp data) {
                super.onSuccess(data);
                if (data.data != null) {
                    ChatSettingsPresenter.this.getView().onChatItemInfo(data.data);
                }
            }
        });
    }

    /**
     * Sends the blacklist change for the current peer. On success it toasts a message that matches
     * the new state and reloads block status so the view follows the server; on failure it only
     * toasts the error text. This request has no cancel tag.
     */
    public final void setBlacklist(final boolean isChecked) {
        OperReq.setBlacklist(getView().getPeerId(), isChecked)
                .executeAsync(new ApiCallback<String>() {
                    @Override
                    public void onFailure(String errMsg) {
                        ToastUtil.showToastIfNotEmpty(errMsg);
                    }

                    @Override
                    public void onSuccess(String result) {
                        if (isChecked) {
                            ToastUtil.showToastIfNotEmpty("已添加至黑名单，您将不再接收对方消息");
                        } else {
                            ToastUtil.showToastIfNotEmpty("已经移除黑名单");
                        }
                        loadBlockStatus(ChatSettingsPresenter.this.getView().getPeerId());
                    }
                });
    }

    /**
     * Clears the server-side chat record for chatId and toasts the text the server returns; no
     * failure handler is overridden here.
     */
    public final void deleteChatRecord(final String chatId) {
        BaseReq<String> req = OperReq.clearChatRecord(chatId);
        req.setCancelTag(this);
        req.executeAsync(new ApiCallback<String>() {
            @Override
            public void onSuccess(String result) {
                ToastUtil.showToastIfNotEmpty(result);
            }
        });
    }

    /**
     * Queries block status for peerId and passes the raw result string, together with the peer id,
     * to the view.
     */
    public final void loadBlockStatus(final String peerId) {
        BaseReq<String> req = BlockReq.forUser(peerId);
        req.setCancelTag(this);
        req.executeAsync(new ApiCallback<String>() {
            @Override
            public void onSuccess(String result) {
                ChatSettingsPresenter.this.getView().onBlockStatus(result, peerId);
            }
        });

    }

    public final void reportUser(final String peerId, String content) {
        BaseReq<String> req = ReportReq.reportUser(peerId, content);
        req.setCancelTag(this);
        req.executeAsync(new BaseRespCallback<String>() {
            @Override
            public void onFailure(String errMsg) {
                ToastUtil.showToastIfNotEmpty(errMsg);
            }

            @Override
            public void onSuccess(String data) {
                ToastUtil.showToastIfNotEmpty(data);
            }
        });
    }

    /**
     * Blocking needs confirmation: checking the switch opens a dialog, and only the confirm button
     * sends the request. Unchecking sends the unblock at once. Cancelling only dismisses the
     * dialog.
     */
    public void onBlacklistToggle(final boolean isChecked) {
        if (isChecked) {
            Dialog.DialogBuilder builder = new Dialog.DialogBuilder("确定拉黑该用户吗？", "加入黑名单后，您将不会收到对方消息");
            builder.setConfirmText("拉黑");
            builder.setCancelText("取消");
            builder.setListener(new Dialog.DialogListener() {
                @Override
                public void onConfirm(View view, Dialog dialog) {
                    setBlacklist(isChecked);
                    dialog.dismiss();
                }

                @Override
                public void onCancel(View view, Dialog dialog) {
                    dialog.dismiss();
                }
            });
            builder.build().show(getView().getActivity());
        } else {
            setBlacklist(isChecked);
        }
    }


    /**
     * Confirmation before clearing history; the chat id is read from the view when the user
     * confirms, not when the dialog opens.
     */
    public void showClearRecordDialog() {
        Dialog.DialogBuilder builder = new Dialog.DialogBuilder("确定要清除你与该好友的聊天记录吗?");
        builder.setConfirmText("确定");
        builder.setCancelText("取消");
        builder.setListener(new Dialog.DialogListener() {
            @Override
            public void onConfirm(View view, Dialog dialog) {
                deleteChatRecord(ChatSettingsPresenter.this.getView().getChatId());
                dialog.dismiss();
            }

            @Override
            public void onCancel(View view, Dialog dialog) {
                dialog.dismiss();
            }
        });

        builder.build().show(getView().getActivity());
    }

    public void showReportDialog() {
        ReportDialog reportDialog = new ReportDialog(new ReportDialog.OnSubmitListener() {
            @Override
            public void onSubmit(View view, String content, ReportDialog dialog) {
                reportUser(ChatSettingsPresenter.this.getView().getPeerId(), content);
            }
        });
        reportDialog.show(getView().getActivity());

    }

    public void setMsgFreeFlag(final String peerId, boolean msgFreeFlag, final CompoundButton buttonView) {
        // The server flag is encoded as "1" for true and "2" for false. On failure the switch is
        // set to the opposite of the requested value, so a failed attempt to turn it on leaves it
        // off. Success changes nothing in the UI.
        BaseReq<Object> req = MsgFreeFlagReq.create(peerId, msgFreeFlag ? "1" : "2");
        req.setCancelTag(this);
        req.executeAsync(new ReqCallback<Object>() {
            @Override
            public void onFailure(String msg) {
                buttonView.setChecked(!msgFreeFlag);
            }
        });
    }

    /**
     * Opens a day picker for the chat item key. Cancel reloads item info so the switch returns to
     * the server state. Confirm sends the chosen day, dismisses the dialog right away without
     * waiting for the reply, and reloads item info on both success and failure, toasting the
     * failure message.
     */
    public void showChatItemDialog(final String key, boolean checked, final CompoundButton buttonView) {
        DayPickerDialog dialog = new DayPickerDialog(getView().getActivity(), new DayPickerDialog.Listener() {
            @Override
            public void onCancel(View view, DayPickerDialog dialog) {
                loadChatItemInfo();
            }

            @Override
            public void onConfirm(Integer day, View view, DayPickerDialog dialog) {
                BaseReq<Object> req = UpdateChatItemsInfoReq.ofValue(
                        ChatSettingsPresenter.this.getView().getChatId(),
                        key,
                        ChatSettingsPresenter.this.getView().getPeerId(),
                        day);
                req.setCancelTag(ChatSettingsPresenter.this);
                req.executeAsync(new ReqCallback<Object>() {
                    @Override
                    public void onFailure(String msg) {
                        loadChatItemInfo();
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        loadChatItemInfo();
                    }
                });
                dialog.dismiss();
            }
        });
        // Back presses and outside touches do not close the dialog, so the cancel and confirm
        // handlers decide how it closes.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Sends a boolean flag for the chat item key and reloads item info on both outcomes, so the
     * switch is redrawn from server state.
     */
    public void setChatItemFlag(final String key, final boolean checked, CompoundButton buttonView) {
        BaseReq<Object> req = UpdateChatItemsInfoReq.ofFlag(
                getView().getChatId(),
                key,
                getView().getPeerId(),
                checked);
        req.setCancelTag(this);
        req.executeAsync(new ReqCallback<Object>() {
            @Override
            public void onFailure(String msg) {
                loadChatItemInfo();
            }

            @Override
            public void onSuccess(Object o) {
                loadChatItemInfo();
            }
        });
    }

    /**
     * disable is passed to OperReq.setNotify unchanged; on failure the switch is set back to
     * !disable.
     */
    public void setNotifyEnabled(final boolean disable, final CompoundButton buttonView) {
        BaseReq<String> req = OperReq.setNotify(getView().getChatId(), disable);
        req.setCancelTag(this);
        req.executeAsync(new ReqCallback<String>() {
            @Override
            public void onFailure(String msg) {
                buttonView.setChecked(!disable);
            }
        });
    }

}
