/*
 * Lists the user's coupons, one row per CouponResp.DataBean. Each row gets a title and a two-line
 * tip chosen by the coupon's bizType. A tap on the row's button passes the coupon to the listener.
 * Unlike the other adapters here, this tap is not debounced.
 */
package com.dorbeto.sweetdogim.feature.vip.main.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.payeasenet.service.sdk.R;
import com.nortanex.httpclient.model.response.CouponResp;

/**
 * 优惠券列表适配器
 */
public class VipMainCouponAdapter extends BaseQuickAdapter<CouponResp.DataBean, BaseViewHolder> {
    /**
     * Must be non-null before a button is tapped, because onClick calls it directly.
     */
    public CouponClickListener listener;

    public VipMainCouponAdapter(CouponClickListener listener) {
        // The layout and the button id are taken from the app's R, while name and tip use the
        // imported R class.
        super(com.dorbeto.sweetdogim.R.layout.item_vip_main_coupon);
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, CouponResp.DataBean item) {
        // Both strings start empty, so any bizType other than 1, 3 or 4 binds a row with a blank
        // title and tip. For example, bizType 2 leaves both fields empty.
        String name = "";
        String tip = "";
        if (item.bizType == 1) {
            name = "超级群免费券";
            // The "\n" splits the tip across two lines inside the same TextView.
            tip = "购买超级群\n1个月套餐0元";
        }
        if (item.bizType == 3) {
            name = "靓号9折优惠券";
            tip = "购买靓号时\n可享受9折优惠";
        }
        if (item.bizType == 4) {
            name = "群发免费券";
            tip = "购买群发\n单次卡0元";
        }

        baseViewHolder.setText(R.id.name, name);
        baseViewHolder.setText(R.id.tip, tip);

        baseViewHolder.setOnClickListener(com.dorbeto.sweetdogim.R.id.button, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSelect(item);
            }
        });
    }

    public interface CouponClickListener {
        void onSelect(CouponResp.DataBean bean);
    }
}
