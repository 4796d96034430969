package com.nortanex.httpclient.model.response;

/**
 * 禁言成员列表的分页信息
 */
public class ForbiddenUserListResp {
    public int count;
    public boolean lastPage;

    public boolean isLastPage() {
        return lastPage;
    }
}
