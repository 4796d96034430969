/*
 * The screen side of CalendarPresenter: it builds its view, takes the selectable range and shows
 * per-day message counts of its chat.
 */
package app.net;

import com.nortanex.httpclient.model.response.FindGroupMsgCountResp;

import java.util.List;

/**
 * The day picker of a group's history: its range, and the days that have messages.
 */
public interface CalendarScreen extends BaseView {
    String getChatLinkId();

    void initView();

    void onRangeChanged(int year, int month, int day, int endYear, int endMonth, int endDay);

    void showMsgCounts(List<FindGroupMsgCountResp.DataBean> list);
}
