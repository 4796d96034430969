/*
 * Lists group members vertically, each row with an avatar, a title and an optional nickname line,
 * with the search text highlighted in one color. setDataWithHighlight stores that text in a field
 * that convert reads for every row it binds.
 */
package com.dorbeto.sweetdogim.feature.group.at;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.payeasenet.service.sdk.R;
import com.nortanex.androidutils.widget.imageview.TioImageView;
import com.nortanex.httpclient.model.response.AtGroupUserListResp;

import java.util.List;

import app.net.AppContext;
import app.net.ColorTextUtils;
import app.net.StringUtils;

public class AtAdapter extends BaseQuickAdapter<AtGroupUserListResp.List, BaseViewHolder> {
    @Nullable
    public String highlightText;

    /**
     * bindToRecyclerView attaches this adapter to the view, so callers need not call setAdapter
     * themselves.
     */
    public AtAdapter(RecyclerView recyclerView) {
        super(2131558593);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        bindToRecyclerView(recyclerView);
    }

    @Override
    public void convert(BaseViewHolder helper, AtGroupUserListResp.List item) {
        ((TioImageView) helper.getView(2131363300)).loadUrl(item.avatar);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_nickname = helper.getView(2131363632);
        String remarkname = item.remarkname;
        String srcNick = item.srcnick;
        // When both names are present, the remark is the title and the source nickname goes below:
        // remark Amy and nick amy01 give Amy over 昵称：amy01. A remark alone still shows only the
        // source nickname, or empty text if that is null.
        if (!TextUtils.isEmpty(remarkname) && !TextUtils.isEmpty(srcNick)) {
            tv_title.setText(ColorTextUtils.highlight(AppContext.getApp().getResources().getColor(2131099711), remarkname, highlightText));
            tv_nickname.setVisibility(View.VISIBLE);
            tv_nickname.setText(ColorTextUtils.highlight(AppContext.getApp().getResources().getColor(2131099711), String.format("昵称：%s", srcNick), highlightText));
        } else {
            tv_title.setText(ColorTextUtils.highlight(AppContext.getApp().getResources().getColor(2131099711), StringUtils.nullToEmpty(srcNick), highlightText));
            // Hiding here matters because rows are recycled, and a row that once showed a nickname
            // would otherwise keep it.
            tv_nickname.setVisibility(View.GONE);
        }
    }

    /**
     * 设置数据，并高亮显示
     */
    public void setDataWithHighlight(@Nullable List<AtGroupUserListResp.List> data, @Nullable String highlightText) {
        // This is set before setNewData because the refresh rebinds rows through convert, which
        // reads this field.
        this.highlightText = highlightText;
        setNewData(data);
    }
}
