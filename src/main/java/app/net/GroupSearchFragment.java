/*
 * Filters the user's groups by name on the client. initViews builds a bare RecyclerView list and
 * fetches all groups once; search then filters that cached list without another request. Text
 * typed before the fetch returns is kept in keyword and applied when the groups arrive. A tap
 * calls pickGroup on the host activity, which must implement GroupCardView.
 */
package app.net;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbeto.sweetdogim.feature.group.card.fragment.adapter.ExSelectGroupAdapter;
import com.nortanex.httpclient.model.request.GroupListReq;
import com.nortanex.httpclient.model.response.MailListResp;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's groups, found by name; a tap hands the group back to the picker screen.
 */
public class GroupSearchFragment extends BaseFragment {
    public ExSelectGroupAdapter adapter;
    /**
     * The whole fetched list; it stays empty until the request succeeds, so searches made earlier
     * show nothing.
     */
    public List<MailListResp.Group> groups = new ArrayList<>();
    public String keyword = "";

    public static GroupSearchFragment newInstance() {
        return new GroupSearchFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new RecyclerView(inflater.getContext());
    }

    @Override
    public void initViews() {
        // getView() is the RecyclerView returned by onCreateView.
        RecyclerView recyclerView = (RecyclerView) getView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The cast in onGroupClick throws ClassCastException if the host activity does not
        // implement GroupCardView.
        adapter = new ExSelectGroupAdapter() {
            @Override
            public void onGroupClick(MailListResp.Group group) {
                ((GroupCardView) getActivity()).pickGroup(String.valueOf(group.id));
            }
        };
        recyclerView.setAdapter(adapter);
        new GroupListReq().setCancelTag(this).executeAsync(new ApiCallback<List<MailListResp.Group>>() {
            @Override
            public void onSuccess(List<MailListResp.Group> data) {
                groups = data;
                // Re-applies the last keyword, so the list matches whatever is typed when the data
                // arrives.
                search(keyword);
            }
        });
    }

    public void search(String keyword) {
        this.keyword = keyword;
        List<MailListResp.Group> shown = new ArrayList<>();
        for (MailListResp.Group group : groups) {
            // Case-sensitive substring match. A null name becomes empty, which contains only the
            // empty keyword, and an empty keyword matches every group.
            if (StringUtils.nullToEmpty(group.name).contains(keyword)) {
                shown.add(group);
            }
        }
        // Needs initViews to have created the adapter first.
        adapter.setData(shown, keyword);
    }
}
