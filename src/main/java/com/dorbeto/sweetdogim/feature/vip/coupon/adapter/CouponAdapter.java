/*
 * Binds each coupon to a row showing its name, expiry text, tags and a usage label, and forwards
 * taps on the row's use button to the listener given at construction. formatUsage picks the usage
 * label from the coupon's discount, usage condition and amount fields.
 */
package com.dorbeto.sweetdogim.feature.vip.coupon.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeto.sweetdogim.R;
import com.nortanex.httpclient.model.response.CouponResp;

public class CouponAdapter extends BaseQuickAdapter<CouponResp.DataBean, BaseViewHolder> {
    public OnCouponClickListener listener;

    public CouponAdapter(OnCouponClickListener listener) {
        super(R.layout.vip_item_b_coupon);
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder holder, CouponResp.DataBean item) {
        TextView title = holder.getView(R.id.name);
        TextView expireTime = holder.getView(R.id.expire_time);
        TextView useRange = holder.getView(R.id.use_range);
        TextView useCondition = holder.getView(R.id.use_condition);

        title.setText(item.name);
        // The expiry value is followed by the fixed suffix "到期 规则>".
        expireTime.setText(item.expirationtime + "到期 规则>");
        useRange.setText(item.tags);
        useCondition.setText(formatUsage(item));

        // A new click listener is set on every bind, so a recycled row always reports the coupon
        // it currently shows.
        holder.getView(R.id.btn_use).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCouponClick(item);
            }
        });
    }

    public interface OnCouponClickListener {
        void onCouponClick(CouponResp.DataBean bean);
    }

    /**
     * Checks run in order and the first match wins: a discount other than 1 gives the discount
     * times 10 plus "折", e.g. 0.5 gives "5.0折"; otherwise a positive usageconditions gives a ￥
     * amount; otherwise the amount is shown with a months suffix. A coupon with discount 1 and
     * usageconditions 0 therefore falls through to the months label.
     */
    public String formatUsage(CouponResp.DataBean bean) {
        if (bean.discount != 1D) {
            return bean.discount * 10 + "折";
        }
        if (bean.usageconditions > 0) {
            return "￥" + bean.usageconditions;
        }
        return bean.amount + "个月";
    }
}
