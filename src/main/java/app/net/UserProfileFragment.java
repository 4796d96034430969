/*
 * Shows a user's profile. newInstance stores the user id, group id and business role in the
 * arguments, and the getters read them back. onCreateView inflates a data-binding layout, and
 * initViews blanks every field and wires the click handlers. The presenter created in
 * onActivityCreated reloads the data on each onStart and pushes it back through bindUserInfo. The
 * last bound response is kept in userInfo for the chat button.
 */
package app.net;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.dorbeto.sweetdogim.feature.session.p2p.P2PSessionActivity;
import com.nortanex.httpclient.model.response.UserInfoResp;

import java.util.Locale;

/**
 * 用户详情。
 */
public class UserProfileFragment extends BaseFragment implements UserProfileView {
    public UserInfoBinding binding;
    public UserProfilePresenter presenter;

    public int getBizRole() {
        // Returns -1 when no role was stored, which hides the group-entry row in bindUserInfo.
        return getArguments().getInt("bizrole", -1);
    }

    @NonNull
    @Override
    public String getUid() {
        return getArguments().getString("userId");
    }

    @NonNull
    @Override
    public String getGroupId() {
        return getArguments().getString("groupId");
    }

    public ObservableField<UserInfoResp> userInfo = new ObservableField<>();

    public static BaseFragment newInstance(@NonNull String userId, @NonNull String groupId, @NonNull int bizRole) {
        UserProfileFragment fragment = new UserProfileFragment();
        Bundle args = new Bundle();
        args.putString("userId", userId);
        args.putString("groupId", groupId);
        args.putInt("bizrole", bizRole);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, 2131558777, container, false);
        return binding.getRoot();
    }

    @Override
    public void initViews() {
        // Exposes this fragment, including userInfo, to the layout's binding expressions.
        binding.setViewModel(this);
        // Fields start empty and are filled when bindUserInfo receives data.
        binding.avatarView.loadUrl(null);
        binding.displayNameText.setText("");
        binding.remarkText.setText("");
        binding.remarkText.setOnClickListener(this::onRemarkEdit);
        binding.nickText.setText("");
        binding.imNoText.setText("");
        binding.imNoText.setOnClickListener(this::copyImNo);
        binding.regionText.setText("");
        binding.signContainer.setVisibility(View.GONE);
        binding.signText.setText("");
        binding.moreButton.setOnClickListener(this::onMoreClick);
        binding.chatButton.setOnClickListener(this::onChatClick);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created here because the framework runs this before onStart, which needs the presenter
        // for refresh; onDestroyView detaches it.
        presenter = new UserProfilePresenter(this);
        presenter.init();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back to the screen reloads the profile.
        presenter.refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public void bindUserInfo(UserInfoResp userInfo) {
        this.userInfo.set(userInfo);

        // avatar
        binding.avatarView.loadUrl(userInfo.avatar);
        AvatarLoader.getInstance().load(binding.avatarView, userInfo.avatar);

        // nick + remarkName
        String nick = StringUtils.nullToEmpty(userInfo.nick);
        // The remark takes priority over the nickname: a remark of "Bob" with a nick of "Robert"
        // shows "Bob", and an empty remark shows "Robert".
        String showedNick = !TextUtils.isEmpty(userInfo.remarkname) ? userInfo.remarkname : nick;
        binding.displayNameText.setText(showedNick);
        binding.remarkText.setText(StringUtils.nullToEmpty(userInfo.remarkname));
        binding.nickText.setText(StringUtils.nullToEmpty(userInfo.nick));
        binding.imNoText.setText(StringUtils.nullToEmpty(String.valueOf(userInfo.imNo)));
        binding.regionText.setText(String.format(Locale.getDefault(),
                "%s %s",
                userInfo.country,
                userInfo.city));

        // The row appears only for roles 1 and 3 with a non-empty entry type; the default role of
        // -1 always hides it.
        if (!StringUtils.isEmpty(userInfo.getGroupEntryType()) && (getBizRole() == 1 || getBizRole() == 3)) {
            binding.groupEntryText.setText(userInfo.getGroupEntryType());
            binding.groupEntryContainer.setVisibility(View.VISIBLE);
        } else {
            binding.groupEntryContainer.setVisibility(View.GONE);
        }

        // sign
        if (!TextUtils.isEmpty(userInfo.sign)) {
            binding.signContainer.setVisibility(View.VISIBLE);
            binding.signText.setText(userInfo.sign);
        } else {
            binding.signContainer.setVisibility(View.GONE);
        }
    }

    private void onMoreClick(View v) {
        presenter.showMoreMenu(v);
    }

    private void onChatClick(View v) {
        // Until data is bound, userInfo is empty and null is passed in place of the xx value.
        P2PSessionActivity.start(getHostActivity(), getUid(), userInfo.get() != null ? userInfo.get().xx : null);
    }

    private void onRemarkEdit(View v) {
        presenter.editRemark(v.getContext(), getUid());
    }

    private void copyImNo(View v) {
        // Copies the number as displayed, after TextCleaner, rather than the value held in
        // userInfo.
        String imNo = TextCleaner.clean(binding.imNoText.getText().toString());
        StringUtils.copyToClipboard(imNo);
        ToastUtil.showToastIfNotEmpty("复制成功");
    }
}
