/*
 * Shows a month calendar where only dates that have group messages can be picked, and returns the
 * picked date to the caller. initView shows today and asks the presenter for the current date;
 * onRangeChanged applies the range it is given, asks the presenter for message counts across it
 * and installs the select listener. showMsgCounts stores the dates with messages in dateSchemes,
 * which onCalendarIntercept checks to block every other date. A click on an allowed date finishes
 * with result code 8194 and a "time" extra.
 */
package com.dorbeto.sweetdogim.feature.group.calendar;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.dorbeto.sweetdogim.feature.group.calendar.view.SimpleMonthView;
import com.dorbeto.sweetdogim.feature.group.calendar.view.SimpleWeekView;
import com.nortanex.httpclient.model.response.FindGroupMsgCountResp;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.net.CalendarScreen;
import app.net.CalendarPresenter;
import app.net.CalendarActivityBinding;
import app.net.BaseBindingActivity2;

public class CalendarActivity extends BaseBindingActivity2<CalendarActivityBinding> implements CalendarScreen, CalendarView.OnYearChangeListener, CalendarView.OnCalendarInterceptListener {
    /**
     * Year shown in the title; starts as the current year, follows each selected date, and is the
     * year the year picker opens on.
     */
    public int curYear;
    /**
     * Dates with messages, keyed by Calendar.toString(); null until the first showMsgCounts.
     */
    public Map<String, Calendar> dateSchemes;
    public CalendarPresenter presenter;

    public static void start(Activity activity, String chatLinkId, String groupId, int requestCode) {
        Intent intent = new Intent(activity, CalendarActivity.class);
        intent.putExtra("chatlinkid", chatLinkId);
        intent.putExtra("groupId", groupId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        // layout resource id
        return 2131558492;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new CalendarPresenter(this);
        presenter.init();
    }

    @Override
    public void initView() {
        binding.calendarView.setOnYearChangeListener(this);
        binding.calendarView.setOnCalendarInterceptListener(this);
        curYear = binding.calendarView.getCurYear();

        //设置当前是今天
        binding.lunarText.setText("今日");
        binding.yearText.setText(String.valueOf(binding.calendarView.getCurYear()));
        binding.dateText.setText(binding.calendarView.getCurMonth() + "月" + binding.calendarView.getCurDay() + "日");
        binding.currentDayText.setText(String.valueOf(binding.calendarView.getCurDay()));

        binding.dateText.setOnClickListener(this::onDateTitleClick);
        binding.currentDayView.setOnClickListener(this::onScrollToTodayClick);

        requestCurrentDate();
    }

    public final void requestCurrentDate() {
        int curYear = binding.calendarView.getCurYear();
        int curMonth = binding.calendarView.getCurMonth();
        int curDay = binding.calendarView.getCurDay();
        presenter.requestDate(curYear, curMonth, curDay);
    }

    /*
     * method
     * */

    public String getGroupId() {
        return getIntent().getStringExtra("groupId");
    }

    @Override
    public String getChatLinkId() {
        return getIntent().getStringExtra("chatlinkid");
    }

    @Override
    public void onYearChange(int year) {
        // On a year change the title shows only the year, replacing the month and day.
        binding.dateText.setText(String.valueOf(year));
    }

    @Override
    public void showMsgCounts(List<FindGroupMsgCountResp.DataBean> list) {
        dateSchemes = new HashMap<>();
        for (FindGroupMsgCountResp.DataBean item : list) {
            // Each days value is split on "-" and must give year, month and day as integers; a
            // value with fewer parts or non-numeric parts throws. Keys use the same toString()
            // form that onCalendarIntercept compares, and a repeated day just replaces its entry.
            List<String> dateParts = Arrays.asList(item.days.split("-"));
            Calendar calendar = getSchemeCalendar(
                    Integer.parseInt(dateParts.get(0)),
                    Integer.parseInt(dateParts.get(1)),
                    Integer.parseInt(dateParts.get(2)),
                    ""
            );
            dateSchemes.put(calendar.toString(), calendar);
        }
        binding.calendarView.setSchemeDate(dateSchemes);

        binding.calendarView.setWeekView(SimpleWeekView.class);
        binding.calendarView.setMonthView(SimpleMonthView.class);

        binding.calendarView.update();
    }

    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        // 检测是否可点击指定日期
        if (dateSchemes != null && dateSchemes.size() > 0) {
            // A date is blocked (true) unless its toString() matches a key in dateSchemes. With no
            // counts loaded yet, or an empty list, every date is blocked.
            for (Map.Entry<String, Calendar> entry : dateSchemes.entrySet()) {
                if (calendar.toString().equals(entry.getKey()))
                    return false;
            }
        }
        return true;
    }

    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {
        String message = calendar.toString() + (isClick ? "拦截不可点击" : "拦截设定为无效日期");
    }

    /*
     * clickListener
     * */

    private void onDateTitleClick(View view) {
        // First tap expands a collapsed calendar; a tap on an expanded one opens the year picker
        // at curYear and hides the lunar and year labels, which onCalendarSelect shows again.
        if (!binding.calendarLayout.isExpand()) {
            binding.calendarLayout.expand();
        } else {
            binding.calendarView.showYearSelectLayout(curYear);

            binding.lunarText.setVisibility(View.GONE);
            binding.yearText.setVisibility(View.GONE);
            binding.dateText.setText(String.valueOf(curYear));
        }
    }

    private void onScrollToTodayClick(View view) {
        binding.calendarView.scrollToCurrent();
    }

    public static Calendar getSchemeCalendar(int year, int month, int day, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        // Fully transparent scheme color and empty text, so the scheme marks the date without
        // adding a visible color.
        calendar.setSchemeColor(Color.parseColor("#00FFFFFF"));
        calendar.setScheme(text);
        return calendar;
    }

    @Override
    public void onRangeChanged(int year, int month, int day, int endYear, int endMonth, int endDay) {
        binding.calendarView.setRange(year, month, day, endYear, endMonth, endDay);

        // Bounds cover whole days, from midnight of the first day to the last second of the last.
        // Month and day are not zero-padded, so single-digit values give one-digit fields.
        String startTime = year + "-" + month + "-" + day + " 00:00:00";
        String endTime = endYear + "-" + endMonth + "-" + endDay + " 23:59:59";
        //加载日历上所有消息日期
        presenter.loadMsgCounts(getGroupId(), startTime, endTime);

        // The select listener is installed only here, so selections before the first range change
        // update nothing; each call replaces it.
        binding.calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                binding.lunarText.setVisibility(View.VISIBLE);
                binding.yearText.setVisibility(View.VISIBLE);
                binding.dateText.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
                binding.yearText.setText(String.valueOf(calendar.getYear()));
                binding.lunarText.setText(calendar.getLunar());
                curYear = calendar.getYear();

                // Same unpadded year-month-day form as the range bounds.
                String formatTime = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();

                // 若是点击的日期，则进行返回操作
                if (isClick) {
                    // Reuses the launching intent, so the result carries chatlinkid and groupId
                    // along with time. The result code is 8194 rather than RESULT_OK, so callers
                    // must test for that value.
                    Intent intent = getIntent();
                    intent.putExtra("time", formatTime);
                    setResult(8194, intent);
                    finish();
                }
            }

            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }
        });
    }
}
