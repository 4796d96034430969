/*
 * Opens the URL passed as the KEY_URL extra in a WebView and mirrors each title the page reports
 * into the title bar. start builds the intent. onCreate wires both WebView clients before loading
 * so that the first title is caught. It then asks getMoreClickListener whether to show a share
 * icon on the title bar's right button.
 */
package com.nortanex.androidutils.feature.browser;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.nortanex.androidutils.R;

import app.net.ActivityBrowserBinding;
import app.net.BaseBindingActivity;

/**
 * Shows a web page (extra KEY_URL) under a title bar that takes the page's title.
 */
public class TioBrowserActivity extends BaseBindingActivity<ActivityBrowserBinding> {
    public static void start(Context context, String url) {
        context.startActivity(new Intent(context, TioBrowserActivity.class).putExtra("KEY_URL", url));
    }

    @Override
    public int getLayoutId() {
        return R.layout.tio_activity_browser;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A plain WebViewClient makes links open inside this WebView instead of being handed to
        // another app.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Called each time the page reports a title, so navigating to another page updates
                // the bar.
                binding.titleBar.setTitle(title);
            }
        });
        binding.webView.loadUrl(getIntent().getStringExtra("KEY_URL"));
        View.OnClickListener more = getMoreClickListener();
        // Subclasses override getMoreClickListener to return a listener; only then is the share
        // icon shown and wired to it.
        if (more != null) {
            binding.titleBar.getIvRight().setImageResource(android.R.drawable.ic_menu_share);
            binding.titleBar.getIvRight().setVisibility(View.VISIBLE);
            binding.titleBar.getIvRight().setOnClickListener(more);
        }
    }

    /** What the title bar's "more" button does; null shows no button. */
    public View.OnClickListener getMoreClickListener() {
        return null;
    }
}
