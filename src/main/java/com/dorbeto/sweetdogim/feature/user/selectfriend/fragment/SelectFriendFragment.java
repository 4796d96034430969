/*
 * Builds its layout in code: a FrameLayout holding the friend list first and the letter index on
 * the right edge second. initViews later finds both views by their child position. The friend list
 * loads once from MailListReq, and search then filters it. keyword is kept, so a search typed
 * before the list arrives is applied when it does. A tapped friend's uid goes to the host
 * SelectFriendView.
 */
package com.dorbeto.sweetdogim.feature.user.selectfriend.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbeto.sweetdogim.feature.user.selectfriend.fragment.adapter.ExSelectFriendAdapter;
import com.dorbeto.sweetdogim.widget.ContactsCatalogView;
import com.nortanex.httpclient.model.request.MailListReq;
import com.nortanex.httpclient.model.response.MailListResp;

import java.util.ArrayList;
import java.util.List;

import app.net.ApiCallback;
import app.net.BaseFragment;
import app.net.SelectFriendView;

/**
 * My friends by letter, found by name; a tap hands the friend back to the picker screen.
 */
public class SelectFriendFragment extends BaseFragment {
    public ExSelectFriendAdapter adapter;
    /**
     * The full list from the server, empty until the request succeeds; search filters a copy,
     * never this list.
     */
    public List<MailListResp.Friend> friends = new ArrayList<>();
    /**
     * The last search, applied again when the list arrives.
     */
    public String keyword = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.addView(new RecyclerView(inflater.getContext()));
        root.addView(new ContactsCatalogView(inflater.getContext(), null),
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
        return root;
    }

    @Override
    public void initViews() {
        // Indexes 0 and 1 follow the addView order in onCreateView; reordering there breaks these
        // casts.
        RecyclerView recyclerView = (RecyclerView) ((ViewGroup) getView()).getChildAt(0);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A tap casts the host activity to SelectFriendView, so the host must implement it.
        adapter = new ExSelectFriendAdapter() {
            @Override
            public void onFriendClick(MailListResp.Friend friend) {
                ((SelectFriendView) getActivity()).finishWithResult(friend.uid);
            }
        };
        adapter.bindCatalogView((ContactsCatalogView) ((ViewGroup) getView()).getChildAt(1), recyclerView);
        recyclerView.setAdapter(adapter);
        // Only success is handled here; on failure the list stays empty.
        new MailListReq().setCancelTag(this).executeAsync(new ApiCallback<List<MailListResp.Friend>>() {
            @Override
            public void onSuccess(List<MailListResp.Friend> data) {
                friends = data;
                search(keyword);
            }
        });
    }

    /** The friends whose name or remark holds keyword. */
    public void search(String keyword) {
        this.keyword = keyword;
        // The keyword is passed along with the filtered list.
        adapter.updateFriends(MailListResp.Friend.matching(friends, keyword), keyword);
    }
}
