/*
 * Uploads a new avatar. The image travels as a file part named uploadFile, while the plain
 * parameters stay those of the base request.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.io.File;
import java.lang.reflect.Type;

/**
 * 修改头像
 */
public class UpdateAvatarReq extends BaseReq<Object> {
    private final File file;

    public UpdateAvatarReq(File file) {
        this.file = file;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<Object>>() {
        }.getType();
    }

    @Override
    public TioMap<String, File> getFileParams() {
        // Appends to the base file map rather than replacing it, so any files the base request
        // supplies are kept alongside uploadFile.
        return super.getFileParams().append("uploadFile", file);
    }

    @Override
    public String getPath() {
        return "/mytio/user/updateAvatar.tio_x";
    }
}
