/*
 * Lets the user pick a chat background for the chat id passed in the "id" extra. Loading is
 * chained: loadBackGrounds leads to onBackgroundsLoaded, which appends the presets and requests
 * the custom background. onCustomBackgroundLoaded then appends one final entry, either the custom
 * background or an empty bean, and shows the list. Tapping an entry with no url opens the
 * presenter's upload dialog, whose outcome comes back through onActivityResult and, after upload,
 * onUploadResult; tapping any other entry applies its url to the chat. reloadBackgrounds clears
 * the list and restarts the chain.
 */
package com.dorbeto.sweetdogim.feature.vip.background;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dorbeto.sweetdogim.R;
import com.dorbeto.sweetdogim.feature.vip.background.adapter.BackGroundAdapter;
import com.nortanex.httpclient.model.response.BackGroundBean;
import com.nortanex.httpclient.model.response.BackGroundCustomResp;
import com.nortanex.httpclient.model.response.BackGroundResp;
import com.nortanex.httpclient.model.response.OssFileResp;

import java.util.ArrayList;
import java.util.List;

import app.net.ActivityBackgroundMainBinding;
import app.net.BackGroundPresenter;
import app.net.BaseBindingActivity;
import app.net.GridSpaceItemDecoration;
import app.net.ToastUtil;
import app.net.BackGroundView;

// 聊天背景
public class BackGroundMainActivity
    extends BaseBindingActivity<ActivityBackgroundMainBinding>
    implements BackGroundView {

  // view
  public BackGroundAdapter adapter;

  // data
  public String chatLinkId;
  /**
   * Holds the presets followed by one trailing entry from the custom load; the adapter displays
   * this same list.
   */
  public List<BackGroundBean> backgrounds;

  // presenter
  public BackGroundPresenter presenter;

  public static void start(Context context, String chatLinkId) {
    Intent intent = new Intent(context, BackGroundMainActivity.class);
    intent.putExtra("id", chatLinkId);
    context.startActivity(intent);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_background_main;
  }

  public final void initView() {
    chatLinkId = getIntent().getStringExtra("id");
    backgrounds = new ArrayList<>();
    presenter = new BackGroundPresenter(this);

    // recyclerView
    adapter = new BackGroundAdapter(new BackGroundAdapter.OnBackgroundClickListener() {
      @Override
      public void onBackgroundClick(final String url, final int position) {
        // An empty url, as on the placeholder bean added when no custom background exists, opens
        // the upload dialog instead of applying a background.
        if (TextUtils.isEmpty(url)) {
          presenter
              .getUploadDialog(BackGroundMainActivity.this)
              .show();
        } else {
          presenter.updateChatItemsInfo(chatLinkId, url);
          // Choosing any entry before the last also calls updateBackGround(""); with 5 presets
          // plus the custom entry, size is 6, so positions 0 to 4 make the call and position 5
          // does not.
          if (position < backgrounds.size() - 1) {
            presenter.updateBackGround("");
          }
        }
      }
    });
    binding.recyclerView.setAdapter(adapter);
    binding.recyclerView.addItemDecoration(new GridSpaceItemDecoration(3, 15, true));

    // data
    presenter.loadBackGrounds();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Every activity result is handed to the dialog returned by getUploadDialog, the same call
    // that showed it on a tap.
    presenter.getUploadDialog(this).onActivityResult(3, requestCode, resultCode, data);
  }

  @Override
  public void onUploadResult(OssFileResp result) {
    String url = result.data;
    // The uploaded file's url arrives in result.data and is passed to updateBackGround.
    presenter.updateBackGround(url);
  }

  @Override
  public void onCustomBackgroundLoaded(BackGroundCustomResp resp) {
    // Even with no custom data an empty bean is appended, so the grid always ends with the upload
    // tile.
    if (resp.getData() == null) {
      backgrounds.add(new BackGroundBean());
    } else {
      backgrounds.add(resp.getData());
    }
    adapter.setNewData(backgrounds);
  }

  @Override
  public void onSetSuccess() {
    ToastUtil.showToastIfNotEmpty("背景设置成功");
  }

  @Override
  public void onBackgroundsLoaded(BackGroundResp data) {
    backgrounds.addAll(data.getData());
    // The custom background is requested only after the presets are added, which keeps it as the
    // last entry.
    presenter.loadCustomBackGrounds();
  }

  @Override
  public void reloadBackgrounds() {
    // reset data
    backgrounds.clear();
    // The list is cleared first because the load chain only appends, and would otherwise add the
    // presets after the old entries.
    presenter.loadBackGrounds();
  }

  @Override
  public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // initView reads binding, so it runs after the base onCreate.
    initView();
  }
}
