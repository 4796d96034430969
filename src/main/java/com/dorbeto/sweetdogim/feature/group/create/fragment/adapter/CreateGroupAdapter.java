/*
 * Lists contacts under section headers and lets the user tick several of them, tracking the ticked
 * user IDs and their nicks. Each row's type selects bindContact or bindSection. A tap on a contact
 * toggles its ID in selectedIds, rebinds that row so its checkbox updates, and passes the live
 * list to onSelectionChanged, which subclasses can override. keyword drives the highlighting in
 * both the name and the subtitle.
 */
package com.dorbeto.sweetdogim.feature.group.create.fragment.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.payeasenet.service.sdk.R;
import com.dorbeto.sweetdogim.feature.group.create.fragment.adapter.model.MultiType;
import com.nortanex.androidutils.widget.imageview.TioImageView;
import com.nortanex.httpclient.model.response.MailListResp;

import java.util.LinkedList;
import java.util.Locale;

import app.net.ColorTextUtils;
import app.net.CreateGroupItem;
import app.net.CreateGroupSection;
import app.net.StringUtils;

public class CreateGroupAdapter extends BaseMultiItemQuickAdapter<CreateGroupItem, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Holds the contacts' uid values as strings, in tap order; selectedNames holds the matching
     * nicks.
     */
    public LinkedList<String> selectedIds = new LinkedList<>();
    public LinkedList<String> selectedNames = new LinkedList<>();
    public String keyword;

    /**
     * Starts with no data and registers one layout for each row type.
     */
    public CreateGroupAdapter() {
        super(null);
        addItemType(MultiType.SECTION.value, 2131558769);
        addItemType(MultiType.CONTACT.value, 2131558768);

        selectedIds.clear();
        selectedNames.clear();

        setOnItemClickListener(this);
    }

    @Override
    public void convert(BaseViewHolder helper, CreateGroupItem item) {
        switch (item.type) {
            case CONTACT:
                bindContact(helper, item.friend, item.last);
                break;
            case SECTION:
                bindSection(helper, item.section);
                break;
        }
    }

    public final void bindContact(BaseViewHolder helper, MailListResp.Friend data, boolean last) {
        TioImageView ivAvatar = helper.getView(com.dorbeto.sweetdogim.R.id.iv_avatar);
        final TextView tvTitle = helper.getView(com.dorbeto.sweetdogim.R.id.tv_name);
        TextView tvSubtitle = helper.getView(com.dorbeto.sweetdogim.R.id.tv_subtitle);
        CheckBox cbPick = helper.getView(com.dorbeto.sweetdogim.R.id.cb_pick);
        View vDivider = helper.getView(com.dorbeto.sweetdogim.R.id.v_divider);

        ivAvatar.loadUrl(data.avatar);
        // The remark name is shown when it is set, otherwise the nick, with null read as empty; an
        // empty title hides the view.
        tvTitle.setText(ColorTextUtils.highlight(Color.parseColor("#FF4C94E8"),
                TextUtils.isEmpty(data.remarkname) ? StringUtils.nullToEmpty(data.nick) : data.remarkname,
                keyword));
        tvTitle.setTag(String.format(Locale.getDefault(), "%s", "n8gs26z9"));
        tvTitle.setVisibility(TextUtils.isEmpty(tvTitle.getText()) ? View.GONE : View.VISIBLE);

        // The nick moves to the subtitle, after a label, only when a remark name has taken its
        // place in the title; otherwise the subtitle is empty and hidden.
        tvSubtitle.setText(ColorTextUtils.highlight(Color.parseColor("#FF4C94E8"),
                TextUtils.isEmpty(data.remarkname) ? "" : ("昵称: " + data.nick),
                keyword));
        tvSubtitle.setVisibility(TextUtils.isEmpty(tvSubtitle.getText()) ? View.GONE : View.VISIBLE);

        // The checkbox ignores touches, so only the row click toggles selection. Its state is
        // recomputed from selectedIds on every bind, which keeps recycled rows correct.
        cbPick.setClickable(false);
        cbPick.setChecked(selectedIds.contains(String.valueOf(data.uid)));
        // The divider is hidden for items marked last.
        vDivider.setVisibility(last ? View.GONE : View.VISIBLE);
    }

    public final void bindSection(BaseViewHolder helper, CreateGroupSection data) {
        helper.setText(R.id.tv_title, StringUtils.nullToEmpty(data.title));
    }

    /**
     * Returns the live list rather than a copy, so changes made through it change which rows show
     * as checked.
     */
    public LinkedList<String> getSelectedIds() {
        return selectedIds;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CreateGroupItem item = getData().get(position);
        switch (item.type) {
            case CONTACT:
                MailListResp.Friend data = item.friend;
                String uid = String.valueOf(data.uid);
                // remove returns true when the ID was present, so this one call both tests for the
                // ID and deselects it, and only a missing ID gets added. For uid 42, a first tap
                // adds "42" and a second tap removes it.
                if (!selectedIds.remove(uid)) {
                    selectedIds.add(uid);
                }
                // The name follows its ID: added with it, or one copy dropped with it, so two
                // contacts sharing a nick each keep theirs.
                if (selectedIds.contains(uid)) {
                    selectedNames.add(data.nick);
                } else {
                    selectedNames.remove(data.nick);
                }
                // Only the tapped row is rebound, which is enough to refresh its checkbox.
                notifyItemChanged(position);
                onSelectionChanged(selectedIds);
                break;
        }
    }

    /**
     * Does nothing here; after each toggle it receives the live selectedIds list.
     */
    public void onSelectionChanged(LinkedList<String> selectedIds) {
    }
}
