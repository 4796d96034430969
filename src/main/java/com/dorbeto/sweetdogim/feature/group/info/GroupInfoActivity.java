/*
 * Hosts the group info screen, with GroupInfoPresenter doing the work through the GroupInfoView
 * callbacks. start launches the screen with a group id and an edit background id as extras, and
 * the getters read these back. The presenter is created and initialized in onCreate after the
 * layout is set, and detached in onDestroy. Activity results are passed on to the presenter's
 * holder.
 */
package com.dorbeto.sweetdogim.feature.group.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dorbeto.sweetdogim.R;
import com.nortanex.androidutils.widget.titlebar.WtTitleBar;

import app.net.BaseActivity3;
import app.net.GroupInfoPresenter;
import app.net.GroupInfoView;
import app.net.TitleBarBuilder;

public class GroupInfoActivity extends BaseActivity3 implements GroupInfoView {
    @Override
    public void configTitleBar(TitleBarBuilder builder) {
        builder.setTitleBarLayout(R.layout.half_round_title_bar_layout);
        super.applyTitleBarConfig(builder);
    }

    public static void start(Context context, String groupId,String edit_background_id) {
        // A null context or an empty group id makes start do nothing; the edit background id is
        // not checked and may be null.
        if (context == null || TextUtils.isEmpty(groupId)) {
            return;
        }
        Intent intent = new Intent(context, GroupInfoActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("edit_background_id", edit_background_id);
        context.startActivity(intent);
    }

    public GroupInfoPresenter presenter;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the normal super handling, the result goes to the presenter's result handler with
        // 2 as its first argument.
        presenter.holder.delegate.getResultHandler().onActivityResult(2, requestCode,resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_info);
        presenter = new GroupInfoPresenter(this);
        presenter.init();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public String getGroupId() {
        return getIntent().getStringExtra("groupId");
    }

    public WtTitleBar getTitleBar() {
        return findViewById(R.id.atv_title_bar);
    }

    @Override
    public String getEditBackgroundId() {
        return getIntent().getStringExtra("edit_background_id");
    }
}
