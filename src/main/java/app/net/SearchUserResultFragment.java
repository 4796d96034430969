/*
 * Lists the server's search matches in a RecyclerView built in code. The adapter's row actions
 * open a profile, ask to add a user or ask to join a group. The presenter feeds the list through
 * setSearchData, which needs onCreateView to have run first, because the adapter is created there.
 */
package app.net;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbeto.sweetdogim.feature.search.user.fragment.adapter.SearchUserListAdapter;
import com.dorbeto.sweetdogim.feature.user.detail.UserDetailActivity;
import com.nortanex.httpclient.model.request.FriendApplyReq;
import com.nortanex.httpclient.model.request.SearchJoinGroupReq;
import com.nortanex.httpclient.model.response.FriendApplyResp;
import com.nortanex.httpclient.model.response.UserSearchResp;

import java.util.List;

/**
 * The server's search results: a user row opens the profile and its button asks to add the user;
 * a group row's button asks to join the group.
 */
public class SearchUserResultFragment extends BaseFragment {
    public SearchUserListAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        adapter = new SearchUserListAdapter(recyclerView, getActivity()) {
            @Override
            public void onUserClick(UserSearchResp.ListBean bean) {
                // The result holds the id as a number; the profile screen takes it as a String.
                UserDetailActivity.launchFromSearch(getActivity(), String.valueOf(bean.id));
            }

            @Override
            public void onAddFriendClick(@NonNull UserSearchResp.ListBean bean, View view) {
                // Disabled before sending, so the same row's button cannot send a second request.
                view.setEnabled(false);
                // Sends an empty greeting; a friendflag of 1 in the answer means the user became a
                // friend at once.
                new FriendApplyReq(String.valueOf(bean.id), "").executeAsync(new ApiCallback<FriendApplyResp>() {
                    @Override
                    public void onSuccess(FriendApplyResp resp) {
                        ToastUtil.showToast(resp.friendflag == 1 ? "已添加为好友" : "已发送好友申请");
                    }
                });
            }

            @Override
            public void onJoinGroupClick(@NonNull UserSearchResp.ListBean bean, View view) {
                view.setEnabled(false);
                // The join request names the logged-in user from AppState and the group's id, and
                // the server's message is shown as it comes.
                new SearchJoinGroupReq(String.valueOf(AppState.getUserId()), String.valueOf(bean.id)).executeAsync(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String msg) {
                        ToastUtil.showToast(msg);
                    }
                });
            }
        };
        return recyclerView;
    }

    public void setSearchData(List<UserSearchResp.ListBean> list, String keyword, boolean groupMode) {
        adapter.setSearchData(list, keyword, groupMode);
    }
}
