/*
 * Serves the VIP main screen: sends coupon and limit-editing requests through the VIP model, loads
 * decoration items with a standalone request, fills a two-page benefits banner, and shows tip and
 * decoration dialogs. Every request shows its error text as a toast on failure and reports to the
 * view on success. Both dialogs are created on first use, kept in fields and reused, so later
 * calls update the same dialog rather than opening a new one.
 */
package app.net;

import android.app.Activity;
import android.content.Context;

import com.dorbeto.sweetdogim.R;
import com.dorbeto.sweetdogim.feature.vip.main.VipMainActivity;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.request.CouponPlayReq;
import com.nortanex.httpclient.model.request.FashionReq;
import com.nortanex.httpclient.model.request.VipEditLimitsReq;
import com.nortanex.httpclient.model.response.FashionResp;
import com.nortanex.httpclient.model.response.NoDataResp;
import com.nortanex.httpclient.model.response.UserCurrResp;
import com.youth.banner.Banner;
import com.youth.banner.indicator.DrawableIndicator;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.List;

public class VipMainPresenter extends BasePresenter<VipApiBase, VipView> {
    /**
     * Created on first showTipDialog call and reused afterwards.
     */
    public TipDialog tipDialog;
    /**
     * Created on first showFashionDialog call with that call's context; later contexts are
     * ignored.
     */
    public DecorSelectDialog fashionDialog;

    public VipMainPresenter(VipView v) {
        super(new VipApiSender(), v);
    }

    public void playCoupon(CouponPlayReq req) {
        ((VipApiBase)getModel()).sendCouponPlay(req, new BaseRespCallback<NoDataResp>() {
            @Override
            public void onFailure(String errMsg) {
                ToastUtil.showToastIfNotEmpty(errMsg);
            }

            @Override
            public void onSuccess(NoDataResp noDataResp) {
                getView().onNoDataResult(noDataResp);
            }
        });
    }

    /**
     * The response body is dropped; the view only learns that the edit succeeded.
     */
    public void editLimits(VipEditLimitsReq req) {
        ((VipApiBase)getModel()).sendVipEditLimits(req, new BaseRespCallback<NoDataResp>() {
            @Override
            public void onFailure(String errMsg) {
                ToastUtil.showToastIfNotEmpty(errMsg);
            }

            @Override
            public void onSuccess(NoDataResp noDataResp) {
                getView().onEditSuccess();
            }
        });
    }

    public void loadFashion(final int fashionType) {
        BaseReq<FashionResp> req = new FashionReq(fashionType);
        // The request is tagged with this presenter before it is sent.
        req.setCancelTag(this);
        req.executeAsync(new BaseRespCallback<FashionResp>() {
            @Override
            public void onFailure(String errMsg) {
                ToastUtil.showToastIfNotEmpty(errMsg);
            }
            @Override
            public void onSuccess(FashionResp resp) {
                // The requested type is passed back with the response so the view can tell which
                // list arrived.
                getView().onFashionLoaded(fashionType, resp);
            }
        });
    }

    public int currentBannerPosition(Banner banner) {
        return banner.getCurrentItem();
    }

