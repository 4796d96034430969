/*
 * Hosts the invite-member screen: start puts the group id and role into the launching intent, and
 * onCreate inflates the layout, binds the views, attaches the search listener and then adds the
 * list fragment. Each change to the search box is sent as text to the fragment's presenter, and
 * the title bar's right text view becomes that presenter's submit view.
 */
package com.dorbeto.sweetdogim.feature.group.invitemember;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.KeyboardUtils;
import com.dorbeto.sweetdogim.R;
import com.nortanex.androidutils.widget.titlebar.WtTitleBar;

import app.net.BaseActivity3;
import app.net.InviteMemberFragment;
import app.net.SimpleTextWatcher;

/**
 * 邀请群成员
 */
public class InviteMemberActivity extends BaseActivity3 {
    public EditText searchEdit;
    public WtTitleBar titleBar;
    public FrameLayout container;
    public InviteMemberFragment listFragment;

    /**
     * Writes both extras under the keys this class reads back, with groupId read by getGroupId.
     */
    public static void start(Context context, String groupId, int groupRole) {
        Intent intent = new Intent(context, InviteMemberActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("groupRole", groupRole);
        context.startActivity(intent);
    }

    /**
     * Returns null when the activity was started without the groupId extra.
     */
    public String getGroupId() {
        return getIntent().getStringExtra("groupId");
    }

    public final void initSearch() {
        searchEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // This listener is attached before initPresenter runs, so text changed in that
                // window is skipped until the fragment exists.
                if (s == null || listFragment == null) return;
                listFragment.presenter.search(s.toString());
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.csdao_sdk_activity_invite_member);
        bindViews();
        initSearch();
        // Must come after bindViews, because initPresenter reads container and titleBar, which are
        // null until findViewById has run.
        initPresenter();
    }

    @Override
    public void onDestroy() {
        // Clears the input method's references to this activity's views so the destroyed activity
        // is not kept alive through them.
        KeyboardUtils.fixSoftInputLeaks(this);
        super.onDestroy();
    }

    public final void bindViews() {
        container = findViewById(R.id.fragmentContainer);
        searchEdit = findViewById(R.id.et_search);
        titleBar = findViewById(R.id.custom_titlebar);
    }

    public final void initPresenter() {
        // The presenter is used on the next lines, so it must already exist once newInstance
        // returns.
        this.listFragment = InviteMemberFragment.newInstance(getGroupId());
        // The container id and the submit view are handed to the fragment before addFragment adds
        // it.
        listFragment.setContainerId(container.getId());
        listFragment.presenter.setSubmitView(titleBar.getTvRight());
        addFragment(listFragment);
    }
}
