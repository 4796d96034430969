/*
 * Binds MailListResp.Group entries to adapter_main_group rows. Each row shows an avatar, a name, a
 * member count, a role icon for owner or manager, and a super-group icon. The constructor attaches
 * itself to the RecyclerView with a linear layout and adds a NumCountHeader, which setGroupCount
 * later finds among the header children to show the total.
 */
package com.dorbeto.sweetdogim.feature.home.group.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeto.sweetdogim.R;
import com.dorbeto.sweetdogim.widget.header.NumCountHeader;
import com.nortanex.androidutils.widget.imageview.TioImageView;
import com.nortanex.httpclient.model.response.MailListResp;
import com.nortanex.httpclient.model.vo.GroupRoleEnum;

import java.util.List;
import java.util.Locale;

import app.net.DrawableUtils;
import app.net.StringUtils;

public class GroupAdapter extends BaseQuickAdapter<MailListResp.Group, BaseViewHolder> {

    public GroupAdapter(RecyclerView recyclerView) {
        super(R.layout.adapter_main_group);
        Context context = recyclerView.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(this);
        // This header is what setGroupCount looks for; without it, the count is never shown.
        addHeaderView(new NumCountHeader(recyclerView.getContext()));
    }

    @Override
    public void convert(BaseViewHolder helper, MailListResp.Group item) {
        TioImageView avatar = helper.getView(R.id.tv_avatar);
        TextView nickname = helper.getView(R.id.tv_nickname);
        TextView groupCount = helper.getView(R.id.tv_group_count);

        avatar.loadUrl(item.avatar);
        nickname.setText(StringUtils.nullToEmpty(item.name));
        // A joinnum of 12 shows as "12人".
        groupCount.setText(String.format(Locale.getDefault(), "%d人", item.joinnum));

        GroupRoleEnum groupRoleEnum = item.getGroupRoleEnum();
        Drawable role = null;
        // Only OWNER and MGR get an icon; any other role leaves role null.
        if (groupRoleEnum == GroupRoleEnum.OWNER) {
            // 群主
            role = DrawableUtils.getDrawable(R.drawable.ic_group_owner);
        } else if (groupRoleEnum == GroupRoleEnum.MGR) {
            // 管理
            role = DrawableUtils.getDrawable(R.drawable.ic_group_mgr);
        }
        if (role != null) {
            // setCompoundDrawables draws with the drawable's bounds, so they are set to its own
            // minimum size here.
            role.setBounds(0, 0, role.getMinimumWidth(), role.getMinimumHeight());
        }
        // A null still goes through, which clears an icon left over from a recycled row.
        groupCount.setCompoundDrawables(role, null, null, null);

        Drawable superGroup = null;
        // Only the value 1 shows the super-group icon; any other value clears it.
        if (item.supergroupstate == 1) {
            superGroup = DrawableUtils.getDrawable(R.drawable.ic_supergroup);
        }
        if (superGroup != null) {
            superGroup.setBounds(0, 0, superGroup.getMinimumWidth(), superGroup.getMinimumHeight());
        }
        nickname.setCompoundDrawables(null, null, superGroup, null);
    }

    public void setGroupCount(int groupCount) {
        LinearLayout headerLayout = getHeaderLayout();
        int childCount = headerLayout.getChildCount();
        // Every NumCountHeader child is updated, so 5 shows as "5个群聊".
        for (int i = 0; i < childCount; i++) {
            View childAt = headerLayout.getChildAt(i);
            if (childAt instanceof NumCountHeader) {
                ((NumCountHeader) childAt).setCenterText(String.format(Locale.getDefault(), "%d个群聊", groupCount));
            }
        }
    }

    @Override
    public void setNewData(@Nullable List<MailListResp.Group> data) {
        super.setNewData(data);
    }
}
