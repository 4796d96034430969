/*
 * A list of dates that have group messages. Each date is wrapped in a DataBean holding one days
 * string.
 */
package com.nortanex.httpclient.model.response;

import java.util.ArrayList;

/**
 * 有群消息的日期
 */
public class FindGroupMsgCountResp extends ArrayList<FindGroupMsgCountResp.DataBean> {

    public static class DataBean {
        // yyyy-MM-dd
        public String days;
    }
}
