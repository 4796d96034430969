/*
 * Uploads one file. getFileParams attaches it under the part name "uploadFile" on top of the base
 * file parameters, the path is /chat/uploadImg, and the reply is parsed loosely as
 * BaseResp<Object>.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.io.File;
import java.lang.reflect.Type;

public class OssFileReq extends BaseReq<Object> {
    private File file;

    public OssFileReq(File file) {
        this.file = file;
    }

    @Override
    public Type getResponseType() {
        // With Object as the type argument, Gson fills the data part with generic maps, lists,
        // strings or numbers instead of a model class.
        return new TypeToken<BaseResp<Object>>() {
        }.getType();
    }

    @Override
    public TioMap<String, File> getFileParams() {
        return super.getFileParams().append("uploadFile", file);
    }

    @Override
    public String getPath() {
        return "/chat/uploadImg";
    }
}
