/*
 * Uploads an avatar image for a super group as the file part uploadFile. No group id is added
 * here, so only the base parameters go with it.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.io.File;
import java.lang.reflect.Type;

/**
 * 上传超级群头像
 */
public class UpdatesuperGroupAvatarReq extends BaseReq<Object> {
    private final File file;

    public UpdatesuperGroupAvatarReq(File file) {
        this.file = file;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<Object>>() {
        }.getType();
    }

    @Override
    public TioMap<String, File> getFileParams() {
        // Appends to the base file map instead of building a new one, which keeps any files the
        // base request holds.
        return super.getFileParams().append("uploadFile", file);
    }

    @Override
    public String getPath() {
        return "/mytio/group/updatesuperGroupAvatar.tio_x";
    }
}
