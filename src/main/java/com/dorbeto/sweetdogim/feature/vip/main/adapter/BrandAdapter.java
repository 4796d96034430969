/*
 * Shows brand entries as a list of images, one row per FashionResp.Bean, using the
 * item_vip_main_brand layout. Each row loads the bean's url into its TioImageView. A debounced tap
 * on that image hands the bean to the listener given at construction. The adapter keeps no
 * selection state of its own.
 */
package com.dorbeto.sweetdogim.feature.vip.main.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeto.sweetdogim.R;
import com.nortanex.androidutils.widget.imageview.TioImageView;
import com.nortanex.httpclient.model.response.FashionResp;

import app.net.DebouncedClickListener;

public class BrandAdapter extends BaseQuickAdapter<FashionResp.Bean, BaseViewHolder> {
    /**
     * Called on every debounced image tap with no null check, so it must be non-null by the time
     * rows can be tapped.
     */
    public BrandClickListener listener;

    public BrandAdapter(BrandClickListener listener) {
        super(R.layout.item_vip_main_brand);
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, FashionResp.Bean item) {
        // The click listener is attached again on every bind, so a recycled row always reports the
        // bean it currently shows.
        TioImageView imageView = baseViewHolder.getView(R.id.image);
        imageView.loadUrl(item.url);
        baseViewHolder.setOnClickListener(R.id.image, new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                listener.onSelect(item);
            }
        });
    }

    public interface BrandClickListener {
        void onSelect(FashionResp.Bean bean);
    }
}
