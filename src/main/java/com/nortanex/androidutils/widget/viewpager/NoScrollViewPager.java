/*
 * Puts ViewPager's touch handling behind a flag. While the flag is false, touches never reach
 * ViewPager's own handlers, but setCurrentItem from code still changes pages.
 */
package com.nortanex.androidutils.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be turned off, so that only the code moves between pages.
 */
public class NoScrollViewPager extends ViewPager {
    private boolean scrollEnabled = true;

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollEnabled(boolean enabled) {
        scrollEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The && skips the super call when disabled, so a drag is never taken from the pager's
        // children.
        return scrollEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false while disabled leaves the touch to the parent instead of treating it as
        // a swipe.
        return scrollEnabled && super.onTouchEvent(ev);
    }
}
