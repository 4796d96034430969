package com.dorbeto.sweetdogim.feature.group.at;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nortanex.httpclient.model.response.AtGroupUserListResp;

import app.net.SimpleTextWatcher;
import app.net.AtUserListAdapter;
import app.net.ActivityAtBinding;
import app.net.BaseActivity;
import app.net.AtView;
import app.net.AtPresenter;

/**
 * Member picker for mentions. The choice goes back as a TeamMember under "data" with RESULT_OK.
 */
public class AtActivity extends BaseActivity implements AtView {
    public ActivityAtBinding binding;
    public AtPresenter presenter;
    public AtUserListAdapter adapter;
    /*
     * lifecycle
     * */

    public static void start(@NonNull Fragment fragment, @NonNull String groupId) {
        Intent intent = new Intent(fragment.getContext(), AtActivity.class);
        intent.putExtra("groupId", groupId);
        // The calling fragment must match request code 16 in its onActivityResult.
        fragment.startActivityForResult(intent, 16);
    }

    public void initBinding() {
        // layout resource id
        binding = DataBindingUtil.setContentView(this, 2131558454);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding();
        presenter = new AtPresenter(this);
        presenter.init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    /*
     * method
     * */

    @NonNull
    @Override
    public String getGroupId() {
        return getIntent().getStringExtra("groupId");
    }

    @Override
    public void showUsers(AtGroupUserListResp resp, @Nullable String labelNameTag) {
        // Results that arrive before initAdapter has created the adapter are dropped.
        if (adapter != null)
            adapter.setUsers(resp, labelNameTag);
    }

    /*
     * init methods
     * */

    @Override
    public void initAdapter() {
        adapter = new AtUserListAdapter(binding.recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The callback parameter shadows the field, hence AtActivity.this.
                // BaseQuickAdapter excludes header views from the position, so it indexes
                // getData() directly.
                AtGroupUserListResp.List data = (AtGroupUserListResp.List) AtActivity.this.adapter.getData().get(position);
                int uid = data.uid;
                String nick = data.nick;
                // The int uid becomes a String so real members and the "all" entry share one type.
                TeamMember teamMember = new TeamMember(String.valueOf(uid), nick);

                Intent intent = new Intent();
                intent.putExtra("data", teamMember);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // header item that mentions everyone
        View header = getLayoutInflater().inflate(2131558748, (ViewGroup) binding.recyclerView.getParent(), false);
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The literal uid "all" tells this entry apart from numeric member uids.
                String uid = "all";
                String nick = "所有人";
                TeamMember teamMember = new TeamMember(String.valueOf(uid), nick);

                Intent intent = new Intent();
                intent.putExtra("data", teamMember);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        adapter.addHeaderView(header);
    }

    @Override
    public void initSearchWatcher() {
        binding.searchEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Every text change, including clearing to empty, triggers a new search.
                presenter.search(s);
            }
        });
    }
}
