/*
 * Gives SetAdministratorPresenter the manager list, an error message and the loading sign, on top
 * of the calls GroupMemberListener already declares.
 */
package app.net;

import android.view.View;

import com.nortanex.httpclient.model.response.ManagerListResp;

/**
 * The managers screen: the list, its loading sign and what went wrong.
 */
public interface SetAdministratorView extends BaseView, GroupMemberListener {
    void showManagerList(ManagerListResp resp);

    void showError(String message);

    View getLoadingView();
}
