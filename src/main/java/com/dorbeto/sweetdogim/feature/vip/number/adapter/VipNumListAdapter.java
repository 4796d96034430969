/*
 * Fills each item_vip_number row from one VipNumResp.Bean, showing its number, a price with a ￥
 * prefix and a label that is the same on every row.
 */
package com.dorbeto.sweetdogim.feature.vip.number.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeto.sweetdogim.R;
import com.nortanex.httpclient.model.response.VipNumResp;

public class VipNumListAdapter extends BaseQuickAdapter<VipNumResp.Bean, BaseViewHolder> {
    public VipNumListAdapter() {
        super(R.layout.item_vip_number);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, VipNumResp.Bean item) {
        holder.setText(R.id.tv_number, item.luckynumber);
        // The price is joined to the sign as it stands, so a price of 88 shows as "￥88".
        holder.setText(R.id.tv_price, "￥" + item.price);
        holder.setText(R.id.tv_type, "X未靓号");
    }
}
