/*
 * Declares the mute calls: muting users, listing a group's muted users and listing its managers,
 * each answering through a BaseRespCallback typed to its response.
 */
package app.net;

import com.nortanex.httpclient.model.response.ForbiddenResp;
import com.nortanex.httpclient.model.response.ForbiddenUserListResp;
import com.nortanex.httpclient.model.response.ManagerListResp;

/**
 * 禁言相关接口调用
 * 1. 禁言
 * <p>
 * 2. 查询禁言的用户
 * <p>
 * 3. 获取管理员列表
 */
public abstract class ForbiddenPresenter extends BaseModel {

    /**
     * The flag is passed unchanged to BaseModel.
     */
    public ForbiddenPresenter(boolean autoLoading) {
        super(autoLoading);
    }

    /**
     * Every argument is a string, including the seconds count and the mode; implementations decide
     * how they are sent.
     */
    public abstract void forbidUser(String uid, String uids, String groupId, String seconds, String mode, BaseRespCallback<ForbiddenResp> callback);

    public abstract void listForbiddenUsers(String uid, String groupId, String page, BaseRespCallback<ForbiddenUserListResp> callback);

    public abstract void listManagers(String groupId, BaseRespCallback<ManagerListResp> callback);
}
