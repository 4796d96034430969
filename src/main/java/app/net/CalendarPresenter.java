/*
 * Feeds a CalendarScreen. init builds the view, and requestDate sets a one-year range ending on
 * the given day. loadMsgCounts fetches a group's per-day counts and hands them to the screen.
 */
package app.net;

import com.nortanex.httpclient.model.request.FindGroupMsgCountReq;
import com.nortanex.httpclient.model.response.FindGroupMsgCountResp;

/**
 * The day picker's range (the last year up to today) and the days in it that have messages.
 */
public class CalendarPresenter extends BasePresenter<Object, CalendarScreen> {
    public CalendarPresenter(CalendarScreen view) {
        super(null, view);
    }

    public void init() {
        getView().initView();
    }

    public void requestDate(int year, int month, int day) {
        // Only the year changes: year 10, month 3, day 7 gives 9-3-7 to 10-3-7.
        getView().onRangeChanged(year - 1, month, day, year, month, day);
    }

    public void loadMsgCounts(String groupId, String startTime, String endTime) {
        new FindGroupMsgCountReq(groupId, startTime, endTime).setCancelTag(this).executeAsync(new ApiCallback<FindGroupMsgCountResp>() {
            @Override
            public void onSuccess(FindGroupMsgCountResp resp) {
                getView().showMsgCounts(resp);
            }
        });
    }
}
