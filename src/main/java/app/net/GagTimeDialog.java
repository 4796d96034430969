/*
 * Lets the user choose a mute length for the given members and sends it to the server. The confirm
 * button reads the duration from the checked radio button, calls forbidUser and then reports the
 * outcome to the listener. Only a success closes the dialog.
 */
package app.net;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;

import com.dorbeto.session.R;
import com.nortanex.httpclient.model.response.ForbiddenResp;

/**
 * Asks how long the chosen members are muted, then mutes them.
 */
public class GagTimeDialog extends Dialog {
    public final GagTimeDialogBinding binding;
    /**
     * Must be set through setOnResultListener before the user confirms, because both outcomes call
     * it.
     */
    public OnDialogResultListener listener;

    public GagTimeDialog(Activity activity, String userId, String groupId, String uids) {
        super(activity);
        // The binding is built directly over the freshly inflated layout, with no binding
        // component.
        binding = new GagTimeDialogBinding(null, LayoutInflater.from(activity).inflate(R.layout.gag_time_dialog, null, false));
        setContentView(binding.getRoot());
        binding.tvConfirm.setOnClickListener(v -> {
            // The seconds value is the tag of the checked radio button, so every option in rgTime
            // must carry a string tag.
            String seconds = (String) findViewById(binding.rgTime.getCheckedRadioButtonId()).getTag();
            new ForbiddenApi().forbidUser(userId, uids, groupId, seconds, "1", new ApiCallback<ForbiddenResp>() {
                @Override
                public void onSuccess(ForbiddenResp resp) {
                    // Only success closes the dialog; on failure it stays open so another duration
                    // can be tried.
                    dismiss();
                    listener.onSuccess("禁言成功");
                }

                @Override
                public void onFailure(String msg) {
                    // The base callback's failure handling runs first, then the listener gets the
                    // message.
                    super.onFailure(msg);
                    listener.onFailure(msg);
                }
            });
        });
    }

    public void setOnResultListener(OnDialogResultListener listener) {
        this.listener = listener;
    }

    public interface OnDialogResultListener {
        void onFailure(String message);

        void onSuccess(String message);
    }
}
