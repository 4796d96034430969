/*
 * Shows a user's profile within a group, built from the arguments that newInstance stores and that
 * getUid, getGroupId and getBizRole read back. onCreateView inflates the layout. onActivityCreated
 * creates ProfilePresenter and calls init, each onStart calls refresh, and onDestroyView detaches
 * the presenter, so its life follows the view's. On the ProfileView side, initViews clears the
 * labels and wires the clicks, and showUserInfo fills them from the reply. The send button opens a
 * one-to-one chat with the user.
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

import com.dorbeto.sweetdogim.feature.session.p2p.P2PSessionActivity;
import com.nortanex.httpclient.model.response.UserInfoResp;

import java.util.Locale;

public class MyProfileFragment extends TitleBarBuilder implements ProfileView {

    /**
     * Set in onCreateView and used by every view method below; it is null before that.
     */
    public TioMyselfInfoFragmentBinding binding;
    /**
     * Lives from onActivityCreated to onDestroyView; onStart and onDestroyView call it without a
     * null check.
     */
    public ProfilePresenter presenter;

    //跳转到聊天页
    private void openSession(View v) {
        // Opens the chat with the uid from the arguments, not one from the loaded profile.
        P2PSessionActivity.start(
                getActivity(),
                getUid());
    }

    /**
     * The argument keys must match those read by getUid, getGroupId and getBizRole.
     */
    public static TitleBarBuilder newInstance(
            @NonNull String id,
            @NonNull String groupId,
            @NonNull int role) {
        MyProfileFragment fragment = new MyProfileFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", id);   //用户id
        bundle.putString("groupId", groupId);
        bundle.putInt("bizrole", role);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.tio_myself_info_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created after onCreateView has set binding and before onStart calls refresh.
        presenter = new ProfilePresenter(this);
        presenter.init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches on every view teardown; if the view is rebuilt, onActivityCreated makes a new
        // presenter.
        presenter.detachView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, including when the user comes back from another screen.
        presenter.refresh();
    }


    @NonNull
    @Override
    public String getUid() {
        // Needs the arguments set by newInstance; a fragment made any other way throws
        // NullPointerException here.
        return getArguments().getString("userId");
    }

    public int getBizRole() {
        // -1 means no role was passed, which matches neither 1 nor 3, so the entry type stays
        // hidden.
        return getArguments().getInt("bizrole", -1);
    }


    @NonNull
    @Override
    public String getGroupId() {
        return getArguments().getString("groupId");
    }

    @Override
    public void initViews() {
        // Labels start empty so nothing stale shows before showUserInfo fills them.
        binding.tvAddress.setText("");
        binding.tvNick.setText("");
        binding.tvSign.setText("");
        binding.tvImNo.setText("");
        binding.tvImNo.setOnClickListener(this::copyImNumber); //复制IM号
        binding.btnSendMsg.setOnClickListener(this::openSession);
    }

    //复制IM号
    private void copyImNumber(View view) {
        // Copies the text the label shows after TextCleaner, not the raw number from the response.
        String imNumber = TextCleaner.clean(binding.tvImNo.getText().toString());
        StringUtils.copyToClipboard(imNumber);
        ToastUtil.showToast("复制成功");
    }

    @Override
    public void showUserInfo(UserInfoResp userInfo) {
        binding.ivAvatar.loadUrl(userInfo.avatar);   //头像
        // A null country or city is formatted as the text "null", e.g. "X null" when only the city
        // is missing.
        binding.tvAddress.setText(String.format(Locale.getDefault(), "%s %s", userInfo.country, userInfo.city));  // 地址

        // The entry type is shown only to roles 1 or 3 and only when it is non-empty.
        boolean showEntryType = !StringUtils.isEmpty(userInfo.getGroupEntryType()) && (getBizRole() == 1 || getBizRole() == 3);
        if (showEntryType) {
            binding.tvEntryType.setText(userInfo.getGroupEntryType());  //入群方式
            binding.layoutEntryType.setVisibility(View.VISIBLE);
        } else {
            binding.layoutEntryType.setVisibility(View.GONE); //不显示入群方式
        }

        // A null or empty sign hides the label, the text and the divider as INVISIBLE rather than
        // GONE, so they keep their space in the layout.
        if (!TextUtils.isEmpty(userInfo.sign)) {  //个性签名
            //显示签名
            binding.tvSignLabel.setVisibility(View.VISIBLE);
            binding.tvSign.setVisibility(View.VISIBLE);
            binding.tvSign.setText(userInfo.sign);
            binding.divider.setVisibility(View.VISIBLE);//分割线
        } else {
            //不显示签名和分割线
            binding.tvSignLabel.setVisibility(View.INVISIBLE);
            binding.tvSign.setVisibility(View.INVISIBLE);
            binding.divider.setVisibility(View.INVISIBLE);
        }

        // A null nick shows as an empty label.
        binding.tvNick.setText(StringUtils.nullToEmpty(userInfo.nick));  //昵称
        binding.tvImNo.setText(StringUtils.nullToEmpty(String.valueOf(userInfo.imNo))); //IM号
        AvatarLoader.getInstance().load(binding.ivAvatar, userInfo.avatar);
    }
}
