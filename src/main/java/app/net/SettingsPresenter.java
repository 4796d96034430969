/*
 * Loads the current user, sets five privacy switches from the user's flags, then attaches
 * listeners that send each change to the model. When the server refuses a change, a toast shows
 * its message and undo flips the switch back. All listeners share the undoing flag, so the flip
 * that undo makes is not itself sent.
 */
package app.net;

import android.widget.CompoundButton;

import com.dorbeto.sweetdogim.feature.settings.SettingsActivity;
import com.nortanex.httpclient.model.response.UpdateResp;
import com.nortanex.httpclient.model.response.UserCurrResp;

/**
 * The privacy switches: each shows the user's setting and sends a change to the server; a change
 * the server refuses is turned back.
 */
public class SettingsPresenter extends BasePresenter<ServerApiClient, SettingsView> {
    private boolean undoing;

    public SettingsPresenter(SettingsView view) {
        super(new ServerApiClient(), view);
    }

    public void init() {
        getModel().fetchCurrentUser(new BaseModel.SimpleApiCallback<UserCurrResp>() {
            @Override
            public void onSuccess(UserCurrResp user) {
                if (getView() != null) {
                    bind(getView().getViewHolder(), user);
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showToastIfNotEmpty(msg);
            }
        });
    }

    private void bind(SettingsActivity.ViewHolder holder, UserCurrResp user) {
        // The switches are set before the listeners are attached, so setting them from the
        // server's values sends no changes back.
        holder.validationSwitch.setChecked(user.fdvalidtype == 1);
        holder.searchSwitch.setChecked(user.searchflag == 1);
        holder.addFriendSwitch.setChecked(user.addFriendFlag == 1);
        holder.chatSwitch.setChecked(user.chatFlag == 1);
        holder.messageSwitch.setChecked(user.messageFlag == 1);
        holder.validationSwitch.setOnCheckedChangeListener((b, on) -> {
            if (!undoing) getModel().updateValidation(on, undoOnError(b, on));
        });
        holder.searchSwitch.setOnCheckedChangeListener((b, on) -> {
            // This flag is sent inverted: turning the switch on sends false.
            if (!undoing) getModel().updateSearchFlag(!on, undoOnError(b, on));
        });
        holder.addFriendSwitch.setOnCheckedChangeListener((b, on) -> {
            if (!undoing) getModel().updateAddFriendPolicy(on, undoOnFailure(b, on));
        });
        holder.chatSwitch.setOnCheckedChangeListener((b, on) -> {
            if (!undoing) getModel().updateChatPolicy(on, undoOnFailure(b, on));
        });
        holder.messageSwitch.setOnCheckedChangeListener((b, on) -> {
            if (!undoing) getModel().updateMessagePolicy(on, undoOnFailure(b, on));
        });
    }

    /**
     * Uses the model's own callback type for the validation and search switches; only an error
     * undoes the change.
     */
    private BaseModel.SimpleApiCallback<String> undoOnError(CompoundButton button, boolean on) {
        return new BaseModel.SimpleApiCallback<String>() {
            @Override
            public void onError(String msg) {
                ToastUtil.showToastIfNotEmpty(msg);
                undo(button, on);
            }
        };
    }

    /**
     * Used for the other three switches; only onFailure undoes the change, and a success needs no
     * action.
     */
    private BaseRespCallback<UpdateResp> undoOnFailure(CompoundButton button, boolean on) {
        return new BaseRespCallback<UpdateResp>() {
            @Override
            public void onSuccess(UpdateResp resp) {
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showToastIfNotEmpty(msg);
                undo(button, on);
            }
        };
    }

    /** Turns the switch back without sending that as a change. */
    private void undo(CompoundButton button, boolean on) {
        // Example: the user turns chat on and the server refuses. setChecked(false) fires the
        // listener while undoing is true, so nothing is sent, and the flag is cleared straight
        // after.
        undoing = true;
        button.setChecked(!on);
        undoing = false;
    }
}
