/*
 * Maps a reply whose data is a list of Bean items, each with a code, name, device, image url and
 * left and right bubble codes.
 */
package com.nortanex.httpclient.model.response;

import com.nortanex.httpclient.model.BaseResp;

import java.util.List;

public class FashionResp extends BaseResp<List<FashionResp.Bean>> {

    public static class Bean {
        public String code;
        public String name;//名字
        public String device;
        public String url;//图片地址

        public String leftColorfulBubbleCode;
        public String rightColorfulBubbleCode;
    }
}
