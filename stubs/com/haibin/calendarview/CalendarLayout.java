// Stands in for CalendarView's CalendarLayout (CalendarView is not served): holds a CalendarView that shows
// months when expanded and weeks when shrunk; a vertical swipe up shrinks it, a swipe down expands it.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {
    private float downX;
    private float downY;

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    private CalendarView calendarView() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof CalendarView) {
                return (CalendarView) getChildAt(i);
            }
        }
        return null;
    }

    public boolean isExpand() {
        return !calendarView().isWeekMode();
    }

    public void expand() {
        calendarView().setWeekMode(false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            if (Math.abs(dy) > 2 * ViewConfiguration.get(getContext()).getScaledTouchSlop()
                    && Math.abs(dy) > Math.abs(ev.getX() - downX) && (dy < 0) == isExpand()) {
                // Switches at once and never intercepts, unlike the library, which drags its
                // content view and animates between month and week.
                calendarView().setWeekMode(dy < 0);
            }
        }
        return false;
    }
}
