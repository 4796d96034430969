/*
 * Lets helpers such as MemberListHelper fill the grid through getMemberAdapter without depending
 * on a concrete screen.
 */
package app.net;

import com.dorbeto.sweetdogim.feature.group.info.fragment.adapter.MemberListAdapter;

/**
 * What shows a group's member grid: its adapter, and the screen its cells open others from.
 */
public interface MemberListHost {
    MemberListAdapter getMemberAdapter();

    BaseActivity3 getBaseActivity();
}
