/*
 * Lists group members so the user can pick some to remove. Each row shows an avatar, a nick, a
 * role tag and a checkbox. A box is checked only when the member's uid, as a string, is in
 * selectedUids. Tapping a row adds or removes that uid, redraws the row and passes the whole list
 * to the SelectionListener.
 */
package com.dorbeto.sweetdogim.feature.group.removemember.fragment.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeto.sweetdogim.R;
import com.nortanex.androidutils.widget.imageview.TioImageView;
import com.nortanex.httpclient.model.response.GroupUserListResp;

import java.util.LinkedList;

import app.net.StringUtils;

/**
 * 移除群成员 - 适配器
 */

public class RemoveMemberAdapter extends BaseQuickAdapter<GroupUserListResp.GroupMember, BaseViewHolder>
        implements BaseQuickAdapter.OnItemClickListener {

    // 当前选中的 uid 列表
    public final LinkedList<String> selectedUids = new LinkedList<>();
    /**
     * Optional. When it is null, taps still change the selection but nobody is told.
     */
    public SelectionListener listener;
    public RemoveMemberAdapter() {
        super(R.layout.im_item_remove_member);
        selectedUids.clear();
        setOnItemClickListener(this);
    }

    @Override
    public void convert(BaseViewHolder viewHolder, GroupUserListResp.GroupMember t) {
        TioImageView ivAvatar = viewHolder.getView(R.id.iv_avatar);
        TextView tvName = viewHolder.getView(R.id.tvName);
        TextView tvSign = viewHolder.getView(R.id.tvSign);
        CheckBox cbSelected = viewHolder.getView(R.id.cb_selected);
        TextView tvType = viewHolder.getView(R.id.tv_type);
        {
            ivAvatar.loadUrl(t.avatar);

            tvName.setText(StringUtils.nullToEmpty(t.nick));

            tvSign.setVisibility(View.GONE);
            // grouprole 1 shows 群主 and 3 shows 管理员. Any other value hides the tag.
            if (t.grouprole == 1) {
                tvType.setVisibility(View.VISIBLE);
                tvType.setText("群主");
            } else if (t.grouprole == 3) {
                tvType.setVisibility(View.VISIBLE);
                tvType.setText("管理员");
            } else {
                tvType.setVisibility(View.GONE);
            }

            // The checkbox cannot be clicked, so taps reach the row's item click and selectedUids
            // stays the only source of the checked state.
            cbSelected.setClickable(false);
            // Built the same way as in onItemClick so that contains and remove match. For example,
            // uid 42 becomes "42" in both places.
            final String uidStr = String.valueOf(t.uid);
            cbSelected.setChecked(selectedUids.contains(uidStr));
        }
    }

    /**
     * Returns the live list rather than a copy. Any change the caller makes appears in the
     * checkboxes the next time rows are bound.
     */
    public LinkedList<String> getSelectedUids() {
        return selectedUids;
    }

    /**
     * 选择的数据发生改变时的回调监听器
     */
    public interface SelectionListener {
        void onSelectionChanged(LinkedList<String> selectedUids);
    }

    /**
     * 设置监听器
     *
     * @param listener 监听器
     */
    public void setSelectionListener(SelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        final GroupUserListResp.GroupMember groupMember = getData().get(position);
        final String uidStr = String.valueOf(groupMember.uid);
        // Tapping a selected "42" removes it. Otherwise the uid is appended, so the list keeps tap
        // order and never holds the same uid twice.
        boolean remove = selectedUids.remove(uidStr);
        if (!remove) {
            selectedUids.add(uidStr);
        }
        // Rebinds only the tapped row, which reruns convert for it.
        notifyItemChanged(position);
        if (listener != null) {
            // The listener gets the same list object that getSelectedUids returns.
            listener.onSelectionChanged(selectedUids);
        }
    }
}
