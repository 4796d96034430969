/*
 * Binds each coupon entry from a coupon response to a list row, filling one text view with its
 * name and another with its tags.
 */
package com.dorbeto.sweetdogim.feature.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.payeasenet.service.sdk.R;
import com.nortanex.httpclient.model.response.CouponResp;

public class MainCouponAdapter extends BaseQuickAdapter<CouponResp.DataBean, BaseViewHolder> {

    public MainCouponAdapter() {
        super(2131558597);
    }

    @Override
    public void convert(BaseViewHolder holder, CouponResp.DataBean dataBean) {
        holder.setText(2131363453, dataBean.name);
        // The tip line shows the tags field as it is, with no formatting.
        holder.setText(R.id.tv_tip, dataBean.tags);
    }
}
