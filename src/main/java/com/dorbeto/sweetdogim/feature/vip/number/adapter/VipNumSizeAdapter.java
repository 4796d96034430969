/*
 * Draws each VipNumSizeResp.Bean as a text chip whose background follows the bean's isCheck flag.
 * The adapter only reads that flag, so code that changes it must also notify the adapter before
 * the highlight can move.
 */
package com.dorbeto.sweetdogim.feature.vip.number.adapter;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeto.sweetdogim.R;
import com.nortanex.httpclient.model.response.VipNumSizeResp;

public class VipNumSizeAdapter extends BaseQuickAdapter<VipNumSizeResp.Bean, BaseViewHolder> {
    public VipNumSizeAdapter() {
        super(R.layout.item_vipnumsize);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, VipNumSizeResp.Bean item) {
        AppCompatTextView tv_number_num = holder.getView(R.id.tv_number_num);
        tv_number_num.setText(item.name);

        // Both branches set a background because recycled views keep the last row's drawable, and
        // without the else branch an old highlight would stay on the wrong chip.
        if (item.isCheck) {
            tv_number_num.setBackgroundResource(R.drawable.shape_vip_duration_btn_select_c6);
        } else {
            tv_number_num.setBackgroundResource(R.drawable.shape_vip_duration_btn_normal_c6);
        }
    }
}
