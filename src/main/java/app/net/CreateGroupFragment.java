/*
 * Shows the user's friends with a letter index bar, filters them by the search text, and sends a
 * create-group request for the ticked ones. initViews builds the adapter, turns the host's
 * title-bar text into the submit button and then fetches the friend list. When the list arrives,
 * the last keyword is applied again, so text typed before the reply still filters it. The host
 * activity must implement CreateGroupView, because the fragment casts getActivity() to it in
 * several places.
 */
package app.net;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbeto.sweetdogim.R;
import com.dorbeto.sweetdogim.feature.group.create.fragment.adapter.ExCreateGroupAdapter;
import com.nortanex.httpclient.model.request.CreateGroupReq;
import com.nortanex.httpclient.model.request.MailListReq;
import com.nortanex.httpclient.model.response.GroupInfoResp;
import com.nortanex.httpclient.model.response.MailListResp;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Picks friends, found by name, and creates a group of them; the group is named after them.
 */
public class CreateGroupFragment extends BaseFragment {
    public ExCreateGroupAdapter adapter;
    /**
     * The full list the server returned; search always filters from it, and it stays empty until
     * the list request succeeds.
     */
    public List<MailListResp.Friend> friends = new ArrayList<>();
    /**
     * The last search text, kept so the list reply can apply it again; it starts empty, which
     * shows everyone.
     */
    public String keyword = "";

    public static CreateGroupFragment newInstance() {
        return new CreateGroupFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_create_group, container, false);
    }

    @Override
    public void initViews() {
        RecyclerView recyclerView = getView().findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ExCreateGroupAdapter() {
            @Override
            public void onSelectionChanged(LinkedList<String> selectedIds) {
                // Every change in the ticked friends refreshes the count on the title-bar submit
                // text.
                showCount(selectedIds.size());
            }
        };
        adapter.bindIndexBar(getView().findViewById(R.id.catalogView), recyclerView);
        recyclerView.setAdapter(adapter);
        TextView submit = ((CreateGroupView) getActivity()).getRightTextView();
        submit.setVisibility(View.VISIBLE);
        submit.setOnClickListener(v -> create());
        showCount(0);
        // Tagging with this fragment ties the request to it for cancelling.
        new MailListReq().setCancelTag(this).executeAsync(new ApiCallback<List<MailListResp.Friend>>() {
            @Override
            public void onSuccess(List<MailListResp.Friend> data) {
                friends = data;
                search(keyword);
            }
        });
    }

    /**
     * Shows the bare confirm word when nothing is ticked, and otherwise adds the count in
     * brackets; for example, 3 ticked friends give the word followed by (3).
     */
    public void showCount(int count) {
        ((CreateGroupView) getActivity()).getRightTextView().setText(count == 0 ? "完成" : "完成(" + count + ")");
    }

    public void search(String keyword) {
        this.keyword = keyword;
        adapter.setData(MailListResp.Friend.matching(friends, keyword), keyword);
    }

    public void create() {
        // At least two friends must be ticked; with fewer, a toast asks for two and no request is
        // sent.
        if (adapter.getSelectedIds().size() < 2) {
            ToastUtil.showToast("请至少选择两位好友");
            return;
        }
        // The group name joins the ticked names with an ideographic comma, and the ids are joined
        // with plain commas; for example, ids 7 and 9 give 7,9.
        String name = TextUtils.join("、", adapter.selectedNames);
        new CreateGroupReq(name, TextUtils.join(",", adapter.getSelectedIds())).setCancelTag(this).executeAsync(new ApiCallback<GroupInfoResp.Group>() {
            @Override
            public void onSuccess(GroupInfoResp.Group group) {
                ToastUtil.showToast("创建成功");
                // On success the host activity closes, which also leaves this fragment.
                getActivity().finish();
            }
        });
    }
}
