/*
 * Extends BaseResp typed with its own class, so the payload is a VipNumResp that holds a state
 * string and a page list of number entries.
 */
package com.nortanex.httpclient.model.response;

import com.nortanex.httpclient.model.BaseResp;

import java.util.List;

/**
 * 靓号
 */
public class VipNumResp extends BaseResp<VipNumResp> {

    public String state;
    public List<Bean> page;

    /**
     * An inner, non-static class, so each Bean needs an enclosing VipNumResp instance.
     */
    public class Bean {

        public String id;
        public String digit;
        public double price;
        public String luckynumber;
        public String shelf; // 是否上架
        public String mold;
        public String createtime;
        public String delflag; // 是否删除
        public String type; // 靓号类型
        public String luckynumstates;
    }
}
