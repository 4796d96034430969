/*
 * Hosts the search screen and hands page handling to a presenter. Callers launch it through start
 * or startWithType, which put a search type string in the intent, and getSearchType reads it back.
 * onCreate sets the layout and looks up the title, input and icon views. It then builds the
 * presenter and runs its setup in a fixed order before load. Show, hide and add requests for pages
 * go to the base activity's fragment methods.
 */
package com.dorbeto.sweetdogim.feature.search.curr;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.net.BaseActivity3;
import app.net.SearchPage;
import app.net.SearchPresenter;
import app.net.SearchView;

public class SearchActivity extends BaseActivity3 implements SearchView {
    public SearchPresenter presenter;
    public TextView titleView;
    public EditText searchInput;
    public ImageView searchIcon;

    public static void start(Context context) {
        // Passes an empty type, so the extra is present whichever of these two methods starts the
        // screen.
        startWithType(context, "");
    }

    public static void startWithType(Context context, String type) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("searchType", type);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558829);
        // The views must be found before the presenter setup below, which takes them as arguments.
        initViews();

        presenter = new SearchPresenter(this);
        presenter.initTitleBar(titleView);
        presenter.initContent(2131362310);
        presenter.initSearchBar(searchInput, searchIcon);
        presenter.load();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    public final void initViews() {
        titleView = findViewById(2131363322);
        searchInput = findViewById(2131362192);
        searchIcon = findViewById(2131362455);
    }

    @Override
    public void hidePage(SearchPage page) {
        super.hideFragment(page);
    }

    @Override
    public void showPage(SearchPage page) {
        super.showFragment(page);
    }

    @Override
    public SearchPage addPage(SearchPage page) {
        return super.addFragment(page);
    }

    @Override
    public String getSearchType() {
        // Returns null if the activity was started by an intent that lacks this extra.
        return getIntent().getStringExtra("searchType");
    }

    @Override
    public void closePage() {
        finish();
    }
}
