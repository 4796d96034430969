/*
 * Lists groups found by a search. Each row shows the group avatar, its name and its member count,
 * and both text lines are highlighted with the search keyword. The binding is static, so the mixed
 * result list can reuse it.
 */
package com.dorbeto.sweetdogim.feature.search.curr.group;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortanex.androidutils.widget.imageview.TioImageView;
import com.nortanex.httpclient.model.response.MailListResp;

import java.util.List;
import java.util.Locale;

import app.net.ColorTextUtils;
import app.net.StringUtils;

/**
 * 文件描述：群组列表
 */
public class GroupListAdapter extends BaseQuickAdapter<MailListResp.Group, BaseViewHolder> {
    public final String keyword;

    public GroupListAdapter(@Nullable List<MailListResp.Group> data, String keyword) {
        super(2131558834, data);
        this.keyword = keyword;
    }

    public static void bindGroup(BaseViewHolder helper, MailListResp.Group item, String keyword) {
        TioImageView iv_avatar = helper.getView(2131362345);
        TextView tv_name = helper.getView(2131363453);
        TextView tv_custom = helper.getView(2131363562);
        iv_avatar.loadUrl(item.avatar);
        // The name is run through StringUtils.normalize before highlighting, and the keyword is
        // passed on unchanged.
        tv_name.setText(ColorTextUtils.highlight(Color.parseColor("#FF4C94FF"), StringUtils.normalize(item.name), keyword));
        // The count is formatted in the default locale with a 人 suffix, so a group of 12 shows
        // "12人".
        tv_custom.setText(ColorTextUtils.highlight(Color.parseColor("#FF4C94FF"), String.format(Locale.getDefault(), "%d人", item.joinnum), keyword));
    }

    @Override
    public void convert(BaseViewHolder helper, MailListResp.Group item) {
        bindGroup(helper, item, keyword);
    }
}
