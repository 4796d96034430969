/*
 * Binds each group fixed-time message bean to an item_fixed_msg row. The avatar is loaded from the
 * bean's avatar URL, the time text comes from dealtime and the body from text. An open button
 * starts FixedMsgBrowseActivity with that bean, using the context kept at construction.
 */
package com.dorbeto.sweetdogim.feature.group.fixedmsg.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeto.sweetdogim.R;
import com.dorbeto.sweetdogim.feature.group.fixedmsg.FixedMsgBrowseActivity;
import com.nortanex.androidutils.widget.imageview.TioImageView;
import com.nortanex.httpclient.model.response.GroupFixedMsgResp;

public class FixedTimeMsgAdapter extends BaseQuickAdapter<GroupFixedMsgResp.Bean, BaseViewHolder> {
    public Context context;

    public FixedTimeMsgAdapter(Context context) {
        super(R.layout.item_fixed_msg);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, GroupFixedMsgResp.Bean bean) {
        TioImageView icon = helper.getView(R.id.iv_icon);
        icon.loadUrl(bean.avatar);
        helper.setText(R.id.tv_time, bean.dealtime);
        helper.setText(R.id.tv_content, bean.text);
        // The listener is set again on each bind, so a recycled row opens the bean it currently
        // shows rather than an earlier one.
        helper.setOnClickListener(R.id.bt_open, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FixedMsgBrowseActivity.start(context,bean);
            }
        });
    }
}
