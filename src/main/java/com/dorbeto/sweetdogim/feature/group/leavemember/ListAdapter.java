/*
 * Binds rows of members who left a group: the avatar from groupavator, the title from srcnick and
 * the time from withdrawalTime. setNewData is overridden so that each data replacement also ends
 * load-more paging and, when the adapter is attached to a list, installs an inflated empty-contact
 * view.
 */
package com.dorbeto.sweetdogim.feature.group.leavemember;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.payeasenet.service.sdk.R;
import com.nortanex.androidutils.widget.imageview.TioImageView;
import com.nortanex.httpclient.model.response.InactiveGroupUserResp;

import java.util.List;

/**
 * Rows for members who left the group. tv_role is looked up but never changed.
 */
public class ListAdapter extends BaseQuickAdapter<InactiveGroupUserResp.DataBean, BaseViewHolder> {

    public ListAdapter(List<InactiveGroupUserResp.DataBean> data) {
        super(R.layout.csdao_module_group_activity_leave_list_item, data);
    }

    @Override
    public void setNewData(@Nullable List<InactiveGroupUserResp.DataBean> data) {
        super.setNewData(data);
        // Marks paging finished straight after each replacement, so the load-more footer shows its
        // end state instead of asking for another page.
        loadMoreEnd();
        ViewGroup recyclerView = getRecyclerView();
        // getRecyclerView can be null before the adapter is attached, and then no empty view is
        // set for this call. Inflating against the list with attach set to false gives the view
        // the list's layout params without adding it.
        if (recyclerView != null) {
            setEmptyView(LayoutInflater
                    .from(recyclerView.getContext())
                    .inflate(R.layout.csdao_sdk_empty_contact_list_view, recyclerView, false));
        }
    }

    @Override
    public void convert(BaseViewHolder helper, InactiveGroupUserResp.DataBean item) {
        TioImageView hiv = helper.getView(R.id.hiv);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_role = helper.getView(R.id.tv_role);
        TextView tv_time = helper.getView(R.id.tv_time);
        hiv.loadUrl(item.groupavator);
        tv_title.setText(item.srcnick);
        tv_time.setText(item.withdrawalTime);
    }
}
