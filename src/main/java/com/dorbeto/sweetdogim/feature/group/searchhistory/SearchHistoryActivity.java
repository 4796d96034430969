/*
 * Searches one chat's message history, either a one-to-one chat (type 1) or a group (type 2),
 * depending on which start method was used. Pressing Enter runs a keyword search. In group mode
 * the user can also search by member or by date through picker screens whose results come back in
 * onActivityResult. The presenter loads pages and reports through showHistory, onError and
 * onLoadComplete. The mode value passed to them decides whether the list is replaced or added to.
 * Tapping a result opens the matching session at that message, and every id is read from the
 * intent extras each time it is needed.
 */
package com.dorbeto.sweetdogim.feature.group.searchhistory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbeto.sweetdogim.R;
import com.dorbeto.sweetdogim.feature.group.calendar.CalendarActivity;
import com.dorbeto.sweetdogim.feature.group.member.GroupMemberActivity;
import com.dorbeto.sweetdogim.feature.session.group.GroupSessionActivity;
import com.dorbeto.sweetdogim.feature.session.p2p.P2PSessionActivity;
import com.nortanex.httpclient.model.response.MsgMergeListResp;

import app.net.BaseBindingActivity;
import app.net.SearchHistoryAdapter;
import app.net.SearchHistoryActivityBinding;
import app.net.SearchHistoryPresenter;
import app.net.SearchHistoryView;
import app.net.SimpleTextWatcher;
import app.net.StringUtils;
import app.net.ToastUtil;

public class SearchHistoryActivity extends BaseBindingActivity<SearchHistoryActivityBinding> implements SearchHistoryView {
    /**
     * Extra key for the mode: 1 is a one-to-one chat and 2 is a group. getType returns -1 when the
     * extra is absent.
     */
    public static String TYPE_KEY="type";
    public SearchHistoryPresenter presenter;
    public SearchHistoryAdapter adapter;


    public static void startFromChatLink(Context context,String chatlinkid,String userId,String friendUid){
        // If any argument is empty, the method returns without starting anything.
        if (StringUtils.isEmpty(chatlinkid)||StringUtils.isEmpty(userId)||StringUtils.isEmpty(friendUid)){
            return;
        }
        Intent intent=new Intent(context,SearchHistoryActivity.class);
        intent.putExtra("chatlinkid",chatlinkid);
        intent.putExtra("userId",userId);
        intent.putExtra("friendUid",friendUid);
        intent.putExtra(TYPE_KEY,1);
        context.startActivity(intent);
    }

