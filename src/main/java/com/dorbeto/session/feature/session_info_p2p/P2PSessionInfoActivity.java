/*
 * The activity is the presenter's view. It passes its extras back through getPeerId and getChatId,
 * routes each control's tap to a presenter call, and redraws the controls when the presenter
 * reports chat info or block status. The presenter is created and told to load in onCreate, and
 * detached in onDestroy.
 */
package com.dorbeto.session.feature.session_info_p2p;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.dorbeto.session.R;
import com.dorbeto.sweetdogim.feature.session.common.adapter.viewholder.selecttextview.SelectTextEvent;
import com.google.gson.Gson;
import com.nortanex.imclient.model.body.wx.WxChatItemInfoResp;

import app.net.BaseActivity;
import app.net.BaseActivity3;
import app.net.ChatSettingsPresenter;
import app.net.ChatSettingsView;
import app.net.SelectTextBus;

/**
 * A private chat's settings (ChatSettingsPresenter): mute, screenshot notice, timed clearing (a VIP
 * privilege: mode 1), blacklist, clearing the messages and reporting the other user. The extras
 * are uid (the other user), chatLinkId and mode.
 */
public class P2PSessionInfoActivity extends BaseActivity implements ChatSettingsView {
    public ChatSettingsPresenter presenter;

    /**
     * mode is read back as an int extra with a default of 0, so a screen started without it sends
     * the clearing option to the VIP dialog.
     */
    public static void start(Context context, String uid, String chatLinkId, int mode) {
        Intent intent = new Intent(context, P2PSessionInfoActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("chatLinkId", chatLinkId);
        intent.putExtra("mode", mode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p2p_session_info);
        presenter = new ChatSettingsPresenter(this);
        // Loading starts only after the layout is set, because the callbacks below look up views
        // by id.
        presenter.loadChatSettings();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void initUI() {
        SwitchCompat msgFree = findViewById(R.id.sw_msg_free);
        // The switch has already flipped when the click arrives, so isChecked is the wanted state;
        // the switch itself is passed along too.
        msgFree.setOnClickListener(v -> presenter.setMsgFreeFlag(getPeerId(), msgFree.isChecked(), msgFree));
        SwitchCompat screenshot = findViewById(R.id.sw_screenshot);
        screenshot.setOnClickListener(v -> presenter.setChatItemFlag("screenshot", screenshot.isChecked(), screenshot));
        findViewById(R.id.ll_clear_time).setOnClickListener(v -> {
            if (getIntent().getIntExtra("mode", 0) == 1) {
                presenter.showChatItemDialog("cleartime", false, null);
            } else {
                presenter.showVipDialog();
            }
        });
        // the switch shows the server's blacklist, which onBlockStatus brings
        SwitchCompat blacklist = findViewById(R.id.sw_blacklist);
        blacklist.setOnClickListener(v -> {
            // The click has already flipped the switch, so it is flipped back and the new state is
            // only requested. Example: unchecked, a tap makes it checked, this line makes it
            // unchecked again, and onBlacklistToggle(true) asks to block.
            blacklist.setChecked(!blacklist.isChecked());
            presenter.onBlacklistToggle(!blacklist.isChecked());
        });
        findViewById(R.id.tv_clear_record).setOnClickListener(v -> presenter.showClearRecordDialog());
        findViewById(R.id.tv_report).setOnClickListener(v -> presenter.showReportDialog());
    }

    @Override
    public String getPeerId() {
        // The other user's id from the uid extra, or null if the screen was started without it.
        return getIntent().getStringExtra("uid");
    }

    @Override
    public String getChatId() {
        return getIntent().getStringExtra("chatLinkId");
    }

    @Override
    public BaseActivity3 getActivity() {
        // This activity is also a BaseActivity3, so it serves as the presenter's host activity.
        return this;
    }

    /** Shows the chat's settings, and has the chat's authority cards show them too. */
    @Override
    public void onChatItemInfo(WxChatItemInfoResp.DataBean info) {
        ((TextView) findViewById(R.id.tv_title)).setText(info.name);
        ((SwitchCompat) findViewById(R.id.sw_msg_free)).setChecked(info.msgfreeflag == 1);
        ((SwitchCompat) findViewById(R.id.sw_screenshot)).setChecked(info.screenshot == 1);
        ((TextView) findViewById(R.id.tv_clear_time)).setText(info.cleartime > 0 ? info.cleartime + "天" : "关闭");
        // The info goes out as JSON, made by a new Gson, under the event name
        // authorityCardRefresh. The clearing time above reads N天 (N days), for example 7天, or 关闭
        // (off) when it is zero or less.
        SelectTextBus.Companion.getInstance().post(new SelectTextEvent("authorityCardRefresh", new Gson().toJson(info)));
    }

    /**
     * Only the string "1" checks the switch; any other value, null included, unchecks it.
     */
    @Override
    public void onBlockStatus(String result, String peerId) {
        ((SwitchCompat) findViewById(R.id.sw_blacklist)).setChecked("1".equals(result));
    }
}
