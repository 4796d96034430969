/*
 * Lets a presenter reach the screen's activity and group id, set up its views, and reload.
 */
package app.net;

import android.app.Activity;

/**
 * A screen that lists a group's members or managers and reloads them after a change.
 */
public interface GroupMemberListener {
    Activity getActivity();

    String getGroupId();

    void initView();

    void reloadData();
}
