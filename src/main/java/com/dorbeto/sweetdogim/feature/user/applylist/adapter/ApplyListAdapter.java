/*
 * RecyclerView adapter that draws one application per row, with avatar, nickname, greeting, an
 * agree button and a reject button. Listeners set in the constructor turn row and button taps into
 * three empty hooks that a subclass, such as the one in ApplyListActivity, overrides. Each item's
 * status field drives both the drawing and which taps pass: 2 shows an active agree button plus
 * the reject button, 1 shows the agreed text, 3 the rejected text, and anything else an unknown
 * state. markAgreed and markRejected set status in place and redraw just that row.
 */
package com.dorbeto.sweetdogim.feature.user.applylist.adapter;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.payeasenet.service.sdk.R;
import com.nortanex.androidutils.widget.imageview.TioImageView;
import com.nortanex.httpclient.model.response.ApplyListResp;

import app.net.AppContext;
import app.net.DrawableUtils;
import app.net.StringUtils;

public class ApplyListAdapter extends BaseQuickAdapter<ApplyListResp.Data, BaseViewHolder> {

    public ApplyListAdapter() {
        super(R.layout.tio_item_apply_list_layout, null);

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
                ApplyListResp.Data data = getData().get(position);
                onRowClick(data, position);
            }
        });
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ApplyListResp.Data data = getData().get(position);
                if (view.getId() == R.id.item_apply_agree) {
                    // Agree taps go through only for status 2. Reject needs no check here, because
                    // convert hides that button for every other status.
                    if (data.status == 2) {
                        onAgreeClick(data, position, view);
                    }
                } else if (view.getId() == R.id.item_apply_reject) {
                    onRejectClick(data, position, view);
                }
            }
        });
    }

    /**
     * 点击了好友申请项
     */
    public void onRowClick(@NonNull ApplyListResp.Data data, int position) {

    }

    public void onAgreeClick(@NonNull ApplyListResp.Data data, int position, View view) {

    }

    public void onRejectClick(ApplyListResp.Data data, int position, View view) {

    }

    public void markAgreed(int position) {
        getData().get(position).status = 1;
        // The getData index plus the header count gives the adapter position. With
        // ApplyListActivity's one spacer header, data index 0 redraws adapter row 1.
        notifyItemChanged(position + getHeaderLayoutCount());
    }

    public void markRejected(int position) {
        getData().get(position).status = 3;
        // refreshNotifyItemChanged adds the header count itself, so the data index is passed
        // unchanged.
        refreshNotifyItemChanged(position);
    }

    @Override
    public void convert(BaseViewHolder holder, ApplyListResp.Data data) {
        TioImageView tv_head = holder.getView(R.id.item_apply_head);
        TextView tv_name = holder.getView(R.id.item_apply_nick);
        TextView tv_greet = holder.getView(R.id.item_apply_greet);
        TextView tv_agree = holder.getView(R.id.item_apply_agree);
        TextView tv_reject = holder.getView(R.id.item_apply_reject);

        tv_head.loadUrl(data.avatar);
        tv_name.setText(StringUtils.nullToEmpty(data.nick));
        tv_greet.setText(StringUtils.nullToEmpty(data.greet));

        // Each branch sets background, color and text, because row views are recycled and would
        // otherwise keep a previous row's look.
        tv_agree.setEnabled(true);
        // Registering the child id is what lets the constructor's child click listener receive
        // taps on this button.
        holder.addOnClickListener(tv_agree.getId());
        if (data.status == 2) {
            tv_agree.setBackground(DrawableUtils.getDrawable(R.drawable.tio_shape_tv_theme_bg));
            tv_agree.setTextColor(AppContext.getApp().getResources().getColorStateList(R.color.tio_btn_sure_text_color));
            tv_agree.setText(R.string.agree);
        } else if (data.status == 1) {
            // Color 0 is fully transparent, which leaves agreed, rejected and unknown rows as
            // plain grey text.
            tv_agree.setBackground(new ColorDrawable(0));
            tv_agree.setTextColor(AppContext.getApp().getResources().getColor(R.color.tio_color_bbbbbb));
            tv_agree.setText(R.string.agreed);
        } else if (data.status == 3) {
            tv_agree.setBackground(new ColorDrawable(0));
            tv_agree.setTextColor(AppContext.getApp().getResources().getColor(R.color.tio_color_bbbbbb));
            tv_agree.setText(R.string.rejected);
        } else {
            tv_agree.setBackground(new ColorDrawable(0));
            tv_agree.setTextColor(AppContext.getApp().getResources().getColor(R.color.tio_color_bbbbbb));
            tv_agree.setText(R.string.state_unknown);
        }

        tv_reject.setEnabled(true);
        holder.addOnClickListener(tv_reject.getId());
        if (data.status == 2) {
            tv_reject.setVisibility(View.VISIBLE);
        } else {
            tv_reject.setVisibility(View.GONE);
        }
    }
}
