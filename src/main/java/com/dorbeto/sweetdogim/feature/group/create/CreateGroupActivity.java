/*
 * Hosts the contact picker for creating a group. It inflates the layout, binds the container, the
 * search box and the title bar, and then builds a presenter that starts the search and listens to
 * the search box. The presenter returns a fragment through attachView, which places it in the
 * container. The title bar's right text view is reachable through getRightTextView, and the
 * presenter is detached in onDestroy.
 */
package com.dorbeto.sweetdogim.feature.group.create;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.nortanex.androidutils.widget.titlebar.WtTitleBar;

import app.net.BaseActivity3;
import app.net.CreateGroupFragment;
import app.net.CreateGroupPresenter;
import app.net.CreateGroupView;

public class CreateGroupActivity extends BaseActivity3 implements CreateGroupView {

    public FrameLayout container;
    public EditText editText;
    public WtTitleBar titleBar;
    public CreateGroupPresenter presenter;

    /**
     * Launched with startActivity, so no result comes back to the caller.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CreateGroupActivity.class);

        context.startActivity(intent);
    }

    @Override
    public void attachView(CreateGroupFragment pickView) {
        pickView.setContainerId(container.getId());
        super.addFragment(pickView);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558766);
        bindViews();
        initViews();


        presenter = new CreateGroupPresenter(this);
        presenter.startSearch();
        presenter.bindSearchInput(editText);
    }

    public final void initViews() {

    }





    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    /**
     * Returns null when the title bar has not been bound yet or the layout does not contain it.
     */
    public TextView getRightTextView() {
        return titleBar != null ? titleBar.getTvRight() : null;
    }

    public final void bindViews() {
        container = findViewById(2131362310);
        editText = findViewById(2131362192);
        titleBar=findViewById(2131363238);
    }
}
