/*
 * Lists group members in a plain RecyclerView whose adapter and paging are driven by
 * TransferListPresenter. Tapping a row opens a confirmation, and confirming sends the hand-over
 * through the same presenter. The group id travels in the fragment arguments, and the presenter
 * reads it back through getGroupId.
 */
package app.net;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbeto.sweetdogim.feature.group.transfergroup.fragment.adapter.TransferGroupAdapter;
import com.nortanex.httpclient.model.response.GroupUserListResp;

/**
 * The members the owner can hand the group to; a tap asks to confirm, then hands it over.
 */
public class TransferGroupFragment extends BaseFragment implements BaseView {
    /**
     * Built with this at field initialisation, before any view exists, and detached again in
     * onDestroy.
     */
    public TransferListPresenter listPresenter = new TransferListPresenter(this);
    public TransferGroupAdapter adapter = new TransferGroupAdapter();

    public static TransferGroupFragment newInstance(String groupId) {
        TransferGroupFragment fragment = new TransferGroupFragment();
        Bundle args = new Bundle();
        args.putString("groupId", groupId);
        fragment.setArguments(args);
        return fragment;
    }

    public String getGroupId() {
        // Assumes the fragment came from newInstance; without arguments, getArguments() is null
        // and this throws.
        return getArguments().getString("groupId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new RecyclerView(inflater.getContext());
    }

    @Override
    public void initViews() {
        // The root view is the RecyclerView from onCreateView, so this cast holds only after
        // onCreateView has run.
        RecyclerView recyclerView = (RecyclerView) getView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setOnItemClickListener((a, view, position) -> confirm(adapter.getData().get(position)));
        adapter.setOnLoadMoreListener(listPresenter::loadMore, recyclerView);
        recyclerView.setAdapter(adapter);
        // An empty keyword loads page 1 of the whole member list.
        listPresenter.search("");
    }

    public void confirm(GroupUserListResp.GroupMember member) {
        new AlertDialog.Builder(getActivity())
                .setMessage("确定将群主转让给" + StringUtils.nullToEmpty(member.nick) + "？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> listPresenter.transfer(member.uid))
                .show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        listPresenter.detachView();
    }
}
