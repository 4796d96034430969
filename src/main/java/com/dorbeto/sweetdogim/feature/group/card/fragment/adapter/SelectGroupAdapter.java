/*
 * Shows groups as rows with an avatar, a keyword-highlighted name, a member count, a role badge
 * and a super-group marker, and routes row taps to onGroupClick. Each SelectGroupItem is bound by
 * its type, and GROUP is the only type registered and handled. A subclass supplies the data and
 * can override onGroupClick to act on a pick.
 */
package com.dorbeto.sweetdogim.feature.group.card.fragment.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeto.sweetdogim.feature.group.card.fragment.adapter.model.MultiType;
import com.nortanex.androidutils.widget.imageview.TioImageView;
import com.nortanex.httpclient.model.response.MailListResp;
import com.nortanex.httpclient.model.vo.GroupRoleEnum;

import java.util.Locale;

import app.net.AppContext;
import app.net.ColorTextUtils;
import app.net.DrawableUtils;
import app.net.SelectGroupItem;
import app.net.StringUtils;

public class SelectGroupAdapter extends BaseMultiItemQuickAdapter<SelectGroupItem, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {


    public String keyword;

    /**
     * Starts with no data, registers the GROUP row layout and listens to its own row clicks.
     */
    public SelectGroupAdapter() {
        super(null);
        addItemType(MultiType.GROUP.value, 2131558850);

        setOnItemClickListener(this);
    }

    @Override
    public void convert(BaseViewHolder helper, SelectGroupItem item) {
        switch (item.type) {
            case GROUP:
                bindGroup(helper, item.group);
                break;
        }
    }

    public final void bindGroup(BaseViewHolder helper, MailListResp.Group data) {
        TioImageView ivAvatar = helper.getView(com.dorbeto.sweetdogim.R.id.iv_avatar);
        final TextView tvName = helper.getView(com.dorbeto.sweetdogim.R.id.tv_name);
        TextView tvSubtitle = helper.getView(com.dorbeto.sweetdogim.R.id.tv_member_num);
        TextView tvPinCode = helper.getView(com.dorbeto.sweetdogim.R.id.tv_pinCode);

        ivAvatar.loadUrl(data.avatar);
        tvName.setText(ColorTextUtils.highlight(AppContext.getApp().getResources().getColor(2131099710),
                StringUtils.nullToEmpty(data.name),
                keyword));

        tvSubtitle.setText(String.format(Locale.getDefault(), "%d人", data.joinnum));
        tvPinCode.setText(String.format(Locale.getDefault(), "%s", "kteni0u5"));
        // INVISIBLE, unlike GONE, keeps the pin code's space in the row layout.
        tvPinCode.setVisibility(View.INVISIBLE);

        // badge stays null for roles other than OWNER and MGR, and passing null below clears any
        // badge that a recycled row still shows.
        Drawable badge = null;
        GroupRoleEnum roleEnum = data.getGroupRoleEnum();
        if (roleEnum == GroupRoleEnum.OWNER) {
            badge = DrawableUtils.getDrawable(2131231491);
        } else if (roleEnum == GroupRoleEnum.MGR) {
            badge = DrawableUtils.getDrawable(2131231490);
        }
        // setCompoundDrawables draws with the drawable's existing bounds, so they are set to its
        // minimum size; with empty bounds nothing would be drawn.
        if (badge != null) {
            badge.setBounds(0, 0, badge.getMinimumWidth(), badge.getMinimumHeight());
        }
        tvSubtitle.setCompoundDrawables(badge, null, null, null);

        Drawable verified = null;
        // Only a supergroupstate of 1 shows the marker to the right of the name, and any other
        // value clears it.
        if (data.supergroupstate == 1) {
            verified = DrawableUtils.getDrawable(2131231245);
        }
        if (verified != null) {
            verified.setBounds(0, 0, verified.getMinimumWidth(), verified.getMinimumHeight());
        }
        tvName.setCompoundDrawables(null, null, verified, null);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes getData(), and the type check lets only GROUP rows reach onGroupClick.
        SelectGroupItem item = getData().get(position);
        switch (item.type) {
            case GROUP:
                onGroupClick(item.group);
                break;
        }
    }

    /**
     * Does nothing here; override it to act on the picked group.
     */
    public void onGroupClick(MailListResp.Group group) {
    }
}
