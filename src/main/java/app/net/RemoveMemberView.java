/*
 * Declares what a remove-member screen offers to its logic: member count, host activity, group id,
 * hiding the loading state and its RemoveMemberAdapter.
 */
package app.net;

import android.app.Activity;

import com.dorbeto.sweetdogim.feature.group.removemember.fragment.adapter.RemoveMemberAdapter;

public interface RemoveMemberView extends BaseView {
    int getMemberCount();

    Activity getActivity();

    String getGroupId();

    void hideLoading();

    RemoveMemberAdapter getAdapter();
}
