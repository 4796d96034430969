/*
 * One page of muted members, with a count, the lastPage marker and the members on that page.
 */
package com.nortanex.httpclient.model.response;

import java.util.List;

/**
 * 禁言成员列表的分页信息
 */
public class ForbiddenUserListResp {
    public int count;
    public boolean lastPage;
    public List<Member> list;

    /**
     * Bean-style accessor for the lastPage field.
     */
    public boolean isLastPage() {
        return lastPage;
    }

    public static class Member {
        public int uid;
        public String avatar;
        public String name;
        // 禁言到何时
        public String content;
    }
}
