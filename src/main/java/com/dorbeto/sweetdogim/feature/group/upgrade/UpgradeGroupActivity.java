/*
 * Group upgrade screen. It shows the group's avatar, name and super-group state, explains each
 * feature in a tip dialog, and upgrades or renews the group with a coupon. UpgradeGroupPresenter
 * loads group info on every onStart and after each upgrade result, and showGroupInfo renders it.
 * The upgrade path runs as follows: onClick_upgrade opens a CouponDialog, choosing a coupon opens
 * the coupon screen, the chosen coupon returns as a SelectedCoupon event on BusHub, and confirming
 * sends the upgrade request. The bus registration lasts from onCreate to onDestroy.
 */
package com.dorbeto.sweetdogim.feature.group.upgrade;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.dorbeto.sweetdogim.R;
import com.dorbeto.sweetdogim.feature.vip.coupon.VipCouponActivity;
import com.nortanex.httpclient.model.request.CouponPlayReq;
import com.nortanex.httpclient.model.response.GroupInfoResp;
import com.nortanex.httpclient.model.response.NoDataResp;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.net.UpgradeActivityBinding;
import app.net.BaseBindingActivity;
import app.net.BaseTipDialog;
import app.net.BusHub;
import app.net.CouponDialog;
import app.net.IUpgradeGroupView;
import app.net.ImageUtils;
import app.net.SelectedCoupon;
import app.net.StringUtils;
import app.net.ToastUtil;
import app.net.UpgradeGroupPresenter;
import app.net.UpgradeTipDialog;

public class UpgradeGroupActivity extends BaseBindingActivity<UpgradeActivityBinding> implements IUpgradeGroupView {

    public UpgradeGroupPresenter presenter;
    /**
     * Created on the first upgrade tap and reused after that; onCouponEvent also writes the
     * selected coupon into it.
     */
    public CouponDialog dialog;
    /**
     * Set only by onCouponEvent; confirming the dialog does nothing while it is null or empty.
     */
    public String couponCode;

