/*
 * Guards a page's actions on a member. checkAndRun runs its action only while the tracker is not
 * released, the view is attached and both ids are non-empty. setInvite reverts the switch on
 * failure unless release has happened. release is one-way: nothing clears the flag again.
 */
package app.net;

import android.view.View;
import android.widget.CompoundButton;

import com.nortanex.httpclient.model.request.UpdateGroupReq;

/**
 * Runs a page's actions on a group member while the page lives: after release() they are dropped.
 */
public class GroupMemberTracker {
    private boolean released;

    public void checkAndRun(String uid, String groupId, View view, Runnable action) {
        // If any condition fails, the action is skipped silently and the caller is not told.
        if (!released && view.isAttachedToWindow() && !StringUtils.isEmpty(uid) && !StringUtils.isEmpty(groupId)) {
            action.run();
        }
    }

    /** Lets the group's members invite others, or not; the switch flips back when refused. */
    public void setInvite(String groupId, CompoundButton button, boolean checked) {
        new UpdateGroupReq(groupId, "inviteflag", checked ? "1" : "2").setCancelTag(this).executeAsync(new ApiCallback<String>() {
            @Override
            public void onSuccess(String msg) {
            }

            @Override
            public void onFailure(String msg) {
                // After release a failure is dropped entirely, so the switch is not reverted and
                // the message is not passed on.
                if (!released) {
                    super.onFailure(msg);
                    button.setChecked(!checked);
                }
            }
        });
    }

    public void release() {
        released = true;
    }
}
