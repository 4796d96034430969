/*
 * Adapter for the group-transfer member list. setMembers and appendMembers both take a server
 * member list, remove the current user, drop members whose nickname does not contain the keyword,
 * and then replace or extend the shown data. The keyword is also kept so convert can highlight it.
 * Both helpers edit resp.list in place, so the caller's response object is changed.
 */
package com.dorbeto.sweetdogim.feature.group.transfergroup.fragment.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeto.sweetdogim.R;
import com.nortanex.androidutils.widget.imageview.TioImageView;
import com.nortanex.httpclient.model.response.GroupUserListResp;

import java.util.ListIterator;

import app.net.ColorTextUtils;
import app.net.StringUtils;
import app.net.AppState;

public class TransferGroupAdapter extends BaseQuickAdapter<GroupUserListResp.GroupMember, BaseViewHolder> {
    public TransferGroupAdapter() {
        super(R.layout.item_transfer_group);
    }

    /**
     * Holds the last keyword given to setMembers or appendMembers; convert uses it to highlight
     * matches in each nickname.
     */
    public String keyword;

    public void appendMembers(GroupUserListResp resp, String keyword) {
        // Stored before filtering so that rows bound afterwards highlight the same keyword the
        // list was filtered by.
        this.keyword = keyword;
        removeSelf(resp);
        filterByKeyword(keyword, resp);
        addData(resp.list);
    }

    public void setMembers(GroupUserListResp resp, String keyword) {
        this.keyword = keyword;
        removeSelf(resp);
        filterByKeyword(keyword, resp);
        setNewData(resp.list);
    }

    /**
     * 移除当前用户自己
     *
     * @param resp 群成员列表响应
     */
    public final void removeSelf(@NonNull GroupUserListResp resp) {
        int uid;
        try {
            // The user id is converted through its string form, and any parse failure gives 0.
            uid = Integer.parseInt(String.valueOf(AppState.getUserId()));
        } catch (Exception e) {
            uid = 0;
        }
        ListIterator<GroupUserListResp.GroupMember> iterator = resp.list.listIterator();
        while (iterator.hasNext()) {
            GroupUserListResp.GroupMember member = iterator.next();
            // Only the first matching member is removed, and the break ends the iteration there.
            if (member.uid == uid) {
                iterator.remove();
                break;
            }
        }
    }

    /**
     * 根据关键词过滤群成员
     *
     * @param keyword 关键词，主要根据群成员昵称过滤
     * @param resp    群成员列表响应
     */
    public final void filterByKeyword(@Nullable String keyword, @NonNull GroupUserListResp resp) {
        ListIterator<GroupUserListResp.GroupMember> iterator = resp.list.listIterator();
        while (iterator.hasNext()) {
            GroupUserListResp.GroupMember member = iterator.next();
            String nick = member.nick;
            // Members with no nickname are kept, and so is every member when keyword is null.
            if (nick == null || keyword == null) continue;
            String tmpNick = nick.toLowerCase();
            String tmpKeyword = keyword.toLowerCase();
            // This is a case-insensitive substring match. Keyword "Ann" keeps nick "joanna" but
            // removes "bob". An empty keyword keeps everyone, because every string contains it.
            if (!tmpNick.contains(tmpKeyword)) {
                iterator.remove();
            }
        }
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, GroupUserListResp.GroupMember member) {
        TioImageView ivGroupHead = baseViewHolder.getView(R.id.ivGroupHead);
        TextView tvMemberNick = baseViewHolder.getView(R.id.tvMemberNick);
        TextView tvMemberTitle = baseViewHolder.getView(R.id.tv_content);
        // 头像
        ivGroupHead.loadUrl(member.avatar);
        // 昵称
        String nick = StringUtils.nullToEmpty(member.nick);
        // The keyword inside the nickname is highlighted in a fixed colour parsed from an ARGB hex
        // string.
        final int color = Color.parseColor("#FF4C94E8");
        final CharSequence tmpTitle = ColorTextUtils.highlight(color, nick, keyword);
        tvMemberNick.setText(tmpTitle);
        // The secondary text view is always hidden in this list.
        tvMemberTitle.setVisibility(View.GONE);
    }
}
