package com.nortanex.androidutils.widget.imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * An avatar with the pendant a member may wear over it.
 */
public class PendantImageView extends FrameLayout {
    public PendantImageView(Context context) {
        super(context);
    }

    public PendantImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
