/*
 * Lists friends found by a search. Each row shows an avatar, a name line and an optional nickname
 * line, and the search keyword is highlighted in both lines. The binding is a static method, so
 * other adapters can reuse it for their friend rows.
 */
package com.dorbeto.sweetdogim.feature.search.curr.friend;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortanex.androidutils.widget.imageview.TioImageView;
import com.nortanex.httpclient.model.response.MailListResp;

import java.util.List;

import app.net.ColorTextUtils;

/**
 * 文件描述：好友列表
 */
public class FriendListAdapter extends BaseQuickAdapter<MailListResp.Friend, BaseViewHolder> {
    @LayoutRes
    public static int layoutRes = 2131558832;

    public final String keyword;

    public FriendListAdapter(@Nullable List<MailListResp.Friend> data, String keyword) {
        super(layoutRes, data);
        this.keyword = keyword;
    }

    public static void bindFriend(BaseViewHolder helper, MailListResp.Friend item, String keyword) {
        // A null keyword becomes an empty string, so the highlight calls always get a string.
        if (keyword == null) keyword = "";

        TioImageView iv_avatar = helper.getView(2131362345);
        TextView tv_name = helper.getView(2131363453);
        TextView tv_custom = helper.getView(2131363562);

        iv_avatar.loadUrl(item.avatar);

        // 显示: 姓名(备注)
        String name = null;
        String nick = null;
        // With remark "Ann" and nick "Annie", the name line shows Ann and the second line shows
        // Annie after its label. With only a nick, the nick becomes the name and the second line
        // stays empty. With no nick, both lines are empty even if a remark exists.
        if (!TextUtils.isEmpty(item.remarkname) && !TextUtils.isEmpty(item.nick)) {
            name = item.remarkname;
            nick = item.nick;
        } else if (!TextUtils.isEmpty(item.nick)) {
            name = item.nick;
            nick = null;
        }

        tv_name.setText(name != null ? ColorTextUtils.highlight(Color.parseColor("#FF4C94FF"), name, keyword) : "");
        tv_custom.setText(nick != null ? ColorTextUtils.highlight(Color.parseColor("#FF4C94FF"), "昵称: " + nick, keyword) : "");

        // Empty lines are hidden, so a row without a nickname shows only the name.
        tv_name.setVisibility(TextUtils.isEmpty(tv_name.getText()) ? View.GONE : View.VISIBLE);
        tv_custom.setVisibility(TextUtils.isEmpty(tv_custom.getText()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void convert(BaseViewHolder helper, MailListResp.Friend item) {
        bindFriend(helper, item, keyword);
    }
}
