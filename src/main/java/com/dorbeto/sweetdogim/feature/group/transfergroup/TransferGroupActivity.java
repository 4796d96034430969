/*
 * Screen for transferring a group. It inflates a layout with a container and a search field, then
 * places TransferGroupFragment for the intent's group id inside that container. onCreate runs its
 * setup steps in a fixed order, because later steps use the views that earlier steps look up.
 */
package com.dorbeto.sweetdogim.feature.group.transfergroup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.dorbeto.sweetdogim.R;

import app.net.BaseActivity3;
import app.net.SimpleTextWatcher;
import app.net.TransferGroupFragment;

/**
 * Hosts TransferGroupFragment as a fragment in the container. Search text goes to its
 * listPresenter.
 */
public class TransferGroupActivity extends BaseActivity3 {
    public static void start(Context context, String groupId) {
        Intent intent = new Intent(context, TransferGroupActivity.class);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    public FrameLayout container;
    public EditText searchInput;
    public TransferGroupFragment listFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before findViews, otherwise findViewById finds no views.
        setContentView(R.layout.activity_transfer_group);
        initHeader();
        // Must run before bindSearchListener and initPresenter, which use searchInput and
        // container.
        findViews();
        bindSearchListener();
        initPresenter();
    }

    public final void initHeader() {
    }

    public final void findViews() {
        container = findViewById(R.id.container);
        searchInput = findViewById(R.id.searchInput);
    }

    public final void bindSearchListener() {
        searchInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // listFragment is null until initPresenter runs; text changes before that are
                // dropped.
                if (s == null || listFragment == null) return;
                String keyword = s.toString();
                // Every text change, deletions included, starts a new search with the full current
                // text.
                listFragment.listPresenter.search(keyword);
            }
        });
    }

    public final void initPresenter() {
        // Receives the group id from the intent, which is null if the activity was launched
        // without that extra.
        listFragment = TransferGroupFragment.newInstance(getGroupId());
        // The fragment is given the container's id so that addFragment places it in that view.
        listFragment.setContainerId(container.getId());
        addFragment(listFragment);
    }

    public String getGroupId() {
        return getIntent().getStringExtra("groupId");
    }
}
