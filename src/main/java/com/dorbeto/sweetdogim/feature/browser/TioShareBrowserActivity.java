/*
 * Extends the browser screen with a share action. start logs the bean, stores it under
 * "KEY_SHARE_BEAN" and puts its resolved URL under "KEY_URL". The debounced more button calls
 * showShare. showShare builds one ShareHelper from the bean read back from the Intent and reuses
 * it on later taps. Activity results are forwarded to that helper once it exists.
 */
package com.dorbeto.sweetdogim.feature.browser;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import com.nortanex.androidutils.feature.browser.TioBrowserActivity;

import app.net.DebouncedClickListener;
import app.net.Logger;
import app.net.ShareHelper;

public class TioShareBrowserActivity extends TioBrowserActivity {

    public ShareHelper shareHelper;

    public static void start(Context context, ShareBean shareBean) {
        Logger.d(String.valueOf(shareBean));
        Intent intent = new Intent(context, TioShareBrowserActivity.class);
        intent.putExtra("KEY_SHARE_BEAN", shareBean);
        // getUrl passes the value through ImageUtils.getFullUrl, so this extra holds the resolved
        // URL rather than the raw field.
        intent.putExtra("KEY_URL", shareBean.getUrl());
        context.startActivity(intent);
    }

    @Override
    public View.OnClickListener getMoreClickListener() {
        return new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                showShare();
            }
        };
    }

    public ShareBean getShareBean() {
        return (ShareBean) getIntent().getSerializableExtra("KEY_SHARE_BEAN");
    }

    public final void showShare() {
        // Created lazily on first tap. The bean is read once and captured, so later taps reuse the
        // same share data.
        if (shareHelper == null) {
            final ShareBean shareBean = getShareBean();
            shareHelper = new ShareHelper(this, new ShareHelper.ShareData() {
                @Override
                public String getImageUrl() {
                    return shareBean.getImg();
                }

                @Override
                public String getUrl() {
                    return shareBean.getUrl();
                }

                @Override
                public String getSubtitle() {
                    return shareBean.getSubtitle();
                }

                @Override
                public String getTitle() {
                    return shareBean.getTitle();
                }
            });
        }
        shareHelper.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Stays null until the first showShare, so results before any share are only handled by
        // the superclass.
        if (shareHelper != null) {
            shareHelper.onActivityResult(requestCode, resultCode, data);
        }
    }
}
