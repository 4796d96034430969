/*
 * Renders each background bean as a grid cell with a name and an image, and passes debounced taps
 * on a cell to a listener along with the bean's url and position. A bean with an empty url is
 * drawn as a "custom" add tile with a fixed drawable instead of a loaded image.
 */
package com.dorbeto.sweetdogim.feature.vip.background.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeto.sweetdogim.R;
import com.nortanex.androidutils.widget.imageview.TioImageView;
import com.nortanex.httpclient.model.response.BackGroundBean;

import app.net.DebouncedClickListener;

public class BackGroundAdapter
    extends BaseQuickAdapter<BackGroundBean, BaseViewHolder> {

  public OnBackgroundClickListener listener;

  public BackGroundAdapter(OnBackgroundClickListener listener) {
    super(R.layout.tio_adp_backgroun_item);
    this.listener = listener;
  }

  @Override
  public void convert(final BaseViewHolder helper, final BackGroundBean item) {
    TioImageView iv_icon = helper.getView(R.id.iv_icon);
    iv_icon.setScaleType(ImageView.ScaleType.FIT_XY);
    helper.setOnClickListener(R.id.rl_background, new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        // The url is captured when the cell is bound, but the position is read at click time
        // through getLayoutPosition, so it matches the current layout.
        listener.onBackgroundClick(item.url, helper.getLayoutPosition());
      }
    });
    // The empty-url cell is labelled "自定义" (custom) and shows the add icon; the activity treats a
    // tap on it as the upload trigger.
    if (TextUtils.isEmpty(item.url)) {
      helper.setText(R.id.tv_name,"自定义");
      iv_icon.setImageResource(R.drawable.chat_backgroun_add);
    } else {
      helper.setText(R.id.tv_name,item.name);
      iv_icon.loadUrl(item.url);
    }
  }

  public interface OnBackgroundClickListener {
    void onBackgroundClick(String url, int position);
  }

}
