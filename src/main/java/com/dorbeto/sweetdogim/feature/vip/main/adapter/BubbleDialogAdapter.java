/*
 * Shows chat-bubble styles in a dialog list, one row per FashionResp.Bean. Each row loads the
 * image from leftColorfulBubbleCode rather than url, and shows the bean's name under it. Taps go
 * straight to the image view and are debounced. The tapped bean is passed to the listener supplied
 * at construction.
 */
package com.dorbeto.sweetdogim.feature.vip.main.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeto.sweetdogim.R;
import com.nortanex.androidutils.widget.imageview.TioImageView;
import com.nortanex.httpclient.model.response.FashionResp;

import app.net.DebouncedClickListener;

public class BubbleDialogAdapter extends BaseQuickAdapter<FashionResp.Bean, BaseViewHolder> {
    public BubbleClickListener listener;

    public BubbleDialogAdapter(BubbleClickListener listener) {
        super(R.layout.item_vip_main_dialog_bubble);
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, FashionResp.Bean item) {
        TioImageView imageView = baseViewHolder.getView(R.id.image);
        // The preview comes from leftColorfulBubbleCode; the bean's url field is not read here.
        imageView.loadUrl(item.leftColorfulBubbleCode);

        baseViewHolder.setText(R.id.name, item.name);

        // The listener is set on the image view directly, so only the image reacts to taps, not
        // the name text.
        imageView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                listener.onSelect(item);
            }
        });
    }

    public interface BubbleClickListener {
        void onSelect(FashionResp.Bean bean);
    }
}
