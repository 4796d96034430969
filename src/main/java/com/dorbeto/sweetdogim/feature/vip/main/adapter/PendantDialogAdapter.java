/*
 * Shows avatar pendants in a dialog list, one row per FashionResp.Bean. Each row loads the bean's
 * url into the image and shows the bean's name. A debounced tap on the image passes the bean to
 * the listener supplied at construction.
 */
package com.dorbeto.sweetdogim.feature.vip.main.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeto.sweetdogim.R;
import com.nortanex.androidutils.widget.imageview.TioImageView;
import com.nortanex.httpclient.model.response.FashionResp;

import app.net.DebouncedClickListener;

public class PendantDialogAdapter extends BaseQuickAdapter<FashionResp.Bean, BaseViewHolder> {
    public PendantClickListener listener;

    public PendantDialogAdapter(PendantClickListener listener) {
        super(R.layout.item_vip_main_dialog_pendant);
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, FashionResp.Bean item) {
        TioImageView imageView = baseViewHolder.getView(R.id.image);
        imageView.loadUrl(item.url);

        baseViewHolder.setText(R.id.name, item.name);

        // Only the image is clickable; the name text beside it does not forward taps.
        imageView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                listener.onSelect(item);
            }
        });
    }

    public interface PendantClickListener {
        void onSelect(FashionResp.Bean bean);
    }
}
