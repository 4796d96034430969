/*
 * Binds each inactive-member bean to an item_inactive_friend row showing avatar, nickname and a
 * role label. Replacing the data also ends paging and installs an empty view.
 */
package com.dorbeto.sweetdogim.feature.group.inactive;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeto.sweetdogim.R;
import com.nortanex.androidutils.widget.imageview.TioImageView;
import com.nortanex.httpclient.model.response.InactiveGroupUserResp;

import java.util.List;

import app.net.AppState;
import app.net.SelfUserInfo;

public class ListAdapter extends BaseQuickAdapter<InactiveGroupUserResp.DataBean, BaseViewHolder> {

    public ListAdapter(@Nullable List<InactiveGroupUserResp.DataBean> data) {
        super(R.layout.item_inactive_friend, data);
    }

    @Override
    public void convert(BaseViewHolder helper, InactiveGroupUserResp.DataBean item) {
        TioImageView avatar = helper.getView(R.id.iv_avatar);
        TextView nick = helper.getView(R.id.tv_title);
        TextView date = helper.getView(R.id.tv_date);
        TextView userType = helper.getView(R.id.tv_user_type);
        avatar.loadUrl(item.groupavator);
        nick.setText(item.srcnick);
        SelfUserInfo userInfo = AppState.getUserInfo();
        String type ="";
        // A grouprole of 1 gives 群主, 3 gives 管理员 and any other value an empty label; the id check
        // below overrides both.
        if (item.grouprole == 1){
            type="群主";
        }else if (item.grouprole ==3){
            type="管理员";
        }
        // The signed-in user's numeric id is turned into a string before comparing, so 42 matches
        // the bean id "42". userInfo must be non-null here.
        if (String.valueOf(userInfo.getId()).equals(item.id)){
            type="我";
        }

        userType.setText(type);
    }

    @Override
    public void setNewData(@Nullable List<InactiveGroupUserResp.DataBean> data) {
        super.setNewData(data);
        // Load-more is marked finished on each data replacement, and the empty view is attached
        // only once the adapter has a RecyclerView.
        loadMoreEnd();
        ViewGroup viewGroup = getRecyclerView();
        if (viewGroup != null) {
            View emptyView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_empty, viewGroup, false);
            setEmptyView(emptyView);
        }
    }
}
