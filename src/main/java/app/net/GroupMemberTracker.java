package app.net;

import android.view.View;

/**
 * Runs a page's actions on a group member while the page lives: after release() they are dropped.
 */
public class GroupMemberTracker {
    private boolean released;

    public void checkAndRun(String uid, String groupId, View view, Runnable action) {
        if (!released && view.isAttachedToWindow() && !StringUtils.isEmpty(uid) && !StringUtils.isEmpty(groupId)) {
            action.run();
        }
    }

    public void release() {
        released = true;
    }
}
