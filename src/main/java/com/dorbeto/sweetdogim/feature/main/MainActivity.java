/*
 * The app's main tabbed screen. It wires the ViewPager and tab bar to a MainTabAdapter, loads
 * coupons through CouponPlayPresenter, and can open the number-lock panel. It also forwards
 * activity results to every fragment. The static starters reuse an existing instance through
 * CLEAR_TOP and SINGLE_TOP. Their extras are read in onNewIntent (tab index) and in onResume
 * (friend or group target), and each target extra is cleared once handled.
 */
package com.dorbeto.sweetdogim.feature.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.dorbeto.account.feature.digital_code_lock.NumLockPanelActivity;
import com.dorbeto.sweetdogim.R;
import com.dorbeto.sweetdogim.feature.group.detail.GroupDetailActivity;
import com.dorbeto.sweetdogim.feature.main.model.MainTab;
import com.dorbeto.sweetdogim.feature.user.detail.UserDetailActivity;
import com.nortanex.httpclient.model.request.CouponReq;
import com.nortanex.httpclient.model.response.CouponResp;
import com.nortanex.httpclient.model.response.NoDataResp;

import app.net.AppState;
import app.net.BaseActivity3;
import app.net.CouponPlayPresenter;
import app.net.CouponPlayView;
import app.net.JPushManager;
import app.net.TioMainActivityBinding;
import app.net.MainPresenter;
import app.net.MainTabAdapter;
import app.net.MainView;
import app.net.StringUtils;

public class MainActivity extends BaseActivity3 implements MainView, CouponPlayView {
    public MainPresenter presenter;
    public TioMainActivityBinding binding;
    public CouponPlayPresenter couponPresenter;

    public static void start(Context context) {
        // With no data intent, the screen opens without any tab or target extras.
        startWithIntent(context, null);
    }

    public static void startWithTabIndex(Context context, int tabIndex) {
        Intent intent = new Intent();
        intent.putExtra("EXTRA_TAB_INDEX", tabIndex);
        startWithIntent(context, intent);
    }

    public static void startWithIntent(Context context, Intent dataIntent) {
        Intent intent = new Intent();
        intent.setClass(context, MainActivity.class);
        intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity)) {
            // Starting from a Context that is not an Activity needs NEW_TASK, or Android refuses
            // the launch.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (dataIntent != null) {
            // Extras are copied onto the new intent, so the caller's intent only carries data.
            intent.putExtras(dataIntent);
        }
        context.startActivity(intent);
    }

    public static void startWithTarget(Context context, String targetUser, String targetGroup) {
        Intent intent = new Intent();
        intent.setClass(context, MainActivity.class);
        intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // These extras are read and cleared in onResume, which opens a group or user detail
        // screen.
        intent.putExtra("friendUid", targetUser);
        intent.putExtra("groupId", targetGroup);
        context.startActivity(intent);
    }

    @Override
    public Activity getActivity() {
        // The parent's result is ignored; this activity is returned.
        super.getBaseActivity();
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.tio_main_activity);
        couponPresenter = new CouponPlayPresenter(this);
        presenter = new MainPresenter(this);
        presenter.init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        binding.unbind();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends the user to the home screen instead of finishing this activity, so the main
        // screen stays alive.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent launcherIntent = new Intent(Intent.ACTION_MAIN)
                    .addCategory(Intent.CATEGORY_HOME);
            startActivity(launcherIntent);
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return false;
    }

    @Override
    public void initViews() {
        // 查看优惠卷
        CouponReq req = new CouponReq();
        // The numeric user id is turned into a string for the request.
        req.userId = "" + AppState.getUserId();
        req.isPresent = "1";
        couponPresenter.loadCoupon(req);

        // 适配
        MainTabAdapter mainTabAdapter = new MainTabAdapter(getSupportFragmentManager(), binding.viewPager, this);
        // 默认定位到聊天页
        binding.viewPager.setCurrentItem(MainTab.CHAT.tabIndex, false);
        // 绑定适配
        binding.tabBar.setViewPager(binding.viewPager);
        // The adapter handles both single taps and double taps on tabs.
        binding.tabBar.setOnTabClickListener(mainTabAdapter);
        binding.tabBar.setOnTabDoubleTapListener(mainTabAdapter);
        // 处理数字密码锁
        if (AppState.isLockRequired() && AppState.getLockStatus() == 1) {
            // The lock panel only opens when a lock is required and the lock status is 1.
            NumLockPanelActivity.startForResult(this, 4, 1);
        }
        // The flag is cleared after each call here, so the lock is not asked for again until
        // something sets it.
        AppState.setLockRequired(false);

    }

    public void updateTabBadge(int tabIndex, int msgCount) {
        // Does nothing when binding is null, such as before onCreate.
        if (binding == null) {
            return;
        }
        binding.tabBar.setBadge(tabIndex, msgCount);

        if (tabIndex == MainTab.CHAT.tabIndex) {
            // Only the chat tab's count is also sent as the push badge count.
            JPushManager.getInstance().setBadgeCount(msgCount);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent lets onResume, which runs after this, read its target extras.
        setIntent(intent);
        int tabIndex = intent.getIntExtra("EXTRA_TAB_INDEX", -1);
        // -1 means no tab was requested, so the current tab stays.
        if (tabIndex != -1) {
            binding.viewPager.setCurrentItem(tabIndex);
        }
    }

    @Override
    public MainActivity getView() {
        return this;
    }

    @Override
    public void onCouponLoaded(CouponResp resp) {
        presenter.showCoupons(resp.getData());
    }

    @Override
    public void onCouponNoData(NoDataResp resp) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (getSupportFragmentManager().getFragments().size() > 0) {
            // Every fragment gets every result, so each must check the request code itself.
            for (Fragment fr : getSupportFragmentManager().getFragments()) {
                fr.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
        presenter.refreshUnread();
        Intent intent = getIntent();
        String friendUid = intent.getStringExtra("friendUid");
        final String groupId = intent.getStringExtra("groupId");
        // A group id takes priority over a friend id; the friend id is passed on to the group
        // detail screen.
        if (!StringUtils.isEmpty(groupId)) {
            GroupDetailActivity.startGroupDetail(this, groupId, String.valueOf(AppState.getUserId()), friendUid);
            // 清空群组id和好友id
            intent.putExtra("groupId", "");
            intent.putExtra("friendUid", "");
            setIntent(intent);
        } else if (!StringUtils.isEmpty(friendUid)) {
            UserDetailActivity.launch(this, friendUid);
            intent.putExtra("friendUid", "");
            setIntent(intent);
        }
    }
}
