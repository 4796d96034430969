/*
 * Drives the VIP screen. It loads the current user, shows avatar, pendant, nickname colour and
 * nameplate, and lets the user change decorations and privacy switches or redeem a coupon. The
 * layout binds to this activity through setVm, reading the ObservableField state and calling the
 * click methods. Three presenters report back through the VipView, CouponPlayView and CurrUserView
 * callbacks; each successful edit or coupon use reloads the user, and onUserInfoLoaded refreshes
 * the display and, when the user's vip value is 1, loads the coupon grid. Decoration choices and
 * picked coupons arrive as BusHub events on the main thread, so the activity registers in onCreate
 * and unregisters in onDestroy.
 */
package com.dorbeto.sweetdogim.feature.vip.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeto.sweetdogim.R;
import com.dorbeto.sweetdogim.feature.group.card.GroupCardActivity;
import com.dorbeto.sweetdogim.feature.vip.background.BackGroundTipActivity;
import com.dorbeto.sweetdogim.feature.vip.coupon.VipCouponActivity;
import com.dorbeto.sweetdogim.feature.vip.find_friend.FindFriendListActivity;
import com.dorbeto.sweetdogim.feature.vip.main.adapter.VipMainCouponAdapter;
import com.dorbeto.sweetdogim.feature.vip.number.VipNumMainActivity;
import com.dorbeto.sweetdogim.feature.vip.record.VipBuyRecordActivity;
import com.nortanex.httpclient.model.request.CouponPlayReq;
import com.nortanex.httpclient.model.request.CouponReq;
import com.nortanex.httpclient.model.request.VipEditLimitsReq;
import com.nortanex.httpclient.model.response.CouponResp;
import com.nortanex.httpclient.model.response.FashionResp;
import com.nortanex.httpclient.model.response.NoDataResp;
import com.nortanex.httpclient.model.response.UserCurrResp;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.net.AppState;
import app.net.BaseBindingActivity;
import app.net.CouponPlayPresenter;
import app.net.CouponPlayView;
import app.net.CurrUserView;
import app.net.GridSpaceItemDecoration;
import app.net.BusHub;
import app.net.SelectedCoupon;
import app.net.SelfUserInfo;
import app.net.ToastUtil;
import app.net.UserInfoPresenter;
import app.net.VipDecorEvent;
import app.net.VipMainBindingBase;
import app.net.VipMainPresenter;
import app.net.VipView;

