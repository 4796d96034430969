package com.dorbeto.sweetdogim.feature.group.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

public class SimpleWeekView extends WeekView {

    public int radius;

    public SimpleWeekView(Context context) {
        super(context);
    }

    @Override
    public void p() {
        radius = Math.min(q, p_3) / 5 * 2;
        h.setStyle(Paint.Style.STROKE);
    }


    @Override
    public void u(Canvas canvas, Calendar calendar, int x) {
        // No y offset here: the week is a single row, so circles are centered on p_3 / 2 from the
        // top.
        canvas.drawCircle(x + q / 2, p_3 / 2, radius, h);
    }

    @Override
    public boolean v(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        int cx = x + q / 2;
        int cy = p_3 / 2;
        canvas.drawCircle(cx, cy, radius, i);
        return false;
    }

    @Override
    public void w(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        // The baseline is used as is, since every day shares the one row.
        float baselineY = r;
        int cx = x + q / 2;
        boolean isInRange = d(calendar);
        boolean isEnable = !e(calendar);
        // Any selected day takes k, whether or not it is enabled; isInRange and isEnable only
        // matter below.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, k);
        } else if (hasScheme) {
            // The current day always takes l. Other days take j only when in the current month, in
            // range and enabled, otherwise c.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? l :
                            calendar.isCurrentMonth() && isInRange && isEnable ? j : c);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? l :
                            calendar.isCurrentMonth() && isInRange && isEnable ? b : c);
        }
    }
}