    public static void startForGroup(Context context, String chatlinkid,String groupId) {
        if(StringUtils.isEmpty(chatlinkid)||StringUtils.isEmpty(groupId)){
            return;
        }
        Intent intent=new Intent(context,SearchHistoryActivity.class);
        intent.putExtra("chatlinkid",chatlinkid);
        intent.putExtra("groupId",groupId);
        intent.putExtra(TYPE_KEY,2);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter=new SearchHistoryPresenter(this);
        presenter.init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_history_activity;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void initViews() {
        // For any other type, including -1, neither branch runs and the group options keep their
        // layout default.
        if(getType()==1){
            binding.llGroupOptions.setVisibility(View.GONE);
        }else if(getType()==2){
            binding.llGroupOptions.setVisibility(View.VISIBLE);
        }
        binding.swipeRefresh.setEnabled(true);
        binding.swipeRefresh.setOnRefreshListener(this::refresh);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(binding.recyclerView.getContext()));
        adapter=new SearchHistoryAdapter();
        adapter.setOnItemClickListener((adapter, view, position) -> {
            onResultClick(adapter,view,position);
        });
        adapter.setOnLoadMoreListener(()->{
            loadMore();
        },binding.recyclerView);
        binding.recyclerView.setAdapter(adapter);
        binding.etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
            }
        });
        binding.etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter is handled, so the matching key-up does not start a
                // second search. Returning true consumes the Enter key.
                if(event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER){
                    InputMethodManager imm = (InputMethodManager) binding.etSearch.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    SearchHistoryActivity activity = SearchHistoryActivity.this;
                    activity.getActivity();
                    imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    // The keyboard is already hidden here. Empty input shows a toast and no
                    // request is sent.
                    if(StringUtils.isEmpty(binding.etSearch.getText().toString())){
                        ToastUtil.showToastIfNotEmpty("请输入关键词后再试");
                        return true;
                    }
                    // Mode 1 is a keyword search. Modes 2 (member uid) and 3 (date) are started
                    // from onActivityResult.
                    presenter.search(1,binding.etSearch.getText().toString());
                    return true;
                }
                return false;
            }
        });
        binding.btnMember.setOnClickListener(this::onMemberClick);
        binding.btnCalendar.setOnClickListener(this::onCalendarClick);
    }
    @Override
    public void onStart() {
        super.onStart();

    }
    private void onResultClick(BaseQuickAdapter adapter,View view,int position){
        MsgMergeListResp.DataBean dataBean=this.adapter.getData().get(position);
        if(getType()==1){
            // A one-to-one result needs a positive touid, a chat link id and a message id. The
            // group branch below does not check touid.
            if (dataBean.touid<=0||StringUtils.isEmpty(getChatLinkId())||StringUtils.isEmpty(dataBean.mid)){
                ToastUtil.showToastIfNotEmpty("消息数据异常");
                return;
            }
            P2PSessionActivity.startAtSearchMessage(this,String.valueOf(dataBean.touid),getChatLinkId(),dataBean.mid);
        }else if(getType()==2){
            if (StringUtils.isEmpty(getChatLinkId())||StringUtils.isEmpty(dataBean.mid)){
                ToastUtil.showToastIfNotEmpty("消息数据异常");
                return;
            }
            GroupSessionActivity.startAtSearchMessage(this,getChatLinkId(),dataBean.mid);
        }
    }


    private void loadMore() {
        presenter.loadMore();
    }

    private void refresh() {
        presenter.refresh();
    }

    @Override
    public void showHistory(MsgMergeListResp merge,int type) {
        // Types 1 and -1 replace the list and stop the refresh spinner. Any other type adds the
        // page to the end.
        if(type==1||type==-1){
            adapter.setNewData(merge.getData());
            binding.swipeRefresh.setRefreshing(false);
        }else {
            adapter.addData(merge.getData());
        }
        // A page of fewer than 10 items, or any negative type, ends paging. For example, 10 items
        // with type 2 calls loadMoreComplete and allows another page, while 7 items calls
        // loadMoreEnd.
        if(merge.getData().size()<10||type<0){
            adapter.loadMoreEnd();
        }else {
            adapter.loadMoreComplete();
        }

    }

    @Override
    public void onError(String msg,int type) {
        // The error is routed the same way as showHistory: types 1 and -1 only stop the spinner,
        // and other types mark the load-more footer as failed.
        if(type==1||type==-1){
            binding.swipeRefresh.setRefreshing(false);
        }else{
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onLoadComplete() {
        // Stops both the spinner and any further paging.
        binding.swipeRefresh.setRefreshing(false);
        adapter.loadMoreEnd();
    }

    @Override
    public String getChatLinkId() {
        return getIntent().getStringExtra("chatlinkid");
    }

    @Override
    public String getUid() {
        return getIntent().getStringExtra("userId");
    }

    @Override
    public String getGroupId() {
        return getIntent().getStringExtra("groupId");
    }

    @Override
    public String getFriendUid() {
        return getIntent().getStringExtra("friendUid");
    }


    @Override
    public int getType() {
        return getIntent().getIntExtra(TYPE_KEY,-1);
    }
    private void onMemberClick(View v){
        // Request code 8192 is the value onActivityResult checks for. The calendar screen is
        // started with the same code.
        GroupMemberActivity.startForResult(this,getUid(),getGroupId(),getChatLinkId(),1, 8192);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 8193: a member was picked, 8194: a date was picked
        if(requestCode==8192){
            if(resultCode==8193){
                String uid=data.getExtras().getString("uid");
                presenter.search(2,uid);
            }else if(resultCode==8194){
                String time=data.getExtras().getString("time");
                presenter.search(3,time);
            }
        }
    }
    private void onCalendarClick(View v){
        getActivity();
        CalendarActivity.start(this,getChatLinkId(),getGroupId(),8192);
    }
}
