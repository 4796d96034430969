/*
 * Loads remote pictures into itself with Glide after passing the url through
 * ImageUtils.getFullUrl, and empties itself when given no url.
 */
package com.nortanex.androidutils.widget.imageview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

import app.net.ImageUtils;

/**
 * The app's image view for avatars and pictures from the server.
 */
public class TioImageView extends AppCompatImageView {
    public TioImageView(Context context) {
        super(context);
    }

    public TioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the picture at url (a server path or a whole address); none for an empty url. */
    public void loadUrl(String url) {
        if (url == null || url.isEmpty()) {
            // Clearing cancels any load still in flight, so a late result cannot fill a view that
            // should stay empty, such as a reused list row.
            Glide.with(this).clear(this);
            setImageDrawable(null);
            return;
        }
        Glide.with(this).load(ImageUtils.getFullUrl(url)).into(this);
    }
}
