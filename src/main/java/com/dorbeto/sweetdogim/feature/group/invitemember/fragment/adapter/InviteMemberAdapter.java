/*
 * Binds friend rows for the invite screen and tracks which friends are picked. For each row,
 * convert shows the avatar, shows the remark name or the nickname when the remark is empty with
 * the current keyword highlighted, hides the role label, and ticks the checkbox when the friend's
 * uid is in selectedUids. A row tap adds or removes that uid, redraws that one row and passes the
 * whole list to the listener. setData replaces the rows and stores the keyword used for
 * highlighting.
 */
package com.dorbeto.sweetdogim.feature.group.invitemember.fragment.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeto.sweetdogim.R;
import com.nortanex.androidutils.widget.imageview.TioImageView;
import com.nortanex.httpclient.model.response.ApplyGroupFdListResp;

import java.util.LinkedList;

import app.net.ColorTextUtils;
import app.net.StringUtils;

public class InviteMemberAdapter extends BaseQuickAdapter<ApplyGroupFdListResp.Friend, BaseViewHolder>
        implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Search text from the last setData call, which convert highlights inside each name.
     */
    public String keyword;

    // 选中的成员
    public LinkedList<String> selectedUids;

    // 群成员选择监听
    public OnSelectionChangedListener listener;

    public InviteMemberAdapter() {
        super(R.layout.csdao_sdk_item_invite_member);
        selectedUids = new LinkedList<>();
        selectedUids.clear();
        // The adapter is its own click listener, so every row tap reaches onItemClick.
        setOnItemClickListener(this);
    }

    @Override
    public void convert(BaseViewHolder helper, ApplyGroupFdListResp.Friend item) {
        TioImageView avatarHiv = helper.getView(R.id.hiv_avatar);
        TextView nameTv = helper.getView(R.id.tv_name);
        TextView roleTv = helper.getView(R.id.tv_role);
        CheckBox checkBox = helper.getView(R.id.checkbox);

        // 头像
        avatarHiv.loadUrl(item.avatar);
        // 名字
        String remarkname = item.remarkname;
        if (TextUtils.isEmpty(remarkname)) {
            remarkname = item.nick;
        }

        // Example: an empty remarkname with nick "Amy" shows "Amy", passed to
        // ColorTextUtils.highlight with colour #FF4C94E8 and the stored keyword.
        nameTv.setText(ColorTextUtils.highlight(Color.parseColor("#FF4C94E8"), StringUtils.normalize(remarkname), keyword));

        // 群角色
        roleTv.setVisibility(View.GONE);

        // 选中框
        checkBox.setClickable(false);
        // The checkbox was made non-clickable so taps reach the row handler, and its state is
        // rebuilt from selectedUids on every bind because row views are recycled.
        checkBox.setChecked(selectedUids.contains(String.valueOf(item.uid)));
    }

    /**
     * 选中的成员
     */
    public LinkedList<String> getSelectedUids() {
        // Returns the adapter's own list rather than a copy, so changes made by the caller change
        // which rows appear ticked.
        return selectedUids;
    }

    /**
     * 设置数据
     */
    public void setData(ApplyGroupFdListResp listResp, String keyword) {
        this.keyword = keyword;
        // The selection is not cleared here, so uids picked before a new search stay picked and
        // their rows show ticked when they appear again.
        setNewData(listResp);
    }

    /**
     * 群成员选择监听
     */
    public void setOnSelectionChangedListener(OnSelectionChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The numeric uid is turned into a string to match the stored entries, so remove and
        // contains compare equal values; a successful remove means the friend was selected and is
        // now unselected.
        String uid = String.valueOf(getData().get(position).uid);
        // 若选中了该成员，则移除它
        if (!selectedUids.remove(uid)) {
            // 否则添加它
            selectedUids.add(uid);
        }
        // 更新adapter
        notifyItemChanged(position);
        // 通知监听
        if (listener != null) {
            // The listener gets the same list object that getSelectedUids returns.
            listener.onSelectionChanged(selectedUids);
        }
    }

    /**
     * 监听群成员选择
     */
    public interface OnSelectionChangedListener {
        /**
         * 当群成员选中状态变化时
         *
         * @param selectedUids 选中的群成员
         */
        void onSelectionChanged(LinkedList<String> selectedUids);
    }
}
