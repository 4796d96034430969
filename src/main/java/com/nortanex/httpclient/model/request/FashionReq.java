/*
 * Loads one of four decoration lists chosen by the constructor's type. The type selects only the
 * path, and every variant sends the same device marker "2". The result is parsed as FashionResp.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.FashionResp;

import java.lang.reflect.Type;

public class FashionReq extends BaseReq<FashionResp> {

    private int type;//1=聊天气泡列表 2=头像框列表 3=会员铭牌列表 4=昵称颜色列表
    public FashionReq(int type) {
        this.type = type;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<FashionResp>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        // type itself is never sent; it only chooses the endpoint in getPath.
        return super.getParams().append("device","2");//设备标识
    }

    @Override
    public String getPath() {
        String url = "";
        // Mapping: 1 chat bubbles, 2 avatar frames, 3 membership nameplates, 4 nickname colors.
        // Any other value leaves url empty, so getUrl returns just the base URL; only case 1 uses
        // the /mytio prefix and the .tio_x suffix.
        switch (type) {
            case 1:
                url = "/mytio/member/chatBubbleList.tio_x";
                break;
            case 2:
                url = "/member/avatarFrameList";
                break;
            case 3:
                url = "/member/membershipNameplateList";
                break;
            case 4:
                url = "/member/nickNameColorList";
                break;
        }
        return url;
    }
}
