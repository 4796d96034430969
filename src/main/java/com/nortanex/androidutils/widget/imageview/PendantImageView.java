/*
 * Stacks an avatar image and a pendant image from one inflated layout inside a FrameLayout. Both
 * load through their views' loadUrl, and the pendant view is hidden when there is no pendant url.
 */
package com.nortanex.androidutils.widget.imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.nortanex.androidutils.R;

import app.net.PendantImageViewBinding;

/**
 * An avatar with the pendant a member may wear over it.
 */
public class PendantImageView extends FrameLayout {
    private final PendantImageViewBinding binding;

    public PendantImageView(Context context) {
        this(context, null);
    }

    public PendantImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated without attaching and then added, so the layout's root is this view's only
        // child.
        binding = new PendantImageViewBinding(null, LayoutInflater.from(context).inflate(R.layout.pendant_image_view, this, false));
        addView(binding.getRoot());
    }

    public void setHeadUrl(String url) {
        binding.ivHead.loadUrl(url);
    }

    /** Shows the pendant at url over the avatar; no pendant for an empty url. */
    public void setPendantUrl(String url) {
        // Hides the view for a null or empty url, but loadUrl still runs with that same url.
        binding.ivPendant.setVisibility(url == null || url.isEmpty() ? GONE : VISIBLE);
        binding.ivPendant.loadUrl(url);
    }
}
