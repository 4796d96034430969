/*
 * Wraps the linked sub-accounts as a BaseResp whose data is an ArrayList of Data entries. Each
 * entry is Serializable.
 */
package com.nortanex.httpclient.model.response;

import com.nortanex.httpclient.model.BaseResp;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 关联的子账号
 */
public class FindSubAccountResp extends BaseResp<ArrayList<FindSubAccountResp.Data>> {

    public static class Data implements Serializable {
        public int id;
        public String phone;
    }
}
