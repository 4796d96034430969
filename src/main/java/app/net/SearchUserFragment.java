/*
 * Shows the profile of the user whose id comes in the arguments and sends a friend request with
 * the typed greeting. newInstance packs the arguments. initViews reads the user id, wires the add
 * button and loads the profile, and apply sends the request. The add button is off while a request
 * is in flight.
 */
package app.net;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.dorbeto.social.R;
import com.dorbeto.sweetdogim.feature.user.detail.UserDetailActivity;
import com.nortanex.httpclient.model.request.FriendApplyReq;
import com.nortanex.httpclient.model.request.UserInfoReq;
import com.nortanex.httpclient.model.response.FriendApplyResp;
import com.nortanex.httpclient.model.response.UserInfoResp;

/**
 * A user who is not a friend: their profile and asking to add them, with a greeting.
 */
public class SearchUserFragment extends BaseFragment {
    public TioAddFriendFragmentBinding binding;

    /**
     * initViews reads the arguments back under these same keys.
     */
    public static BaseFragment newInstance(String uid, String groupId, int chatLinkType, String source) {
        SearchUserFragment fragment = new SearchUserFragment();
        Bundle args = new Bundle();
        args.putString("userId", uid);
        args.putString("groupId", groupId);
        args.putInt("chatLinkType", chatLinkType);
        args.putString("source", source);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.tio_add_friend_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void initViews() {
        // The add button sends the id captured here, so the request always names the user whose
        // profile is shown.
        String uid = getArguments().getString("userId");
        binding.addButton.setOnClickListener(v -> apply(uid));
        UserInfoReq req = new UserInfoReq(uid);
        req.setCancelTag(this);
        req.executeAsync(new ApiCallback<UserInfoResp>() {
            @Override
            public void onSuccess(UserInfoResp resp) {
                binding.avatarView.loadUrl(resp.avatar);
                binding.nickText.setText(StringUtils.nullToEmpty(resp.nick));
                // A hideIm of 1 blanks the IM number line instead of showing it.
                binding.imNoText.setText(resp.hideIm == 1 ? "" : "IM号: " + resp.imNo);
            }
        });
    }

    /** Friends at once when the user takes friends without asking, else the request waits for them. */
    private void apply(String uid) {
        // Stays off until onFinish, so a second tap cannot send a duplicate request while one is
        // pending.
        binding.addButton.setEnabled(false);
        FriendApplyReq req = new FriendApplyReq(uid, binding.greetInput.getText().toString());
        req.setCancelTag(this);
        req.executeAsync(new ApiCallback<FriendApplyResp>() {
            @Override
            public void onSuccess(FriendApplyResp resp) {
                // Reloading through the activity needs this fragment to sit in a
                // UserDetailActivity; any other host fails the cast.
                if (resp.friendflag == 1) {
                    ((UserDetailActivity) getActivity()).loadUser();
                } else {
                    ToastUtil.showToast("已发送好友申请");
                }
            }

            @Override
            public void onFinish() {
                // Runs after success or failure alike, so the button always comes back.
                binding.addButton.setEnabled(true);
            }
        });
    }
}
