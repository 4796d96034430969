/*
 * What a record screen exposes to its presenter: the host activity, session type, group and user
 * ids, the activity to return to, the actions it offers, and initViews to draw the record its
 * extras name.
 */
package app.net;

import android.app.Activity;

import com.dorbeto.sweetdogim.feature.session.common.action.model.base.BaseAction;
import com.dorbeto.sweetdogim.feature.session.common.model.SessionType;

import java.util.ArrayList;

/**
 * A chat record screen: one member's messages in a group, or a merge-forwarded record.
 */
public interface RecordSessionView extends BaseView {
    BaseActivity3 getActivity();

    SessionType getSessionType();

    String getGroupId();

    String getUid();

    Class<? extends Activity> getBackToClass();

    ArrayList<BaseAction> getActions();

    /** Shows the record the screen's extras name. */
    void initViews();
}
