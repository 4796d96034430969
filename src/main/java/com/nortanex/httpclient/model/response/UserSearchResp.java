/*
 * Holds the envelope of a paged search reply: a status code, message and result flag, plus data
 * for the page returned. data carries paging flags and counts and the list of hits.
 */
package com.nortanex.httpclient.model.response;

import java.util.List;

public class UserSearchResp {

    public Data data;
    public String msg;
    public boolean result;
    public String code;

    public static class Data {
        public boolean firstPage;
        public boolean lastPage;
        public int pageNumber;
        public int pageSize;
        public int totalPage;
        public int totalRow;
        public List<ListBean> list;
    }

    /**
     * One search hit; it carries person fields such as nick and loginname next to group fields
     * such as notice, maximum and joinnum.
     */
    public static class ListBean {
        public int applyflag;
        public String avatar;
        public String city;
        public String country;
        public String createtime;
        public int forbiddenflag;
        public int friendflag;
        public int id;
        public String intro;
        public int joinmode;
        public int joinnum;
        public String loginname;
        public int maximum;
        public String name;
        public String nick;
        public String notice;
        public String osc_url;
        public String province;
        public String rcount;
        public int rdealcount;
        public int status;
        public int supergroupstate;
        public int uid;
        public String useravatar;
        public String usernick;
        public List<Integer> roles;
    }
}
