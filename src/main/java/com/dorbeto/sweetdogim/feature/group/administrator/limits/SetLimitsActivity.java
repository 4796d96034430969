/*
 * Lets a group administrator view and change eight on/off group permissions. onCreate creates a
 * SetLimitsPresenter and calls its init; showGroupInfo copies the permission flags of a group
 * response into the observable fields and sets each switch to match. Each switch's change listener
 * writes its new state back into its field, and the presenter reads the current choices through
 * the Boolean getters of SetLimitsView. Both the system back key and the title bar back arrow hand
 * control to presenter.onBack instead of closing the screen directly.
 */
package com.dorbeto.sweetdogim.feature.group.administrator.limits;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.ObservableField;

import com.nortanex.httpclient.model.response.GroupInfoResp;

import app.net.SetLimitsActivityBinding;
import app.net.ViewClickUtils;
import app.net.SetLimitsView;
import app.net.BaseBindingActivity;
import app.net.SetLimitsPresenter;
import app.net.BaseActivity;

public class SetLimitsActivity extends BaseBindingActivity<SetLimitsActivityBinding> implements SetLimitsView {
    /**
     * One observable per switch, holding the state the presenter reads; all start false, so a
     * getter returns false until showGroupInfo runs or the user flips a switch.
     */
    public final ObservableField<Boolean> inviteEnabled = new ObservableField<>(false);
    public final ObservableField<Boolean> addFriendEnabled = new ObservableField<>(false);
    public final ObservableField<Boolean> chatEnabled = new ObservableField<>(false);
    public final ObservableField<Boolean> modifyInfoEnabled = new ObservableField<>(false);
    public final ObservableField<Boolean> pinEnabled = new ObservableField<>(false);
    public final ObservableField<Boolean> kickEnabled = new ObservableField<>(false);
    public final ObservableField<Boolean> muteEnabled = new ObservableField<>(false);
    public final ObservableField<Boolean> historyEnabled = new ObservableField<>(false);
    public SetLimitsPresenter presenter;

    /**
     * Launches the screen with the user and group ids as extras; getGroupId later reads the group
     * id back from this same intent.
     */
    public static void start(Context context, String userId, String groupId) {
        Intent intent = new Intent(context, SetLimitsActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes this activity to the layout's binding, so layout expressions can refer to its
        // public fields.
        binding.setActivity(this);

        presenter = new SetLimitsPresenter(this);
        presenter.init();
    }

    @Override
    public int getLayoutId() {
        // layout resource id
        return 2131558719;
    }

    @Override
    public void initListeners() {
        binding.titleBar.getIvBack().setOnClickListener(this::onBackClick);
        // Each switch listener only mirrors the checked state into its field; the listeners
        // themselves send nothing, the presenter reads the values through the getters.
        binding.inviteSwitch.setOnCheckedChangeListener(this::onInviteChecked);
        binding.addFriendSwitch.setOnCheckedChangeListener(this::onAddFriendChecked);
        binding.chatSwitch.setOnCheckedChangeListener(this::onChatChecked);
        binding.modifyInfoSwitch.setOnCheckedChangeListener(this::onModifyInfoChecked);
        binding.pinSwitch.setOnCheckedChangeListener(this::onPinChecked);
        binding.kickSwitch.setOnCheckedChangeListener(this::onKickChecked);
        binding.muteSwitch.setOnCheckedChangeListener(this::onMuteChecked);
        binding.historySwitch.setOnCheckedChangeListener(this::onHistoryChecked);
    }

    /*
     * method
     * */

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key and returns true so the default handling, which would finish the
        // activity, does not run; presenter.onBack decides what happens. Other keys fall through
        // to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            presenter.onBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /*
     * click handler
     * */

    private void onBackClick(View view) {
        // Taps that ViewClickUtils.isValidClick rejects are dropped, so they never reach
        // presenter.onBack.
        if (!ViewClickUtils.isValidClick(view)) {
            return;
        }
        presenter.onBack();
    }

    private void onInviteChecked(CompoundButton buttonView, boolean isChecked) {
        inviteEnabled.set(isChecked);
    }

    private void onAddFriendChecked(CompoundButton buttonView, boolean isChecked) {
        addFriendEnabled.set(isChecked);
    }

    private void onChatChecked(CompoundButton buttonView, boolean isChecked) {
        chatEnabled.set(isChecked);
    }

    private void onModifyInfoChecked(CompoundButton buttonView, boolean isChecked) {
        modifyInfoEnabled.set(isChecked);
    }

    private void onPinChecked(CompoundButton buttonView, boolean isChecked) {
        pinEnabled.set(isChecked);
    }

    private void onKickChecked(CompoundButton buttonView, boolean isChecked) {
        kickEnabled.set(isChecked);
    }

    private void onMuteChecked(CompoundButton buttonView, boolean isChecked) {
        muteEnabled.set(isChecked);
    }

    private void onHistoryChecked(CompoundButton buttonView, boolean isChecked) {
        historyEnabled.set(isChecked);
    }

    @Override
    public BaseActivity getActivity() {
        return this;
    }

    @Override
    public String getGroupId() {
        // Returns null if the screen was started without a groupId extra.
        return getIntent().getStringExtra("groupId");
    }

    @Override
    public Boolean getInviteEnabled() {
        // Returns the boxed value of the field, which is false by default rather than null; the
        // other seven getters behave the same way.
        return inviteEnabled.get();
    }

    @Override
    public Boolean getAddFriendEnabled() {
        return addFriendEnabled.get();
    }

    @Override
    public Boolean getChatEnabled() {
        return chatEnabled.get();
    }

    @Override
    public Boolean getModifyInfoEnabled() {
        return modifyInfoEnabled.get();
    }

    @Override
    public Boolean getPinEnabled() {
        return pinEnabled.get();
    }

    @Override
    public Boolean getKickEnabled() {
        return kickEnabled.get();
    }

    @Override
    public Boolean getMuteEnabled() {
        return muteEnabled.get();
    }

    @Override
    public Boolean getHistoryEnabled() {
        return historyEnabled.get();
    }

    @Override
    public void showGroupInfo(GroupInfoResp resp) {
        // Each permission is on only when its flag equals 1; 0 or any other value leaves it off.
        // The field is set first and the switch is then checked from it; if the switch changes,
        // its listener writes the same value to the field again, so field and switch stay in step.
        inviteEnabled.set(resp.power.outgomember == 1);
        binding.inviteSwitch.setChecked(inviteEnabled.get());

        addFriendEnabled.set(resp.power.inactivemenbers == 1);
        binding.addFriendSwitch.setChecked(addFriendEnabled.get());

        chatEnabled.set(resp.power.screenshotpenalty == 1);
        binding.chatSwitch.setChecked(chatEnabled.get());

        modifyInfoEnabled.set(resp.power.customavatar == 1);
        binding.modifyInfoSwitch.setChecked(modifyInfoEnabled.get());

        pinEnabled.set(resp.power.timedmessages == 1);
        binding.pinSwitch.setChecked(pinEnabled.get());

        kickEnabled.set(resp.power.removemembers == 1);
        binding.kickSwitch.setChecked(kickEnabled.get());

        muteEnabled.set(resp.power.prohibitionmenber == 1);
        binding.muteSwitch.setChecked(muteEnabled.get());

        historyEnabled.set(resp.power.cleanmessage == 1);
        binding.historySwitch.setChecked(historyEnabled.get());
    }
}
