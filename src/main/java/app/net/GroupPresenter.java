/*
 * Wires the user's group list. setRefreshView makes pull-to-refresh call loadData. setRecyclerView
 * creates the adapter and opens a group's chat on tap. loadData fills the adapter and stops the
 * spinner. Both setters must run before loadData's reply arrives, because its callbacks use
 * refreshView and adapter without null checks.
 */
package app.net;

import androidx.recyclerview.widget.RecyclerView;

import com.dorbeto.sweetdogim.feature.home.group.adapter.GroupAdapter;
import com.dorbeto.sweetdogim.feature.session.group.GroupSessionActivity;
import com.dorbeto.sweetdogim.widget.TioRefreshView;
import com.nortanex.httpclient.model.request.GroupListReq;
import com.nortanex.httpclient.model.response.MailListResp;

import java.util.List;

/**
 * Loads the groups the user is in; a tap opens the group's chat.
 */
public class GroupPresenter extends BasePresenter<Object, GroupView> {
    public TioRefreshView refreshView;
    public GroupAdapter adapter;

    public GroupPresenter(GroupView view) {
        super(null, view);
    }

    public void setRefreshView(TioRefreshView refreshView) {
        this.refreshView = refreshView;
        // Every pull reloads the whole list; there is no paging.
        refreshView.setOnRefreshListener(this::loadData);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        adapter = new GroupAdapter(recyclerView);
        // The tapped row's id is read from the adapter's data at click time, so it follows the
        // latest setNewData.
        adapter.setOnItemClickListener((a, view, position) ->
                GroupSessionActivity.startByGroupId(getView().getBaseActivity(), String.valueOf(adapter.getData().get(position).id)));
    }

    public void loadData() {
        new GroupListReq().setCancelTag(this).executeAsync(new ApiCallback<List<MailListResp.Group>>() {
            @Override
            public void onSuccess(List<MailListResp.Group> groups) {
                refreshView.setRefreshing(false);
                adapter.setNewData(groups);
                // The count shown is the size of this reply.
                adapter.setGroupCount(groups.size());
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                // Only the spinner is stopped; the previous list stays on screen.
                refreshView.setRefreshing(false);
            }
        });
    }
}
