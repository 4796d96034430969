/*
 * A chat action is built from its title alone and serialized with the action list. Because page is
 * transient, setPage must give it the chat page before onClick, getActivity, upload or send run. A
 * subclass that opens another screen handles the answer in onActivityResult, usually by calling
 * upload and then send from the callback.
 */
package com.dorbeto.sweetdogim.feature.session.common.action.model.base;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.nortanex.httpclient.model.request.OssFileReq;
import com.nortanex.httpclient.model.response.OssFileResp;
import com.nortanex.imclient.model.body.wx.WxChatReq;

import java.io.File;
import java.io.Serializable;

import app.net.BaseRespCallback;
import app.net.BaseSessionFragment;
import app.net.JsonUtils;
import app.net.ToastUtil;

/**
 * One entry of a chat's actions panel; the list travels in the screen's intent. A tap runs onClick
 * on the chat page the panel belongs to; what the screens it opens hand back reaches
 * onActivityResult.
 */
public abstract class BaseAction implements Serializable {
    public final String title;
    /**
     * Transient, so it is null after the action list is rebuilt from the intent until setPage is
     * called.
     */
    protected transient BaseSessionFragment page;

    protected BaseAction(String title) {
        this.title = title;
    }

    public void setPage(BaseSessionFragment page) {
        this.page = page;
    }

    public Activity getActivity() {
        return page.getActivity();
    }

    public abstract void onClick();

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public interface Uploaded {
        void onUploaded(String url);
    }

    /** Uploads file as the app uploads files (OssFileReq); its path on the server goes to then. */
    protected void upload(File file, Uploaded then) {
        OssFileReq req = new OssFileReq(file);
        req.setCancelTag(page);
        req.executeAsync(new BaseRespCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                // The callback's result is untyped, so it is serialized to JSON and read back as
                // OssFileResp to get data, the uploaded path.
                then.onUploaded(JsonUtils.fromJson(new Gson().toJson(o), OssFileResp.class).data);
            }

            @Override
            public void onFailure(String msg) {
                // On failure nothing is sent; only the message is shown, if it has one.
                ToastUtil.showToastIfNotEmpty(msg);
            }
        });
    }

    /** Sends req, a message of the chat's kind with its ct and content set. */
    protected void send(WxChatReq req) {
        // page.send returns false when the message could not go out, and the user then sees a
        // network error toast.
        if (!page.send(req)) ToastUtil.showToast("当前网络异常");
    }
}
