/*
 * newInstance stores the user id, group id, chat link type and apply record in the arguments.
 * initViews shows the apply's nick and greeting at once, then loads the avatar and replaces the
 * nick from a user-info request. Agreeing sends a deal request with the user id and the apply's
 * id, with the button disabled while it runs. On success the hosting UserDetailActivity loads the
 * user again.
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
import com.dorbeto.sweetdogim.feature.user.detail.model.NonFriendApply;
import com.nortanex.httpclient.model.request.DealApplyReq;
import com.nortanex.httpclient.model.request.UserInfoReq;
import com.nortanex.httpclient.model.response.DealApplyResp;
import com.nortanex.httpclient.model.response.UserInfoResp;

/**
 * A user who asked to be a friend: the greeting, and agreeing to it, after which the profile
 * reloads as a friend's.
 */
public class NonFriendUserFragment extends BaseFragment {
    public FragmentNonFriendApplyBinding binding;

    public static BaseFragment newInstance(String uid, String groupId, int chatLinkType, NonFriendApply apply) {
        NonFriendUserFragment fragment = new NonFriendUserFragment();
        Bundle args = new Bundle();
        args.putString("userId", uid);
        args.putString("groupId", groupId);
        args.putInt("chatLinkType", chatLinkType);
        args.putSerializable("apply", apply);
        fragment.setArguments(args);
        return fragment;
    }

    public NonFriendApply getApply() {
        // Reads the argument on each call; a fragment made without newInstance has no arguments
        // and throws NullPointerException here.
        return (NonFriendApply) getArguments().getSerializable("apply");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_non_friend_apply, container, false);
        return binding.getRoot();
    }

    @Override
    public void initViews() {
        String uid = getArguments().getString("userId");
        // The apply's nick shows first and is overwritten when the user-info reply arrives.
        binding.nickText.setText(StringUtils.nullToEmpty(getApply().nick));
        binding.greetText.setText(StringUtils.nullToEmpty(getApply().greet));
        binding.agreeButton.setOnClickListener(v -> agree(uid));
        UserInfoReq req = new UserInfoReq(uid);
        req.setCancelTag(this);
        req.executeAsync(new ApiCallback<UserInfoResp>() {
            @Override
            public void onSuccess(UserInfoResp resp) {
                binding.avatarView.loadUrl(resp.avatar);
                binding.nickText.setText(StringUtils.nullToEmpty(resp.nick));
            }
        });
    }

    private void agree(String uid) {
        // Disabled before sending so a second tap cannot start a second request while this one
        // runs; onFinish enables it again.
        binding.agreeButton.setEnabled(false);
        DealApplyReq req = new DealApplyReq(uid, getApply().id);
        req.setCancelTag(this);
        req.executeAsync(new ApiCallback<DealApplyResp>() {
            // The cast assumes the fragment sits in UserDetailActivity; any other host throws
            // ClassCastException here.
            @Override
            public void onSuccess(DealApplyResp resp) {
                ((UserDetailActivity) getActivity()).loadUser();
            }

            @Override
            public void onFinish() {
                binding.agreeButton.setEnabled(true);
            }
        });
    }
}
