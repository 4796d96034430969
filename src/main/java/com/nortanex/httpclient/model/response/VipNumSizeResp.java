/*
 * The payload is a list of size options, each with a name, a numeric size and a selection flag.
 */
package com.nortanex.httpclient.model.response;

import com.nortanex.httpclient.model.BaseResp;

import java.util.List;

/**
 * vip靓号尺寸信息
 */
public class VipNumSizeResp extends BaseResp<List<VipNumSizeResp.Bean>> {
    public static class Bean {

        public String name;
        public int size;
        public boolean isCheck;

        /**
         * Arguments come in the order name, isCheck, size, which differs from the field order.
         */
        public Bean(String name, boolean isCheck, int size) {
            this.name = name;
            this.isCheck = isCheck;
            this.size = size;
        }
    }
}
