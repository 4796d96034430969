// Stands in for CalendarView's CalendarView (CalendarView is not served): a week bar over pages of months
// (or of weeks, when its CalendarLayout shrinks it) within a range, a year page of months to jump to, one
// selected day, scheme marks by Calendar.toString() and the select, intercept and year listeners.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class CalendarView extends LinearLayout {
    private static final int MONTHS = 0, WEEKS = 1, YEARS = 2;
    private final long today;
    private final View weekBar;
    private final ViewPager monthPager;
    private final ViewPager weekPager;
    private final ViewPager yearPager;
    private Calendar min = day(epochDay(1971, 1, 1));
    private Calendar max = day(epochDay(2055, 12, 31));
    private Class<?> monthViewClass;
    private Class<?> weekViewClass;
    private boolean weekMode;
    private OnCalendarSelectListener selectListener;
    private OnYearChangeListener yearChangeListener;
    OnCalendarInterceptListener interceptListener;
    Map<String, Calendar> schemes;
    Calendar selected;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar now = java.util.Calendar.getInstance();
        today = epochDay(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1, now.get(java.util.Calendar.DAY_OF_MONTH));
        selected = day(today);
        LinearLayout bar = new LinearLayout(context);
        // The week always starts on Sunday with fixed labels, unlike the library, where XML
        // attributes choose the first weekday and the week bar view.
        for (char c : "日一二三四五六".toCharArray()) {
            TextView text = new TextView(context);
            text.setText(String.valueOf(c));
            text.setGravity(Gravity.CENTER);
            bar.addView(text, new LayoutParams(0, dp(context, 32), 1));
        }
        weekBar = bar;
        addView(bar);
        monthPager = pager(MONTHS, 6);
        weekPager = pager(WEEKS, 1);
        yearPager = pager(YEARS, 6);
        showPages(false);
        showSelected();
    }

    static int dp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    private static java.util.Calendar utc() {
        return new GregorianCalendar(TimeZone.getTimeZone("UTC"));
    }

    private static long epochDay(int year, int month, int day) {
        java.util.Calendar utc = utc();
        utc.clear();
        utc.set(year, month - 1, day);
        return utc.getTimeInMillis() / 86400000L;
    }

    private static long epochDay(Calendar calendar) {
        return epochDay(calendar.year, calendar.month, calendar.day);
    }

    private static Calendar day(long epochDay) {
        java.util.Calendar utc = utc();
        utc.setTimeInMillis(epochDay * 86400000L);
        Calendar calendar = new Calendar();
        calendar.year = utc.get(java.util.Calendar.YEAR);
        calendar.month = utc.get(java.util.Calendar.MONTH) + 1;
        calendar.day = utc.get(java.util.Calendar.DAY_OF_MONTH);
        return calendar;
    }

    /** The Sunday that starts the week of the given day (1970-01-01 was a Thursday). */
    private static long weekStart(long epochDay) {
        return epochDay - (epochDay + 4) % 7;
    }

    private ViewPager pager(int kind, int rows) {
        ViewPager pager = new ViewPager(getContext());
        pager.setAdapter(new Pages(kind));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (kind == YEARS) {
                    if (yearChangeListener != null) {
                        yearChangeListener.onYearChange(min.year + position);
                    }
                } else {
                    onPage(pager, position);
                }
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, rows * dp(getContext(), 56)));
        return pager;
    }

    private List<Calendar> days(long start, int count, int month) {
        List<Calendar> list = new ArrayList<>();
        for (long d = start; d < start + count; d++) {
            Calendar calendar = day(d);
            calendar.currentMonth = month == 0 || calendar.month == month;
            calendar.currentDay = d == today;
            list.add(calendar);
        }
        return list;
    }

    private List<Calendar> monthDays(int position) {
        int months = min.month - 1 + position;
        long first = epochDay(min.year + months / 12, months % 12 + 1, 1);
        return days(weekStart(first), 42, months % 12 + 1);
    }

    private List<Calendar> weekDays(int position) {
        return days(weekStart(epochDay(min)) + 7L * position, 7, 0);
    }

    private int monthPosition(Calendar calendar) {
        return (calendar.year - min.year) * 12 + calendar.month - min.month;
    }

    private int weekPosition(Calendar calendar) {
        return (int) ((weekStart(epochDay(calendar)) - weekStart(epochDay(min))) / 7);
    }

    /** A page came into view: it keeps the selected day if it shows it, else selects today or its first day. */
    private void onPage(ViewPager pager, int position) {
        if (pager.getVisibility() != VISIBLE) {
            return;
        }
        Calendar first = null;
        Calendar current = null;
        for (Calendar calendar : pager == monthPager ? monthDays(position) : weekDays(position)) {
            if (!calendar.currentMonth || !isInRange(calendar)) {
                continue;
            }
            if (calendar.toString().equals(selected.toString())) {
                select(calendar, false);
                return;
            }
            if (calendar.currentDay) {
                current = calendar;
            }
            if (first == null) {
                first = calendar;
            }
        }
        if (first != null) {
            select(current != null ? current : first, false);
        }
    }

    private void go(ViewPager pager, int position) {
        position = Math.max(0, Math.min(position, pager.getAdapter().getCount() - 1));
        if (pager.getCurrentItem() == position) {
            onPage(pager, position);
        } else {
            pager.setCurrentItem(position, false);
        }
    }

    private void showSelected() {
        go(weekMode ? weekPager : monthPager, weekMode ? weekPosition(selected) : monthPosition(selected));
    }

    private void select(Calendar calendar, boolean isClick) {
        selected = calendar;
        update();
        if (selectListener != null) {
            selectListener.onCalendarSelect(calendar, isClick);
        }
    }

    /**
     * A tapped day of another month is selected without paging to its month, unlike the library,
     * which scrolls the month pager there.
     */
    void onDayClick(Calendar calendar) {
        if (interceptListener != null && interceptListener.onCalendarIntercept(calendar)) {
            interceptListener.onCalendarInterceptClick(calendar, true);
        } else if (!isInRange(calendar)) {
            if (selectListener != null) {
                selectListener.onCalendarOutOfRange(calendar);
            }
        } else {
            select(calendar, true);
        }
    }

    boolean isInRange(Calendar calendar) {
        long d = epochDay(calendar);
        return d >= epochDay(min) && d <= epochDay(max);
    }

    /** Month pages (false) or week pages (true); CalendarLayout switches. */
    void setWeekMode(boolean weekMode) {
        showPages(weekMode);
        showSelected();
    }

    private void showPages(boolean weekMode) {
        this.weekMode = weekMode;
        weekBar.setVisibility(VISIBLE);
        monthPager.setVisibility(weekMode ? GONE : VISIBLE);
        weekPager.setVisibility(weekMode ? VISIBLE : GONE);
        yearPager.setVisibility(GONE);
    }

    boolean isWeekMode() {
        return weekMode;
    }

    public int getCurYear() {
        return day(today).year;
    }

    public int getCurMonth() {
        return day(today).month;
    }

    public int getCurDay() {
        return day(today).day;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearChangeListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        interceptListener = listener;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    /** Marks the days whose toString() is a key of the map. */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        this.schemes = schemes;
        update();
    }

    public void setMonthView(Class<? extends MonthView> cls) {
        monthViewClass = cls;
        monthPager.getAdapter().notifyDataSetChanged();
    }

    public void setWeekView(Class<? extends WeekView> cls) {
        weekViewClass = cls;
        weekPager.getAdapter().notifyDataSetChanged();
    }

    /** Redraws the pages in view. */
    public void update() {
        for (ViewPager pager : new ViewPager[]{monthPager, weekPager}) {
            for (int i = 0; i < pager.getChildCount(); i++) {
                pager.getChildAt(i).invalidate();
            }
        }
    }

    /** Only days from min to max can be paged to and selected. */
    public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        min = day(epochDay(minYear, minYearMonth, minYearDay));
        max = day(epochDay(maxYear, maxYearMonth, maxYearDay));
        for (ViewPager pager : new ViewPager[]{monthPager, weekPager, yearPager}) {
            pager.getAdapter().notifyDataSetChanged();
        }
        if (!isInRange(selected)) {
            selected = min;
        }
        showSelected();
    }

    /** Goes to today's page and selects today, if today is in range. */
    public void scrollToCurrent() {
        Calendar current = day(today);
        if (isInRange(current)) {
            selected = current;
            showSelected();
        }
    }

    /** Shows the months of a year in place of the day pages; a tapped month opens its page. */
    public void showYearSelectLayout(int year) {
        weekBar.setVisibility(GONE);
        monthPager.setVisibility(GONE);
        weekPager.setVisibility(GONE);
        yearPager.setVisibility(VISIBLE);
        yearPager.setCurrentItem(year - min.year, false);
    }

    /**
     * Only month names appear, three by four, with no animation, unlike the library, whose year
     * view draws each month's days.
     */
    private View yearPage(int year) {
        LinearLayout page = new LinearLayout(getContext());
        page.setOrientation(VERTICAL);
        for (int row = 0; row < 4; row++) {
            LinearLayout line = new LinearLayout(getContext());
            for (int column = 0; column < 3; column++) {
                int month = row * 3 + column + 1;
                TextView text = new TextView(getContext());
                text.setText(month + "月");
                text.setGravity(Gravity.CENTER);
                text.setOnClickListener(v -> {
                    showPages(false);
                    go(monthPager, (year - min.year) * 12 + month - min.month);
                });
                line.addView(text, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
            page.addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        }
        return page;
    }

    private class Pages extends PagerAdapter {
        private final int kind;

        Pages(int kind) {
            this.kind = kind;
        }

        @Override
        public int getCount() {
            if (kind == WEEKS) {
                return weekPosition(max) + 1;
            }
            return kind == MONTHS ? monthPosition(max) + 1 : max.year - min.year + 1;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Class<?> cls = kind == MONTHS ? monthViewClass : weekViewClass;
            View view;
            if (kind == YEARS) {
                view = yearPage(min.year + position);
            } else if (cls == null) {
                // With no view class set, a page is a blank View, unlike the library, which falls
                // back to its own default month and week views.
                view = new View(getContext());
            } else {
                try {
                    BaseView page = (BaseView) cls.getConstructor(Context.class).newInstance(getContext());
                    page.mDelegate = CalendarView.this;
                    page.mItems = kind == MONTHS ? monthDays(position) : weekDays(position);
                    view = page;
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }
}
