// Stands in for CalendarView's Calendar (CalendarView is not served): one day, with its scheme mark.
package com.haibin.calendarview;

import android.icu.util.ChineseCalendar;

import java.util.GregorianCalendar;
import java.util.Locale;

public class Calendar {
    int year;
    int month;
    int day;
    int schemeColor;
    String scheme;
    boolean currentMonth;
    boolean currentDay;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    /** Whether the day belongs to the month its page shows. */
    public boolean isCurrentMonth() {
        return currentMonth;
    }

    public boolean isCurrentDay() {
        return currentDay;
    }

    /** The lunar day (初一 … 三十); on a lunar month's first day, the month's name. */
    public String getLunar() {
        // Worked out from android.icu on every call, so it needs API 24, unlike the library, whose
        // getLunar returns text stored when a month is built.
        ChineseCalendar lunar = new ChineseCalendar(new GregorianCalendar(year, month - 1, day).getTime());
        int d = lunar.get(ChineseCalendar.DAY_OF_MONTH);
        if (d == 1) {
            return (lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" : "") + "正二三四五六七八九十冬腊".charAt(lunar.get(ChineseCalendar.MONTH)) + "月";
        }
        return d == 20 ? "二十" : d == 30 ? "三十" : "" + "初十廿".charAt((d - 1) / 10) + "一二三四五六七八九十".charAt((d - 1) % 10);
    }

    /** yyyyMMdd: the key of scheme maps. */
    @Override
    public String toString() {
        return String.format(Locale.ROOT, "%d%02d%02d", year, month, day);
    }
}
