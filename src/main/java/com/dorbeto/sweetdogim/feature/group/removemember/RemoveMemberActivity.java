/*
 * Hosts the screen for removing members from a group. The group id and role come from the intent
 * extras set by start. initView builds a RemoveMemberFragment from those extras, binds its title
 * menu to the title bar's right-hand text and adds the fragment. The search box forwards each text
 * change to that fragment. The lifecycle presenter is created with the activity, initialised in
 * onCreate and detached in onDestroy.
 */
package com.dorbeto.sweetdogim.feature.group.removemember;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dorbeto.sweetdogim.R;
import com.nortanex.androidutils.widget.edittext.TioEditText;
import com.nortanex.androidutils.widget.titlebar.WtTitleBar;

import app.net.BaseActivity3;
import app.net.RemoveMemberLifecycle;
import app.net.RemoveMemberFragment;
import app.net.RemoveMemberScreen;
import app.net.SimpleTextWatcher;

/**
 * 移除成员
 */

public class RemoveMemberActivity extends BaseActivity3 implements RemoveMemberScreen {

    public RemoveMemberLifecycle lifecyclePresenter = new RemoveMemberLifecycle(this);
    public RemoveMemberFragment listFragment;

    public static void start(Context context, String groupId, int groupRole) {
        Intent intent = new Intent(context, RemoveMemberActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("groupRole", groupRole);
        context.startActivity(intent);
    }

    public int getGroupRole() {
        // Returns -1 when the extra is absent. start always puts an int, so -1 appears only when
        // some other intent launches this screen.
        return getIntent().getIntExtra("groupRole", -1);
    }

    public String getGroupId() {
        return getIntent().getStringExtra("groupId");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view has to be set before the findViewById lookups in initSearchBox and
        // initView can find the edit text and the title bar.
        setContentView(R.layout.im_activity_remove_member);
        lifecyclePresenter.init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lifecyclePresenter.detachView();
    }

    @Override
    public void initSearchBox() {
        TioEditText etKey = findViewById(R.id.et_key);
        etKey.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Every change forwards the full current text, including an empty string after
                // clearing. Nothing is sent while listFragment is still null, before initView
                // has run.
                if (s != null) {
                    if (listFragment != null) {
                        String keywords = s.toString();
                        listFragment.search(keywords);
                    }
                }
            }
        });
    }

    @Override
    public void initView() {
        listFragment = RemoveMemberFragment.newInstance(getGroupId(), getGroupRole());
        // The container id is set before addFragment so the fragment is placed in R.id.content.
        listFragment.setContainerId(R.id.content);
        {
            WtTitleBar titleBar = findViewById(R.id.title_bar);
            // The fragment's title menu uses the title bar's right-hand text view as its view.
            listFragment.titleMenu.bindView(titleBar.getTvRight());
        }
        super.addFragment(listFragment);
    }
}
