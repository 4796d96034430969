/*
 * Fills the @ picker list from a member search result, handing the keyword to AtAdapter's
 * setDataWithHighlight along with the result.
 */
package app.net;

import androidx.recyclerview.widget.RecyclerView;

import com.dorbeto.sweetdogim.feature.group.at.AtAdapter;
import com.nortanex.httpclient.model.response.AtGroupUserListResp;

/**
 * The @ picker's list: the members found, the search text picked out in their names.
 */
public class AtUserListAdapter extends AtAdapter {
    public AtUserListAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    public void setUsers(AtGroupUserListResp resp, String keyword) {
        setDataWithHighlight(resp, keyword);
    }
}
