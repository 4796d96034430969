/*
 * Hosts a search screen that switches between user search and group search, with a back button,
 * two tab labels and one text input. onCreate binds the views and wires their click handlers, then
 * builds a SearchUserPresenter and hands it the fragment container id and the input field before
 * calling init. The presenter reads the current mode through isGroupMode and adds, shows or hides
 * result pages through the three page methods, which pass straight to the base activity's fragment
 * helpers. Tapping a tab calls setGroupMode, which restyles both tabs, swaps the input hint and
 * clears the typed text.
 */
package com.dorbeto.sweetdogim.feature.search.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.payeasenet.service.sdk.R;
import com.nortanex.androidutils.widget.edittext.TioEditText;

import app.net.BaseActivity3;
import app.net.SearchUserResultFragment;
import app.net.SearchUserPresenter;
import app.net.SearchUserView;

public class SearchUserActivity extends BaseActivity3 implements SearchUserView {
    public TioEditText searchInput;
    public AppCompatImageView backButton;
    public TextView userTab;
    public TextView groupTab;
    public SearchUserPresenter presenter;
    /**
     * Starts false, so the screen opens in user-search mode until the group tab is tapped.
     */
    public boolean groupMode = false;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SearchUserActivity.class));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_user);
        // Views must be bound before the presenter is built, because setSearchInput receives the
        // searchInput field and would get null otherwise.
        bindViews();
        initViews();
        presenter = new SearchUserPresenter(this);
        presenter.setFragmentContainer(R.id.fragment_container);
        presenter.setSearchInput(searchInput);
        // init runs last, after the container id and input have been handed to the presenter.
        presenter.init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the activity from the presenter so it no longer calls back into a destroyed
        // screen.
        presenter.detachView();
    }

    @Override
    public boolean isGroupMode() {
        return groupMode;
    }

    @Override
    public void showPage(SearchUserResultFragment page) {
        super.showFragment(page);
    }

    @Override
    public void hidePage(SearchUserResultFragment page) {
        super.hideFragment(page);
    }

    @Override
    public SearchUserResultFragment addPage(SearchUserResultFragment page) {
        return super.addFragment(page);
    }

    public final void bindViews() {
        searchInput = findViewById(R.id.search_input);
        backButton = findViewById(R.id.back_button);
        userTab = findViewById(R.id.user_tab);
        groupTab = findViewById(R.id.group_tab);

        backButton.setOnClickListener(this::onBackClick);
        userTab.setOnClickListener(this::onUserTabClick);
        groupTab.setOnClickListener(this::onGroupTabClick);
    }

    /**
     * Empty, so the tabs keep their layout styling until the first tab tap.
     */
    public final void initViews() {}

    private void onBackClick(View view) {
        finish();
    }

    private void onUserTabClick(View view) {
        setGroupMode(false);
    }

    private void onGroupTabClick(View view) {
        setGroupMode(true);
    }

    /**
     * Both branches clear the input, even when the mode is unchanged, so typed text never carries
     * over to the other mode. For example, tapping the group tab sets groupMode to true, gives the
     * group tab white text on the active shape, greys the user tab and sets the group-search hint.
     */
    public final void setGroupMode(boolean enableGroupMode) {
        groupMode = enableGroupMode;
        if (enableGroupMode) {
            userTab.setTextColor(ContextCompat.getColor(this, R.color.color_FF666666));
            userTab.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_search_tab_inactive));
            groupTab.setTextColor(ContextCompat.getColor(this, R.color.white));
            groupTab.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_search_tab_active));
            searchInput.setHint("搜索群ID/群聊名称");
            searchInput.setText("");
        } else {
            // User mode uses the left and right variants of the tab shapes, while group mode uses
            // the plain active and inactive shapes.
            userTab.setTextColor(ContextCompat.getColor(this, R.color.white));
            userTab.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_search_tab_active_left));
            groupTab.setTextColor(ContextCompat.getColor(this, R.color.color_FF666666));
            groupTab.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_search_tab_inactive_right));
            searchInput.setHint("搜索蓝鲸IM号/手机号/用户昵称");
            searchInput.setText("");
        }
    }
}
