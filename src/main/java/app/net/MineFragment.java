/*
 * Inflates the settings binding with a fresh SettingsViewModel. On every resume it copies the
 * logged-in user's fields and the app's version name into the labels, so changes saved elsewhere
 * show when the tab comes back.
 */
package app.net;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.dorbeto.sweetdogim.R;
import com.nortanex.httpclient.model.response.UserCurrResp;

/**
 * The "mine" tab: the logged-in user's facts, with the links of SettingsViewModel.
 */
public class MineFragment extends BaseFragment {
    public SettingsBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.upgrade_group_dialog, container, false);
        binding.setViewModel(new SettingsViewModel());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        UserCurrResp user = AppState.getUser();
        // Without a logged-in user, the labels keep whatever they last showed.
        if (user == null) {
            return;
        }
        binding.mineName.setText(StringUtils.nullToEmpty(user.nick));
        binding.mineUserId.setText(String.valueOf(user.imNo));
        binding.mineMobile.setText(StringUtils.nullToEmpty(user.phone));
        binding.mineCreationTime.setText(StringUtils.nullToEmpty(user.createtime));
        // Only realnameflag 1 shows 已实名 (verified); every other value, including 0, shows 未实名.
        binding.mineVerifiedState.setText(user.realnameflag == 1 ? "已实名" : "未实名");
        try {
            // The version name comes from the package manager reading this app's own package with
            // no extra flags.
            binding.mineVersionName.setText(requireContext().getPackageManager()
                    .getPackageInfo(requireContext().getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException ignored) {
            // the app's own package is always there
        }
    }
}
