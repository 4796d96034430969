/*
 * Binds each candidate user to a row with login name and avatar. Taps on the row's find button
 * reach the listener with the candidate's id converted to a string.
 */
package com.dorbeto.sweetdogim.feature.vip.find_friend.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeto.sweetdogim.R;
import com.nortanex.androidutils.widget.imageview.TioImageView;
import com.nortanex.httpclient.model.response.FindFriendListResp;

public class FriendListAdapter extends BaseQuickAdapter<FindFriendListResp.Bean, BaseViewHolder> {
    public OnFriendClickListener listener;

    public FriendListAdapter(OnFriendClickListener listener) {
        super(R.layout.item_friend_list_item);
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder holder, FindFriendListResp.Bean item) {
        holder.setText(R.id.name, item.loginname);
        TioImageView avatar = holder.getView(R.id.avatar);
        // The avatar URL goes to TioImageView.loadUrl exactly as received.
        avatar.loadUrl(item.avatar);

        // Rebinding replaces the listener, so a recycled row reports the id of the item it now
        // shows.
        holder.setOnClickListener(R.id.btn_find, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onFriendClick("" + item.id);
            }
        });
    }

    public interface OnFriendClickListener {
        void onFriendClick(String userId);
    }
}
