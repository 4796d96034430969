/*
 * Binds user or group search results into a RecyclerView list and sends taps on each row to three
 * hook methods. The constructor attaches the adapter to the given RecyclerView with a vertical
 * linear layout. It also adds a 12dp blank header and registers the row-tap and button-tap
 * listeners. setSearchData stores the keyword and the mode before replacing the data. As a result,
 * convert highlights the keyword in the right name field, and the listeners choose which hook to
 * call. All three hooks are empty here, so taps have no effect unless a subclass overrides them.
 */
package com.dorbeto.sweetdogim.feature.search.user.fragment.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeto.sweetdogim.R;
import com.nortanex.androidutils.widget.imageview.TioImageView;
import com.nortanex.httpclient.model.response.UserSearchResp;

import java.util.List;

import app.net.AppContext;
import app.net.ColorTextUtils;
import app.net.DensityUtils;
import app.net.DrawableUtils;
import app.net.StringUtils;

public class SearchUserListAdapter extends BaseQuickAdapter<UserSearchResp.ListBean, BaseViewHolder> {
    public String keyword;
    public boolean groupMode;

    public SearchUserListAdapter(RecyclerView recyclerView, Activity activity) {
        super(R.layout.item_search_user);

        // 设置 布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        // 设置 适配器
        recyclerView.setAdapter(this);
        // Before any child button acts, the soft keyboard is hidden using the decor view's window
        // token. This is skipped when there is no activity or the decor view does not exist yet.
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (activity != null) {
                    View v = activity.getWindow().peekDecorView();
                    if (null != v) {
                        InputMethodManager imm =
                                (InputMethodManager) activity.getSystemService(
                                        Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
                // The adapter is cast back to this class to get the bound row at that position.
                UserSearchResp.ListBean bean = ((SearchUserListAdapter) adapter).getData().get(position);
                if (view.getId() == R.id.add_remove) {
                    // The same add_remove button calls the join hook in group mode and the add
                    // hook otherwise.
                    if (groupMode) {
                        onJoinGroupClick(bean, view);
                    } else {
                        onAddFriendClick(bean, view);
                    }
                }
            }
        });
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Row taps do nothing in group mode; only user rows reach onUserClick.
                if (!groupMode) {
                    // Nothing is looked up in group mode, because there is no hook for a group row
                    // tap.
                    UserSearchResp.ListBean bean = ((SearchUserListAdapter) adapter).getData().get(position);
                    onUserClick(bean);
                }
            }
        });

        // The header is a blank 12dp view that only spaces the first row away from the top.
        View headerView = new View(recyclerView.getContext());
        headerView.setLayoutParams(new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            DensityUtils.dp2px(12.0F)
        ));
        addHeaderView(headerView);
    }

    @Override
    public void convert(BaseViewHolder helper, UserSearchResp.ListBean item) {
        TioImageView avatar = helper.getView(R.id.avatar);
        TextView nick = helper.getView(R.id.nick);
        TextView addRemove = helper.getView(R.id.add_remove);

        avatar.loadUrl(item.avatar);

        // Group rows show the group name and user rows show the nickname. A null value becomes an
        // empty string before the keyword is highlighted in black.
        String name = StringUtils.nullToEmpty(groupMode ? item.name : item.nick);
        CharSequence highlightedText = ColorTextUtils.highlight(
            AppContext.getApp().getResources().getColor(R.color.text_black),
            name,
            keyword
        );
        nick.setText(highlightedText);

        // 设置 svip 后缀
        Drawable drawable = null;
        // Only a supergroupstate of exactly 1 gets the VIP suffix. Any other value leaves the
        // drawable null.
        if (item.supergroupstate == 1) {
            drawable = DrawableUtils.getDrawable(R.drawable.vip_suffix);
        }
        if (drawable != null) {
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        // Setting the drawable even when it is null clears a suffix left on a recycled row from an
        // earlier binding.
        nick.setCompoundDrawables(null, null, drawable, null);


        // Re-enables the button on every bind, so a recycled row does not keep a disabled state.
        addRemove.setEnabled(true);
        // 添加或删除监听
        helper.addOnClickListener(addRemove.getId());
    }

    /**
     * Does nothing in this class, so tapping the button in user mode has no effect unless a
     * subclass overrides it.
     */
    public void onAddFriendClick(@NonNull UserSearchResp.ListBean bean, View view) {
    }

    public void onJoinGroupClick(@NonNull UserSearchResp.ListBean bean, View view) {
    }

    public void onUserClick(UserSearchResp.ListBean bean) {

    }

    /**
     * The keyword and mode are stored before setNewData so that the rows it binds use the new
     * values.
     */
    public void setSearchData(List<UserSearchResp.ListBean> list, String keyword, boolean groupMode) {
        this.keyword = keyword;
        this.groupMode = groupMode;
        setNewData(list);
    }
}
