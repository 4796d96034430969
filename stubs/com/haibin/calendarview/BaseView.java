// Stands in for CalendarView's BaseView (CalendarView is not served): a page of day cells, seven a row, that
// subclasses draw; a tap on a cell goes to the CalendarView.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;

public abstract class BaseView extends View {
    CalendarView mDelegate;
    List<Calendar> mItems;
    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;
    protected Paint mCurMonthTextPaint = paint(0xFF999999);
    protected Paint mOtherMonthTextPaint = paint(0xFFDDDDDD);
    protected Paint mSchemeTextPaint = paint(0xFF333333);
    protected Paint mSelectTextPaint = paint(0xFFFFFFFF);
    protected Paint mCurDayTextPaint = paint(0xFFE53935);
    protected Paint mSchemePaint = paint(0xFF333333);
    protected Paint mSelectedPaint = paint(0xFF1E88E5);
    private float downX;
    private float downY;

    public BaseView(Context context) {
        super(context);
        // Cell height is fixed at 56dp and the paint colors at the values above, unlike the
        // library, which takes both from the CalendarView's XML attributes.
        mItemHeight = CalendarView.dp(context, 56);
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
    }

    private Paint paint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        return paint;
    }

    /** Called before each drawing, once the cell sizes are known. */
    protected void onPreviewHook() {
    }

    protected final boolean isInRange(Calendar calendar) {
        return mDelegate.isInRange(calendar);
    }

    /** Whether the CalendarView's intercept listener blocks this day. */
    protected final boolean onCalendarIntercept(Calendar calendar) {
        return mDelegate.interceptListener != null && mDelegate.interceptListener.onCalendarIntercept(calendar);
    }

    abstract void drawDay(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mItemWidth = w / 7;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        onPreviewHook();
        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = mItems.get(i);
            Calendar scheme = mDelegate.schemes == null ? null : mDelegate.schemes.get(calendar.toString());
            if (scheme != null) {
                mSchemePaint.setColor(scheme.schemeColor);
            }
            drawDay(canvas, calendar, i % 7 * mItemWidth, i / 7 * mItemHeight, scheme != null,
                    calendar.toString().equals(mDelegate.selected.toString()));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP && mItemWidth > 0
                && Math.hypot(event.getX() - downX, event.getY() - downY) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            int index = (int) (event.getY() / mItemHeight) * 7 + Math.min(6, (int) (event.getX() / mItemWidth));
            if (index < mItems.size()) {
                mDelegate.onDayClick(mItems.get(index));
            }
        }
        return true;
    }
}
