/*
 * Hosts a friend-picking screen whose layout supplies a fragment container and a search field. A
 * presenter created in onCreate receives the search field, onSetupBaseLayout places a supplied
 * fragment into the container, and finishWithResult returns the chosen user id to the caller. The
 * presenter is detached when the activity is destroyed.
 */
package com.dorbeto.sweetdogim.feature.user.selectfriend;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.dorbeto.sweetdogim.R;
import com.nortanex.androidutils.widget.edittext.TioEditText;

import app.net.BaseActivity3;
import app.net.BaseFragment;
import app.net.SelectFriendPresenter;
import app.net.SelectFriendView;

public class SelectFriendActivity extends BaseActivity3 implements SelectFriendView {
  public FrameLayout container;
  public TioEditText searchEditText;

  // presenter
  public SelectFriendPresenter presenter;

  public static void start(Activity activity) {
    Intent intent = new Intent(activity, SelectFriendActivity.class);
    // Launched with request code 1001, and finishWithResult answers with result code 1002 rather
    // than RESULT_OK, so a caller matching on RESULT_OK will not see the id.
    activity.startActivityForResult(intent, 1001);
  }

  @Override
  public void onSetupBaseLayout(BaseFragment baseLayout) {
    // Reads container, so bindViews must already have run in onCreate before any fragment is
    // supplied here.
    baseLayout.setContainerId(container.getId());
    super.addFragment(baseLayout);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_select_friend);
    bindViews();
    initViews();

    // presenter
    presenter = new SelectFriendPresenter(this);
    presenter.init();
    // The presenter is built after bindViews because searchEditText would still be null before
    // binding.
    presenter.initEditText(searchEditText);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    presenter.detachView();
  }

  public void finishWithResult(int uid) {
    Intent intent = new Intent();
    // The chosen id travels under the "extra_uid" key; the caller reads it from the returned
    // intent.
    intent.putExtra("extra_uid", uid);
    setResult(1002, intent);
    finish();
  }

  public final void bindViews() {
    container = findViewById(R.id.tio_layout_container);
    searchEditText = findViewById(R.id.et_search);
  }

  public final void initViews() {

  }
}
