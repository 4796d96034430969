/*
 * Lists text colours as coloured name labels, one per FashionResp.Bean. Each bean's url is read as
 * a colour string. A debounced tap on the label hands the bean to the listener.
 */
package com.dorbeto.sweetdogim.feature.vip.main.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeto.sweetdogim.R;
import com.nortanex.httpclient.model.response.FashionResp;

import app.net.DebouncedClickListener;

public class ColorAdapter extends BaseQuickAdapter<FashionResp.Bean, BaseViewHolder> {
    public ColorClickListener listener;

    public ColorAdapter(ColorClickListener listener) {
        super(R.layout.item_vip_main_dialog_color);
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, FashionResp.Bean item) {
        // url must be a colour string that Color.parseColor accepts, such as "#FF0000", which
        // paints the label red. A null or malformed value makes parseColor throw, and the row
        // fails to bind.
        baseViewHolder.setTextColor(R.id.name, Color.parseColor(item.url));

        // Only the name view is clickable, and the listener gets the same bean whose colour it
        // shows.
        baseViewHolder.setOnClickListener(R.id.name, new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                listener.onSelect(item);
            }
        });
    }

    public interface ColorClickListener {
        void onSelect(FashionResp.Bean bean);
    }
}
