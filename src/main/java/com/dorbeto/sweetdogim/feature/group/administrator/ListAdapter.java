/*
 * Binds each manager-list entry to a row of a BaseQuickAdapter, showing the entry's group avatar
 * and group nick. The row's tvAdd view is registered for child clicks, so taps on it reach
 * whatever item-child-click listener the owning screen sets.
 */
package com.dorbeto.sweetdogim.feature.group.administrator;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.payeasenet.service.sdk.R;
import com.nortanex.androidutils.widget.imageview.TioImageView;
import com.nortanex.httpclient.model.response.ManagerListResp;

import java.util.List;

public class ListAdapter extends BaseQuickAdapter<ManagerListResp.DataBean, BaseViewHolder> {
    public ListAdapter(List<ManagerListResp.DataBean> data) {
        super(2131558747, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ManagerListResp.DataBean item) {
        TioImageView ivAvatar = helper.getView(2131362426);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvSubtitle = helper.getView(2131363562);
        TextView tvAdd = helper.getView(2131363517);
        ivAvatar.loadUrl(item.getGroupavator());
        tvTitle.setText(item.getGroupnick());

        // Registering by id lets the owning screen tell this view apart from other child views by
        // comparing view ids.
        helper.addOnClickListener(tvAdd.getId());
    }

    @Override
    public void setNewData(@Nullable List<ManagerListResp.DataBean> data) {
        super.setNewData(data);
    }
}
