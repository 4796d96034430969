/*
 * Builds one equal-width tab per page of a ViewPager, each tab a title plus a hidden red badge,
 * and keeps the highlighted tab in step with the pager's selected page. setViewPager must run
 * first, because it fills the title and badge arrays that setBadge and select read. Taps go
 * through onTap, which tells a single tap from a quick second tap on the same tab and calls the
 * click or double-tap listener. A tap does not change the page here; that is left to the click
 * listener.
 */
package com.dorbeto.sweetdogim.widget.tabbar;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * The row of tabs at the bottom of the main screen: one tab per page of the pager, the current one
 * highlighted, each with a badge for a count.
 */
public class TabBar extends LinearLayout {
    public interface OnTabClickListener {
        void onTabClick(int tabIndex);
    }

    public interface OnTabDoubleTapListener {
        void onTabDoubleTap(int tabIndex);
    }

    /**
     * Holds one slot per tab by index; with eight slots the pager may have at most eight pages.
     */
    private final TextView[] titles = new TextView[8];
    private final TextView[] badges = new TextView[8];
    private OnTabClickListener clickListener;
    private OnTabDoubleTapListener doubleTapListener;
    /**
     * -1 means no tap is pending, so the next tap cannot count as a double tap.
     */
    private int lastTapIndex = -1;
    private long lastTapTime;

    public TabBar(Context context) {
        super(context);
    }

    public TabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Builds a tab for each page of the pager's adapter and follows its current page. */
    public void setViewPager(ViewPager viewPager) {
        removeAllViews();
        int count = viewPager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            FrameLayout tab = new FrameLayout(getContext());
            titles[i] = new TextView(getContext());
            titles[i].setText(viewPager.getAdapter().getPageTitle(i));
            tab.addView(titles[i], new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            badges[i] = new TextView(getContext());
            badges[i].setTextColor(0xFFFFFFFF);
            badges[i].setTextSize(10);
            badges[i].setBackgroundColor(0xFFFF4D4F);
            badges[i].setVisibility(GONE);
            tab.addView(badges[i], new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            // A final copy of i for the click lambda, which cannot capture the changing loop
            // variable.
            final int index = i;
            tab.setOnClickListener(v -> onTap(index));
            // Width 0 with weight 1 makes the tabs share the bar's width equally.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Later page changes, by swipe or by code, repaint the highlight.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Highlights the pager's current page once now, since the listener only fires on later
        // changes.
        select(viewPager.getCurrentItem());
    }

    /** Shows count on the tab's badge ("99+" above 99); 0 hides it. */
    public void setBadge(int tabIndex, int count) {
        TextView badge = badges[tabIndex];
        // Before setViewPager the slot is empty and the call does nothing.
        if (badge == null) {
            return;
        }
        // Example: 5 shows "5" and 150 shows "99+"; 0 or a negative count hides the badge.
        badge.setText(count > 99 ? "99+" : String.valueOf(count));
        badge.setVisibility(count > 0 ? VISIBLE : GONE);
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        clickListener = listener;
    }

    public void setOnTabDoubleTapListener(OnTabDoubleTapListener listener) {
        doubleTapListener = listener;
    }

    /** A second tap on the same tab within 300 ms is a double tap. */
    private void onTap(int index) {
        long now = SystemClock.uptimeMillis();
        // Example: taps on tab 2 at 1000 ms and 1250 ms make a double tap. Without a double-tap
        // listener, the second tap is just another click.
        if (index == lastTapIndex && now - lastTapTime < 300 && doubleTapListener != null) {
            // Clearing the pending tap makes a third quick tap a new single tap rather than
            // another double tap.
            lastTapIndex = -1;
            doubleTapListener.onTabDoubleTap(index);
            return;
        }
        lastTapIndex = index;
        lastTapTime = now;
        if (clickListener != null) {
            clickListener.onTabClick(index);
        }
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            // Walks only the tabs that were built. The selected title gets the highlight colour
            // and the others grey, and the tab's selected state is set so drawable selectors can
            // react.
            titles[i].setTextColor(i == position ? 0xFF4C94FF : 0xFF666666);
            getChildAt(i).setSelected(i == position);
        }
    }
}