    /**
     * 启动界面
     */
    public static void start(Context context, String chatLinkId, String groupId) {
        // Returns without opening the screen when either id is null or empty.
        if (StringUtils.isEmpty(chatLinkId) || StringUtils.isEmpty(groupId)) return;
        Intent intent = new Intent(context, UpgradeGroupActivity.class);
        intent.putExtra("chatlinkid", chatLinkId);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    @Override
    public String getGroupId() {
        return getIntent().getStringExtra("groupId");
    }

    public String getChatLinkId() {
        return getIntent().getStringExtra("chatlinkid");
    }

    public void onClick_showDialog(View v) {
        // This local variable shadows the CouponDialog field, so the tip dialogs never touch the
        // upgrade dialog.
        BaseTipDialog dialog = null;
        switch (v.getId()) {
            // 不活跃成员
            case R.id.iv_nofollow:
                dialog = new UpgradeTipDialog(R.mipmap.tips_nofollow, "查看不活跃成员", "可在\"群聊信息\"页面查看\"全部群成员\"中点击\"不活跃成员\"按钮查看");
                break;
            // 超级铭牌
            case R.id.iv_industry:
                dialog = new UpgradeTipDialog(R.mipmap.tips_industry, "超级铭牌", "享有独特的超级群超级铭牌,让你管理的群在示例聊天中彰显尊贵身份");

                break;
            // 成员禁言
            case R.id.iv_prohibit_speaking:
                dialog = new UpgradeTipDialog(R.mipmap.tips_prohibit_speaking, "成员禁言", "在群里违规发言的用户可直接将对方进行禁言,维护群里的和谐环境,可进入\"群聊信息\"页面的群管理->\"成员禁言\"按钮中设置");
                break;
            // 定时群消息
            case R.id.iv_timing:
                dialog = new UpgradeTipDialog(R.mipmap.tips_timing, "定时群消息", "可在指定的时间点在群里发送一条指定消息,重要信息不落下,可进入群会话输入框的更多\"+\"按钮->\"定时群消息\"按钮中发送");
                break;
            // 只看TA消息
            case R.id.iv_look_over:
                dialog = new UpgradeTipDialog(R.mipmap.tips_look_over, "只看TA消息", "只看TA的消息,方便快捷查看关于TA的所有消息记录,可在群聊会话中长按消息气泡即可操作");
                break;
            // 管理员权限
            case R.id.iv_administrator:
                dialog = new UpgradeTipDialog(R.mipmap.tips_administrator, "管理员权限", "开启一些重要的权限给管理员放松自已吧,可在\"群聊信息\"页面的\"群管理\"->\"设置管理员\"->\"权限设置\"中操作");
                break;
            // 群头像
            case R.id.iv_customized:
                dialog = new UpgradeTipDialog(R.mipmap.tips_customized, "自定义头像", "可修改群头像,彰显群聊的唯一性,进入\"群聊信息\"页面->\"群头像\"按钮下设置");
                break;
            // 截屏惩罚
            case R.id.iv_punish:
                dialog = new UpgradeTipDialog(R.mipmap.tips_punish, "截屏惩罚", "开启截屏惩罚守护我们共同的群聊隐私,可在\"群聊信息\"页面的\"截屏惩罚\"按钮中选择惩罚模式");
                break;
            // 2000人群
            case R.id.iv_two_thousand_group:
                dialog = new UpgradeTipDialog(R.mipmap.tips_two_thousand_group, "2000人群", "群成员人数最多上限为2000人啦,广交志同道合好友,交流兴趣,收获多多");
                break;
            // 查看退群成员
            case R.id.iv_withdraw_member:
                dialog = new UpgradeTipDialog(R.mipmap.tips_withdraw_member, "查看退群成员", "可在\"群聊信息\"页面查看\"全部群成员\"中点击\"退群成员\"按钮查看");
                break;
            // 一键解散
            case R.id.iv_disband_in_one_click:
                dialog = new UpgradeTipDialog(R.mipmap.tips_disband_in_one_click, "一键解散", "一键解散群,省时省心又省力,可点击\"群聊信息\"页面右上角的更多\"...\"按钮弹出操作弹窗的\"解散群\"按钮操作");
                break;
        }
        // A view whose id matches no case shows nothing.
        if (dialog != null) {
            dialog.showDialog(this);
        }
    }

    public void onClick_upgrade(View v) {
        // Building the dialog only once keeps its listener, and any coupon already set, across
        // repeated taps.
        if (dialog == null) {
            dialog = new CouponDialog(this, getChatLinkId());
            dialog.setListener(new CouponDialog.CouponDialogListener() {
                @Override
                public void onSelectCoupon() {
                    UpgradeGroupActivity.this.getBaseActivity();
                    // Opens the coupon list. The choice comes back through onCouponEvent, not
                    // through this listener.
                    VipCouponActivity.start(UpgradeGroupActivity.this, "1");
                }

                @Override
                public void onConfirm() {
                    if (!TextUtils.isEmpty(couponCode)) {
                        // The request carries the coupon code, a null second field, the group id
                        // as a string and the fixed value "1".
                        presenter.upgradeGroup(new CouponPlayReq(couponCode, null, getGroupId() + "", "1"));
                    }
                }
            });
        }
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.upgrade_activity;
    }

    @Override
    public void initView() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponEvent(SelectedCoupon couponMessageEvent) {
        // A coupon event that arrives before the dialog exists is ignored, so couponCode stays
        // unset.
        if (dialog != null) {
            couponCode = couponMessageEvent.couponId;
            dialog.setCoupon(couponCode, couponMessageEvent.name);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here so that onCouponEvent receives events; the matching unregister call is
        // in onDestroy.
        BusHub.getDefault().register(this);
        binding.setActivity(this);
        presenter = new UpgradeGroupPresenter(this);
        presenter.init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        BusHub.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the screen becomes visible, including on return from the coupon screen,
        // so the state shown is reloaded.
        presenter.loadGroupInfo();
    }

    @Override
    public View getLoadingView() {
        return binding.loadingView;
    }

    @Override
    public void showGroupInfo(GroupInfoResp resp) {
        // 群 信息
        if (resp == null || resp.group == null)
            return;
        GroupInfoResp.Group group = resp.group;
        binding.ivAvatar.loadUrl(ImageUtils.getFullUrl(group.avatar));
        binding.tvName.setText(group.name);
        // A state of 1 offers renewal and shows the expiry time when there is one. A state of 2 is
        // an expired super group. Any other value is treated as an ordinary group.
        switch (group.supergroupstate) {
            default: // 普通群
                binding.tvState.setText("当前为普通群");
                binding.btnUpgrade.setText("升级超级群");
                break;
            case 1: // 正常超级群
                boolean flag = !StringUtils.isEmpty(group.supergroupexpirationtime);
                binding.tvState.setText(flag ? "当前为超级群" + group.supergroupexpirationtime + "到期" : "当前为超级群");
                binding.btnUpgrade.setText("续费");
                break;
            case 2: // 过期超级群
                binding.tvState.setText(!StringUtils.isEmpty(group.supergroupexpirationtime) ? "当前为过期超级群" + group.supergroupexpirationtime + "过期" : "当前为过期超级群");
                binding.btnUpgrade.setText("升级超级群");
                break;
        }
    }

    @Override
    public void onUpgradeResult(NoDataResp resp) {
        // A failed result shows no message here.
        if (resp.isResult()) {
            ToastUtil.showToastIfNotEmpty("升级超级群成功");
        }
        // Group info is reloaded whether or not the upgrade succeeded, so the state text and
        // button follow the server's data.
        presenter.loadGroupInfo();
    }
}
