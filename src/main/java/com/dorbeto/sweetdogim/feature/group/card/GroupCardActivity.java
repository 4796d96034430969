/*
 * Lets the user search for and pick a group, then either returns the group ID to the caller or
 * opens the super-group upgrade for it. onCreate inflates the layout and binds the views, and only
 * then builds the presenter, which starts the search and listens to the search box. The presenter
 * hands a fragment to attachView, which places it in the container. A pick arrives in pickGroup,
 * which finishes the activity on both branches, and onDestroy detaches the presenter.
 */
package com.dorbeto.sweetdogim.feature.group.card;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.dorbeto.sweetdogim.feature.group.upgrade.UpgradeGroupActivity;

import com.nortanex.androidutils.widget.edittext.TioEditText;
import com.nortanex.androidutils.widget.titlebar.WtTitleBar;

import app.net.BaseActivity3;
import app.net.GroupCardView;
import app.net.GroupSearchFragment;
import app.net.GroupSearchPresenter;

public class GroupCardActivity extends BaseActivity3 implements GroupCardView {

    public FrameLayout container;
    public TioEditText searchEdit;
    public GroupSearchPresenter presenter;
    public WtTitleBar titleBar;

    /**
     * Starts with request code 1001 and no "isCard" extra, so pickGroup falls back to true and
     * returns the ID to the caller.
     */
    public static void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, GroupCardActivity.class),1001);

    }
    public static void startWithCard(Activity activity,boolean isCard){
        Intent intent = new Intent(activity, GroupCardActivity.class);
        intent.putExtra("isCard",isCard);
        activity.startActivityForResult(intent,1001);
    }



    @Override
    public void attachView(GroupSearchFragment searchView) {
        searchView.setContainerId(container.getId());
        super.addFragment(searchView);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bindViews can find views, and bindViews must run before
        // initViews and the presenter, which use titleBar and searchEdit.
        setContentView(2131558848);
        bindViews();
        initViews();


        presenter = new GroupSearchPresenter(this);
        presenter.startSearch();
        presenter.bindSearchInput(searchEdit);
    }

    public final void initViews() {
        titleBar.setTitle(getString(2131886949));
    }





    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }



    public final void bindViews() {
        container = findViewById(2131362310);
        searchEdit = findViewById(2131362192);
        titleBar=findViewById(2131363238);
    }

    /**
     * A picked group goes back to the caller when the picker was started for a card (or with no
     * "isCard" extra, as start does); otherwise its super-group upgrade opens, where the coupon is
     * spent.
     */
    @Override
    public void pickGroup(String groupId) {
        if (getIntent().getBooleanExtra("isCard", true)) {
            returnGroupId(groupId);
        } else {
            UpgradeGroupActivity.start(this, "-" + groupId, groupId);
            finish();
        }
    }

    public void returnGroupId(String groupId) {
        Intent intent = new Intent();
        intent.putExtra("extra_group_id",groupId);

        // setResult has to come before finish so that the caller receives result code 1002 with
        // the ID under "extra_group_id".
        setResult(1002,intent);
        finish();
    }
}
