package com.nortanex.androidutils.widget.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The title bar at the top of a screen: back button, title and right-hand actions.
 */
public class WtTitleBar extends FrameLayout {
    public WtTitleBar(Context context) {
        super(context);
    }

    public WtTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
