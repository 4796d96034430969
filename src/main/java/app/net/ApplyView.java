/*
 * Lists what the applications presenter may ask of its screen: set up the title bar and list, show
 * the fetched list, and update a row by position once its application is answered or refused.
 */
package app.net;

import android.app.Activity;

import com.nortanex.httpclient.model.response.ApplyListResp;
import com.nortanex.httpclient.model.response.DealApplyResp;

/**
 * The applications screen, as FriendApplyPresenter sees it.
 */
public interface ApplyView extends BaseView {
    Activity getActivity();

    void initTitleBar();

    void initRecyclerView();

    void showApplyList(ApplyListResp resp);

    void onApplyDealt(DealApplyResp resp, int position);

    void onApplyRefused(int position);
}
