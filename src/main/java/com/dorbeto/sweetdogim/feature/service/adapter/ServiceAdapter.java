/*
 * Renders each customer-service entry as an avatar plus a greeting that includes its nickname, and
 * a button. A tap on the button, filtered through a debounced click listener, reports that entry's
 * id to the listener given to the constructor.
 */
package com.dorbeto.sweetdogim.feature.service.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeto.sweetdogim.R;
import com.nortanex.androidutils.widget.imageview.TioImageView;
import com.nortanex.httpclient.model.response.ServiceListResp;

import app.net.DebouncedClickListener;

public class ServiceAdapter extends BaseQuickAdapter<ServiceListResp.Bean, BaseViewHolder> {
    public OnServiceClickListener listener;

    public ServiceAdapter(OnServiceClickListener listener) {
        super(R.layout.item_service);
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder helper, ServiceListResp.Bean item) {
        TioImageView serviceAvatar = helper.getView(R.id.service_avatar);
        serviceAvatar.loadUrl(item.avatar);

        // The greeting is built from a fixed text with the nickname in the middle.
        helper.setText(R.id.nick, "您好！我是" + item.nick + ",请问您有什么具体的问题需要我们解决吗？");

        // A new debounced listener is set on each bind, so a recycled row reports the id of the
        // item it currently shows.
        helper.setOnClickListener(R.id.service_button, new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Calls the listener without a null check, so the constructor needs a non-null
                // listener.
                listener.onServiceClick(item.id);
            }
        });
    }

    /**
     * Gets the id of the service whose button was tapped.
     */
    public interface OnServiceClickListener {
        void onServiceClick(String id);
    }
}
