package com.dorbeto.sweetdogim.feature.group.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

public class SimpleMonthView extends MonthView {

    public int radius;

    public SimpleMonthView(Context context) {
        super(context);
    }

    /**
     * Radius is two fifths of the smaller cell side; the selection paint draws an outline.
     */
    @Override
    public void q() {
        // Integer division rounds down before doubling: a smaller side of 92 gives 92 / 5 = 18,
        // then 36, not 36.8.
        radius = Math.min(q, p_3) / 5 * 2;
        h.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void p(int x, int y) {

    }

    @Override
    public void u(Canvas canvas, Calendar calendar, int x, int y) {
        canvas.drawCircle(x + q / 2, y + p_3 / 2, radius, h);
    }

    @Override
    public boolean v(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // Same center as the circle drawn in u, so both markers line up on one cell.
        int cx = x + q / 2;
        int cy = y + p_3 / 2;
        canvas.drawCircle(cx, cy, radius, i);
        return false;
    }

    @Override
    public void w(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // The baseline is offset by the cell's y, so the text moves with its row.
        float baselineY = r + y;
        // Same x center as the circles in u and v, so the day number sits inside them.
        int cx = x + q / 2;
        boolean isInRange = d(calendar);
        boolean isEnable = !e(calendar);
        // A selected but disabled day skips this branch and is painted like an unselected one.
        if (isSelected && isEnable) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, k);
        } else if (hasScheme) {
            // The current day always takes l. Other days take j only when in the current month, in
            // range and enabled, otherwise c.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? l :
                            calendar.isCurrentMonth() && isInRange && isEnable ? j : c);
        } else {
            // The same rule as above, but with b in place of j for days without a scheme.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? l :
                            calendar.isCurrentMonth() && isInRange && isEnable ? b : c);
        }
    }
}