public class VipMainActivity
        extends BaseBindingActivity<VipMainBindingBase>
        implements VipView, CouponPlayView, CurrUserView {

    public VipMainPresenter vipPresenter;
    public CouponPlayPresenter couponPresenter;
    public UserInfoPresenter userInfoLoader;
    /**
     * Both tab indexes start at 1 and change only through setSelectedTab and setSelectedSubTab,
     * which the layout can observe.
     */
    public final ObservableField<Integer> selectedTab = new ObservableField<Integer>(1);
    public final ObservableField<Integer> selectedSubTab = new ObservableField<Integer>(1);
    /**
     * Null until the first onUserInfoLoaded copies the user's vip value here.
     */
    public final ObservableField<Integer> vipLevel = new ObservableField<Integer>();
    /**
     * Holds an empty SelfUserInfo until the first load, so getVip can be called before any user
     * has arrived.
     */
    public final ObservableField<SelfUserInfo> userInfo = new ObservableField<>(new SelfUserInfo());
    public ObservableField<UserCurrResp> currentUser = new ObservableField<>();

    /**
     * Null until a coupon is picked in VipCouponActivity and delivered to onCouponEvent;
     * couponName shows a placeholder prompt until then.
     */
    public final ObservableField<String> couponId = new ObservableField<>();
    public final ObservableField<String> couponName = new ObservableField<>("请选择优惠券");
    /**
     * Cached fashion items for types 1 to 4; an empty list means that type has not been loaded
     * yet, which loadFashionIfNeeded relies on.
     */
    public List<FashionResp.Bean> fashionList1 = new ArrayList<>();
    public List<FashionResp.Bean> fashionList2 = new ArrayList<>();
    public List<FashionResp.Bean> fashionList3 = new ArrayList<>();
    public List<FashionResp.Bean> fashionList4 = new ArrayList<>();

    public static void start(Context context) {
        Intent starter = new Intent(context, VipMainActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_main;
    }

    private void onRecordClick(View v) {
        VipBuyRecordActivity.start(this);
    }

    /**
     * Creates the presenter only if none exists yet, then requests the current user; the reply
     * arrives in onUserInfoLoaded.
     */
    public final void loadUserInfo() {
        if (userInfoLoader == null) {
            userInfoLoader = new UserInfoPresenter(this);
        }
        userInfoLoader.requestUserInfo();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered first so SelectedCoupon and VipDecorEvent posts are received for the whole
        // life of the screen; onDestroy undoes this.
        BusHub.getDefault().register(this);

        // Makes this activity the layout's vm variable, which the bound views use for state and
        // click handlers.
        binding.setVm(this);

            binding.titleBar.getTvRight().setOnClickListener(this::onRecordClick);

        vipPresenter = new VipMainPresenter(this);
        userInfoLoader = new UserInfoPresenter(this);
        couponPresenter = new CouponPlayPresenter(this);

        // The user must load before any coupons, since the coupon request is sent from
        // onUserInfoLoaded.
        loadUserInfo();
        vipPresenter.initBanner(this, binding.banner);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusHub.getDefault().unregister(this);
    }

    public void clickBackGround(View view) {
        BackGroundTipActivity.start(this);
    }

    @Override
    public Integer getStatusBarColor() {
        // Alpha 00 makes the status bar fully transparent so the content behind it shows through.
        return Color.parseColor("#00000000");
    }

    @Override
    public View getStatusBarView() {
        return binding.statusBarView;
    }

    @Override
    public void onPlayCoupon() {
        // Only users whose vip value is not 1 redeem here; the request carries couponId and the
        // current user's id, with its last two fields left null.
        if (userInfo.get().getVip() != 1) {
            vipPresenter.playCoupon(new CouponPlayReq(couponId.get(),
                    "" + AppState.getUserId(), null, null));
        }
    }

    /**
     * Each decoration type sends one edit that carries only its own fields: type "1" sets the left
     * and right bubble codes, "2" the head pendant, and "3" or "4" both nameplate and nickname
     * colour. Any other type sends nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setBubbles(VipDecorEvent event) {
        if (event.type.equals("1")) {
            VipEditLimitsReq req = new VipEditLimitsReq();
            req.leftColorfulBubbleCode = event.leftBubbleCode;
            req.rightColorfulBubbleCode = event.rightBubbleCode;
            vipPresenter.editLimits(req);
        }

        if (event.type.equals("2")) {
            VipEditLimitsReq req = new VipEditLimitsReq();
            req.headPendant = event.headPendant;
            vipPresenter.editLimits(req);
        }

        if (event.type.equals("3") || event.type.equals("4")) {
            VipEditLimitsReq req = new VipEditLimitsReq();
            req.nameplate = event.nameplate;
            req.personalNickname = event.personalNickname;
            vipPresenter.editLimits(req);
        }
    }

    @Override
    public void onUserInfoLoaded(UserCurrResp result) {
        currentUser.set(result);

        vipLevel.set(currentUser.get().vip);
        binding.avatarView.setHeadUrl(currentUser.get().avatar);
        // A user without a privilege record gets no pendant, name colour or nameplate.
        binding.avatarView.setPendantUrl(currentUser.get().wxMemberPrivilege != null ? currentUser.get().wxMemberPrivilege.headPendant : null);

        // The fresh user is saved to AppState first and then read back as SelfUserInfo; that copy
        // drives the vip checks in onPlayCoupon and below.
        AppState.saveUser(result);
        userInfo.set(AppState.getUserInfo());


        // Color.parseColor throws IllegalArgumentException for text it cannot parse, so
        // personalNickname has to be a colour string such as "#FF0000".
        if (currentUser.get().wxMemberPrivilege != null && !TextUtils.isEmpty(currentUser.get().wxMemberPrivilege.personalNickname)) {
            binding.nicknameView.setTextColor(Color.parseColor(currentUser.get().wxMemberPrivilege.personalNickname));
        }
        if (currentUser.get().wxMemberPrivilege != null && !TextUtils.isEmpty(currentUser.get().wxMemberPrivilege.nameplate)) {
            binding.nameplateView.loadUrl(currentUser.get().wxMemberPrivilege.nameplate);
        }

        // Coupons of business types 1, 3 and 4 with claim condition "1" are requested only when
        // the vip value is 1.
        if (userInfo.get().getVip() == 1) {
            CouponReq req = new CouponReq();
            req.userId = "" + userInfo.get().getId();
            req.bizTypes = "1,3,4";
            req.claimconditions = "1";
            couponPresenter.loadCoupon(req);
        }
    }

    @Override
    public void onCouponLoaded(CouponResp result) {
        // A new adapter is built for every reply, so the grid always shows only the latest result.
        BaseQuickAdapter<CouponResp.DataBean, BaseViewHolder> adapter = new VipMainCouponAdapter(new VipMainCouponAdapter.CouponClickListener() {
            @Override
            public void onSelect(CouponResp.DataBean bean) {
                // bizType 1 opens GroupCardActivity through startWithCard, 3 opens
                // VipNumMainActivity; any other type, including 4, does nothing on select.
                int type = bean.bizType;
                if (type == 1) {
                    GroupCardActivity.startWithCard(VipMainActivity.this, false);
                } else if (type == 3) {
                    VipNumMainActivity.start(VipMainActivity.this);
                }
            }
        });
        binding.couponList.setAdapter(adapter);
        // The decoration is added only when the list has none, so repeated reloads do not stack
        // extra spacing.
        if (binding.couponList.getItemDecorationCount() == 0) {
            binding.couponList.addItemDecoration(new GridSpaceItemDecoration(3, 10, false));
        }
        adapter.setNewData(result.getData());
    }

    @Override
    public void onFashionLoaded(int type, FashionResp result) {
        // Stores the reply under its type, then opens the dialog for that same type with all four
        // lists, so the dialog shown follows the type of each reply.
        if (type == 1) {
            fashionList1 = result.getData();
        }
        if (type == 2) {
            fashionList2 = result.getData();
        }
        if (type == 3) {
            fashionList3 = result.getData();
        }
        if (type == 4) {
            fashionList4 = result.getData();
        }
        vipPresenter.showFashionDialog(this, fashionList1, fashionList2, fashionList3, fashionList4,
                type, currentUser.get());
    }

    public void clickIM(View view) {
        VipEditLimitsReq req = new VipEditLimitsReq();
        // Toggles the flag: a stored hideIm of 1 sends "0", and anything else, including no
        // privilege record, sends "1"; e.g. hideIm 0 produces a request with "1". A loaded user is
        // needed, since currentUser is read without a null check.
        if (currentUser.get().wxMemberPrivilege != null
                && currentUser.get().wxMemberPrivilege.hideIm == 1) {
            req.hideIm = "0";
        } else {
            req.hideIm = "1";
        }
        req.userid = "" + currentUser.get().id;
        vipPresenter.editLimits(req);
    }

    public void clickRead(View view) {
        VipEditLimitsReq req = new VipEditLimitsReq();

        // Same toggle as clickIM, applied to hideRead.
        if (currentUser.get().wxMemberPrivilege != null
                && currentUser.get().wxMemberPrivilege.hideRead == 1) {
            req.hideRead = "0";
        } else {
            req.hideRead = "1";
        }
        req.userid = "" + currentUser.get().id;
        vipPresenter.editLimits(req);
    }

    @Override
    public Activity getActivity() {
        super.getBaseActivity();
        return this;
    }

    @Override
    public void onEditSuccess() {
        // Reloads the user so the displayed privileges and switches reflect the edit.
        ToastUtil.showToastIfNotEmpty("修改成功");
        loadUserInfo();
    }

    public void requestFashion(int id) {
        vipPresenter.showTipDialog(this, id);
    }

    @Override
    public void onNoDataResult(NoDataResp result) {
        // After a coupon is used the user is reloaded, which refreshes vipLevel and, when vip is
        // 1, the coupon grid.
        ToastUtil.showToastIfNotEmpty("使用成功");
        loadUserInfo();
    }

    public void openCoupons() {
        // Opens the picker limited to business type "2"; the pick comes back through
        // onCouponEvent.
        VipCouponActivity.start(this, "2");
    }

    /**
     * Runs on the main thread, so the observable fields bound to the layout can be set directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponEvent(SelectedCoupon selectedCoupon) {
        couponId.set(selectedCoupon.couponId);
        couponName.set(selectedCoupon.name);
    }

    public void findFriend(View view) {
        FindFriendListActivity.start(this);
    }

    public void setSelectedTab(int id) {
        selectedTab.set(id);
    }

    public void setSelectedSubTab(int id) {
        selectedSubTab.set(id);
    }

    /**
     * Types 1 and 2 load only when their own list is empty. Type 3 shows lists 3 and 4 together,
     * so either one being empty reloads both. Any other type opens the dialog straight from the
     * cache. E.g. opening type 1 twice loads once, and the second call reuses fashionList1.
     */
    public void loadFashionIfNeeded(int type) {
        if (type == 1) {
            if (fashionList1.size() == 0) {
                vipPresenter.loadFashion(type);
            } else {
                vipPresenter.showFashionDialog(this, fashionList1, fashionList2, fashionList3, fashionList4, type, currentUser.get());
            }
        } else if (type == 2) {
            if (fashionList2.size() == 0) {
                vipPresenter.loadFashion(type);
            } else {
                vipPresenter.showFashionDialog(this, fashionList1, fashionList2, fashionList3, fashionList4, type, currentUser.get());
            }
        } else if (type == 3) {
            if (fashionList3.size() == 0 || fashionList4.size() == 0) {
                vipPresenter.loadFashion(3);
                vipPresenter.loadFashion(4);
            } else {
                vipPresenter.showFashionDialog(this, fashionList1, fashionList2, fashionList3, fashionList4, type, currentUser.get());
            }
        } else {
            vipPresenter.showFashionDialog(this, fashionList1, fashionList2, fashionList3, fashionList4, type, currentUser.get());
        }

    }

    public void clickPlay(View view) {
        // This needs a picked coupon (couponId.get() stays null until then), the checkbox ticked
        // and vipLevel not 1.
        if (couponId.get() != null && binding.checkBox.isChecked() && vipLevel.get() != 1) {
            vipPresenter.playCoupon(new CouponPlayReq(couponId.get(),
                    "" + AppState.getUserId(), null, null));
        }
    }
}
