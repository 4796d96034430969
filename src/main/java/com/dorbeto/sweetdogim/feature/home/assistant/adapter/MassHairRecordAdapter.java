/*
 * Untyped BaseQuickAdapter inflating one fixed row layout; convert leaves each row's views as the
 * layout defines them.
 */
package com.dorbeto.sweetdogim.feature.home.assistant.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MassHairRecordAdapter extends BaseQuickAdapter {
    public MassHairRecordAdapter() {
        super(2131558605);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {

    }
}
