/*
 * Lists the group members the current user may remove, loading them page by page into adapter with
 * swipe-to-refresh and load-more. Each page answer is filtered by the caller's role from the
 * arguments, then replaces or extends the adapter's data. Selection changes in the adapter go to
 * titleMenu, which reads the chosen uids back through getAdapter and getGroupId. Arguments must
 * come from newInstance, since getGroupId and load read groupId and groupRole from them.
 */
package app.net;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorbeto.sweetdogim.feature.group.removemember.fragment.adapter.RemoveMemberAdapter;
import com.nortanex.httpclient.model.request.GroupUserListReq;
import com.nortanex.httpclient.model.response.GroupUserListResp;

import java.util.ArrayList;
import java.util.List;

/**
 * The members the user may remove, page by page: the owner sees everyone else, a manager the
 * plain members. titleMenu removes the chosen ones.
 */
public class RemoveMemberFragment extends BaseFragment implements RemoveMemberView {
    public RemoveMenuPresenter titleMenu = new RemoveMenuPresenter(this);
    public RemoveMemberAdapter adapter = new RemoveMemberAdapter();
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    /**
     * Search text sent with every page request; empty until search sets it.
     */
    public String keyword = "";
    /**
     * Last page loaded successfully; load-more asks for page + 1.
     */
    public int page = 1;

    public static RemoveMemberFragment newInstance(String groupId, int groupRole) {
        RemoveMemberFragment fragment = new RemoveMemberFragment();
        Bundle args = new Bundle();
        args.putString("groupId", groupId);
        args.putInt("groupRole", groupRole);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getGroupId() {
        return getArguments().getString("groupId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        refreshLayout = new SwipeRefreshLayout(inflater.getContext());
        recyclerView = new RecyclerView(inflater.getContext());
        refreshLayout.addView(recyclerView);
        return refreshLayout;
    }

    @Override
    public void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setSelectionListener(titleMenu::onSelectionChanged);
        // The next page comes from the stored page, which only moves after a successful load, so
        // after a failed load-more the same page is asked for again.
        adapter.setOnLoadMoreListener(() -> load(page + 1), recyclerView);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(() -> load(1));
        load(1);
    }

    public void search(String keywords) {
        keyword = keywords;
        load(1);
    }

    public void load(int page) {
        new GroupUserListReq(getGroupId(), String.valueOf(page), keyword).setCancelTag(this).executeAsync(new ApiCallback<GroupUserListResp>() {
            @Override
            public void onSuccess(GroupUserListResp resp) {
                // The page parameter shadows the field, so the qualified name is needed to store
                // it.
                RemoveMemberFragment.this.page = page;
                boolean owner = getArguments().getInt("groupRole") == 1;
                List<GroupUserListResp.GroupMember> list = new ArrayList<>();
                for (GroupUserListResp.GroupMember member : resp.list) {
                    // Drops the current user and keeps members by role: an owner (groupRole 1)
                    // sees every member whose grouprole is not 1, anyone else only grouprole 2. A
                    // full page from the server may therefore add fewer rows, or none.
                    if (member.uid != AppState.getUserId() && (owner ? member.grouprole != 1 : member.grouprole == 2)) {
                        list.add(member);
                    }
                }
                // The server's firstPage flag, not the requested number, decides whether rows
                // replace or extend the list.
                if (resp.firstPage) {
                    adapter.setNewData(list);
                } else {
                    adapter.addData(list);
                }
                if (resp.lastPage) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                hideLoading();
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                hideLoading();
            }
        });
    }

    @Override
    public int getMemberCount() {
        // Counts only the filtered rows loaded so far, not the group's size.
        return adapter.getData().size();
    }

    @Override
    public void hideLoading() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public RemoveMemberAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        titleMenu.detachView();
    }
}
