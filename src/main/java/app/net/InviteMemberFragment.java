/*
 * Hosts the invite list. The fragment's whole view is a RecyclerView, and initViews gives it a
 * linear layout and the adapter before asking the presenter to load. The presenter reaches back
 * into this fragment for the group id and the adapter. The adapter reports selection changes to
 * the presenter, which updates the invite button.
 */
package app.net;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbeto.sweetdogim.feature.group.invitemember.fragment.adapter.InviteMemberAdapter;

/**
 * The list of friends who can be invited into a group; presenter loads, searches and invites.
 */
public class InviteMemberFragment extends BaseFragment implements BaseView {
    /**
     * Created with the fragment, so it exists before any view does.
     */
    public InviteListPresenter presenter = new InviteListPresenter(this);
    public InviteMemberAdapter adapter;

    public static InviteMemberFragment newInstance(String groupId) {
        InviteMemberFragment fragment = new InviteMemberFragment();
        Bundle args = new Bundle();
        args.putString("groupId", groupId);
        fragment.setArguments(args);
        return fragment;
    }

    public String getGroupId() {
        // Needs the arguments set by newInstance; a fragment built another way has none.
        return getArguments().getString("groupId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new RecyclerView(inflater.getContext());
    }

    @Override
    public void initViews() {
        RecyclerView recyclerView = (RecyclerView) getView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter must exist before load, because the load's reply writes into it through
        // search.
        adapter = new InviteMemberAdapter();
        adapter.setOnSelectionChangedListener(presenter::onSelectionChanged);
        recyclerView.setAdapter(adapter);
        presenter.load();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
