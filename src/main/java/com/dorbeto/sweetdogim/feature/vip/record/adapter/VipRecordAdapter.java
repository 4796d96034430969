/*
 * Fills each item_vip_record row from a purchase record, showing the length in months as the
 * title, the price with ￥, the purchase time and a payment-method line that reads the same on
 * every row.
 */
package com.dorbeto.sweetdogim.feature.vip.record.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeto.sweetdogim.R;
import com.nortanex.httpclient.model.response.VipBuyRecordResp;

public class VipRecordAdapter extends BaseQuickAdapter<VipBuyRecordResp.Bean, BaseViewHolder> {
    public VipRecordAdapter() {
        super(R.layout.item_vip_record);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, VipBuyRecordResp.Bean item) {
        // amount is shown as a count of months, so an amount of 3 gives "3个月会员".
        holder.setText(R.id.tv_title, item.amount + "个月会员");
        holder.setText(R.id.tv_price, "￥" + item.price);
        holder.setText(R.id.tv_time, "购买时间：" + item.create_time);
        holder.setText(R.id.tv_type, "支付方式：优惠券");
    }
}