    public void initBanner(final VipMainActivity activity, Banner banner) {
        // Page one holds eight benefits and page two six, each a drawable with a label; page two
        // reuses the first six drawables.
        List<BannerPage> pages = new ArrayList<>();

        BannerPage page1 = new BannerPage();
        List<BannerItem> bannerItems1 = new ArrayList<>();
        bannerItems1.add(new BannerItem(activity.getResources().getDrawable(R.drawable.st_vip_card_green_01), "超级群免费券"));
        bannerItems1.add(new BannerItem(activity.getResources().getDrawable(R.drawable.st_vip_card_green_02), "超发免费券"));
        bannerItems1.add(new BannerItem(activity.getResources().getDrawable(R.drawable.st_vip_card_green_03), "靓号九折"));
        bannerItems1.add(new BannerItem(activity.getResources().getDrawable(R.drawable.st_vip_card_green_04), "找回好友"));
        bannerItems1.add(new BannerItem(activity.getResources().getDrawable(R.drawable.st_vip_card_green_05), "隐藏示例聊天号"));
        bannerItems1.add(new BannerItem(activity.getResources().getDrawable(R.drawable.st_vip_card_green_06), "关闭已读"));
        bannerItems1.add(new BannerItem(activity.getResources().getDrawable(R.drawable.st_vip_card_green_07), "排名靠前"));
        bannerItems1.add(new BannerItem(activity.getResources().getDrawable(R.drawable.st_vip_card_green_08), "截屏惩罚"));
        page1.setItems(bannerItems1);
        pages.add(page1);

        BannerPage page2 = new BannerPage();
        List<BannerItem> bannerItems2 = new ArrayList<>();
        bannerItems2.add(new BannerItem(activity.getResources().getDrawable(R.drawable.st_vip_card_green_01), "客服优先"));
        bannerItems2.add(new BannerItem(activity.getResources().getDrawable(R.drawable.st_vip_card_green_02), "多彩气泡"));
        bannerItems2.add(new BannerItem(activity.getResources().getDrawable(R.drawable.st_vip_card_green_03), "个性背景"));
        bannerItems2.add(new BannerItem(activity.getResources().getDrawable(R.drawable.st_vip_card_green_04), "头像挂件"));
        bannerItems2.add(new BannerItem(activity.getResources().getDrawable(R.drawable.st_vip_card_green_05), "会员铭牌"));
        bannerItems2.add(new BannerItem(activity.getResources().getDrawable(R.drawable.st_vip_card_green_06), "个性昵称"));
        page2.setItems(bannerItems2);
        pages.add(page2);

        banner.setAdapter(new VipBannerAdapter(activity, pages, new BannerAdapterListeners.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Turns the item's position within a page into an overall position, offsetting by
                // eight per page on the basis of the banner's current item. With current item 2
                // and item position 3, (2 - 1) * 8 + 3 gives 11; with current item 1, the position
                // stays 3.
                int positionIndex = (currentBannerPosition(banner)-1)*8;
                showTipDialog(activity, position+positionIndex);
            }
        }))
                .addBannerLifecycleObserver(activity)//添加生命周期观察者
                .setIndicatorWidth(BannerUtils.dp2px(7), BannerUtils.dp2px(7))
                .setIndicatorHeight(BannerUtils.dp2px(7))
                .setIndicatorSpace(BannerUtils.dp2px(7))
                .setIndicator(new DrawableIndicator(activity, R.drawable.vip_banner_03, R.drawable.vip_banner_02));
    }

    public void showFashionDialog(Context context, List<FashionResp.Bean> bubbleList, List<FashionResp.Bean> pendantList, List<FashionResp.Bean> brandList, List<FashionResp.Bean> colorList, int fashionType, UserCurrResp data) {
        // Creates the dialog the first time; later calls reuse it and only change the lists it
        // shows.
        if (fashionDialog == null) {
            fashionDialog = new DecorSelectDialog(context);
        }
        // Shown only when hidden, so calling again while it is open refreshes its lists in place.
        if (!fashionDialog.isShowing()) {
            fashionDialog.show();
        }
        // 1 bubbles, 2 pendants, 3 brands with colors, 4 colors; any other value shows no list, but
        // the privilege is still applied.
        if (fashionType == 1) {
            fashionDialog.showBubbleList(bubbleList);
        } else if (fashionType == 2) {
            fashionDialog.showPendantList(pendantList);
        } else if (fashionType == 3) {
            fashionDialog.showBrandList(brandList);
            fashionDialog.showColorList(colorList);
        } else if (fashionType == 4){
            fashionDialog.showColorList(colorList);
        }
        // Applied after the lists are set, for every fashionType.
        fashionDialog.applyUserPrivilege(data);
    }

    public void showTipDialog(Activity act, int position) {
        if (tipDialog == null) {
            // The listener is set up once with the dialog, so confirming always dismisses it and
            // notifies the view, whatever position it was last shown for.
            tipDialog = new TipDialog(act, new TipDialog.TipListener() {
                @Override
                public void onConfirm() {
                    tipDialog.dismiss();
                    getView().onTipDialogConfirm();
                }
            });
        }
        // The position is set on every call, including when the dialog is being reused.
        tipDialog.setPosition(position);
        tipDialog.show();
    }
}
