/*
 * Shared by the info screen and its page so that one presenter can drive both. The no-op and null
 * defaults let each side implement only the callbacks it receives, and the session id is derived
 * from the group id.
 */
package app.net;

import com.nortanex.httpclient.model.response.GroupInfoResp;
import com.nortanex.httpclient.model.response.GroupUserListResp;
import com.nortanex.httpclient.model.response.UserCurrResp;

/**
 * The group info screen (it hosts the page and knows the chat whose background it edits) and
 * its page (it shows what the presenter loads); each implements what it does.
 */
public interface GroupInfoView extends BaseView {
    String getGroupId();

    BaseActivity3 getBaseActivity();

    /**
     * Null unless the screen was opened to edit a chat's background.
     */
    default String getEditBackgroundId() {
        return null;
    }

    default String getUid() {
        return null;
    }

    default String getSessionId() {
        // The group session id is the group id with a leading minus, so group "42" gives "-42".
        return "-" + getGroupId();
    }

    /**
     * Called with each group load; the default does nothing.
     */
    default void initTitleBar(GroupInfoResp info) {
    }

    default void showGroupInfo(GroupInfoResp info) {
    }

    default void showCurrUser(UserCurrResp user) {
    }

    default void showMemberInfo(GroupUserListResp.GroupMember member) {
    }
}
