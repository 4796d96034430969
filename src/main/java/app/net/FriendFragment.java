/*
 * Shows the contacts tab. The binding is inflated in onCreateView, initViews wires the
 * applications row and the friend list adapter, and every onResume fetches the friends again and
 * swaps them into that adapter. The view setup must therefore have run before the first resume.
 */
package app.net;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorbeto.social.R;
import com.dorbeto.sweetdogim.feature.search.curr.friend.FriendListAdapter;
import com.dorbeto.sweetdogim.feature.user.applylist.ApplyListActivity;
import com.dorbeto.sweetdogim.feature.user.detail.UserDetailActivity;
import com.nortanex.httpclient.model.request.MailListReq;
import com.nortanex.httpclient.model.response.MailListResp;

import java.util.List;

/**
 * The contacts tab: the friend applications row and the friends, reloaded each time it shows.
 */
public class FriendFragment extends BaseFragment {
    public TioFriendFragmentBinding binding;
    public FriendListAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding stays in a field because initViews reaches the row and the list through it
        // after the view exists.
        binding = DataBindingUtil.inflate(inflater, R.layout.tio_friend_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void initViews() {
        binding.applyRow.setOnClickListener(v -> ApplyListActivity.start(v.getContext()));
        // The adapter starts with no data; onResume fills it once the request answers.
        adapter = new FriendListAdapter(null, "");
        adapter.setOnItemClickListener((a, v, position) ->
                UserDetailActivity.launch(v.getContext(), String.valueOf(adapter.getData().get(position).uid)));
        binding.friendList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.friendList.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        // Loading on every resume means that friends added or removed on another screen appear
        // when the user comes back to this tab.
        super.onResume();
        MailListReq req = new MailListReq();
        // The request is tagged with this fragment, so cancelling by that tag reaches it.
        req.setCancelTag(this);
        req.executeAsync(new ApiCallback<List<MailListResp.Friend>>() {
            @Override
            public void onSuccess(List<MailListResp.Friend> friends) {
                // The whole list is replaced, not merged, so each answer shows exactly what the
                // server returned.
                adapter.setNewData(friends);
            }
        });
    }
}
