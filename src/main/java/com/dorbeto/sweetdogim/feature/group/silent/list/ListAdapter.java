/*
 * Binds silenced-member rows using one item type, TYPE_ITEM, which maps to item_silent_mgr_list.
 * For each row, convert passes the item's SilentMemberInfo to fillItem. fillItem sets the avatar,
 * name and optional content text, and shows the remove button according to the static flag set by
 * the screen. It also registers that button so its taps reach the adapter's item-child click
 * listener.
 */
package com.dorbeto.sweetdogim.feature.group.silent.list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeto.sweetdogim.R;
import com.nortanex.androidutils.widget.imageview.TioImageView;

import java.util.List;

import app.net.ForbiddenUserItem;
import app.net.SilentMemberInfo;
import app.net.StringUtils;

public class ListAdapter extends BaseMultiItemQuickAdapter<ForbiddenUserItem, BaseViewHolder> {
    /**
     * An item's getItemType must equal this value for the row to be filled and for its remove tap
     * to be acted on.
     */
    public static final int TYPE_ITEM = 1;

    public ListAdapter(List<ForbiddenUserItem> data) {
        super(data);
        addItemType(TYPE_ITEM, R.layout.item_silent_mgr_list);
    }

    @Override
    public void setNewData(@Nullable List<ForbiddenUserItem> data) {
        // Only delegates to the base class.
        super.setNewData(data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ForbiddenUserItem item) {
        // Only TYPE_ITEM rows are filled here.
        switch (item.getItemType()) {
            case TYPE_ITEM: {
                fillItem(baseViewHolder, item.getMemberInfo());
                break;
            }
        }
    }

    public final void fillItem(BaseViewHolder baseViewHolder, SilentMemberInfo silentMemberInfo) {
        TioImageView iv_head = baseViewHolder.getView(R.id.iv_head);
        TextView tv_title = baseViewHolder.getView(R.id.tv_title);
        TextView tv_content = baseViewHolder.getView(R.id.tv_content);
        TextView tv_remove_member = baseViewHolder.getView(R.id.tv_remove_member);

        // 初始化
        tv_remove_member.setVisibility(SilentMemberInfo.isShowRemove() ? View.VISIBLE : View.GONE);

        // 设置头像
        iv_head.loadUrl(silentMemberInfo.getAvatar());

        // 设置标题
        tv_title.setText(silentMemberInfo.getName());

        // 设置内容
        String content = silentMemberInfo.getContent();
        // Null or empty content hides the text view. Otherwise the view is made visible again,
        // because a recycled holder may still be GONE from an earlier row.
        if (StringUtils.isEmpty(content)) {
            tv_content.setVisibility(View.GONE);
        } else {
            tv_content.setVisibility(View.VISIBLE);
            tv_content.setText(content);
        }

        // 删除禁言成员
        baseViewHolder.addOnClickListener(tv_remove_member.getId());
    }
}
