/*
 * Maps a reply whose data is a list of coupon records, each a flat DataBean whose fields are bound
 * to JSON keys by Gson's SerializedName.
 */
package com.nortanex.httpclient.model.response;

import com.google.gson.annotations.SerializedName;
import com.nortanex.httpclient.model.BaseResp;

import java.util.List;

public class CouponResp extends BaseResp<List<CouponResp.DataBean>> {
    /**
     * Being static, it can be created without an enclosing CouponResp instance.
     */
    public static class DataBean {
        @SerializedName("id")
        public int id;
        @SerializedName("amount")
        public int amount;
        @SerializedName("appname")
        public String appname;
        /**
         * discount is the only floating-point field here; every other number in this class is an
         * int.
         */
        @SerializedName("discount")
        public double discount;
        @SerializedName("couponid")
        public String couponid;
        @SerializedName("name")
        public String name;
        /**
         * Here and for is_present and biz_type the JSON key differs from the Java name, so these
         * fields can be renamed only while the annotation keeps the snake_case key; the other
         * annotations repeat the field name.
         */
        @SerializedName("type_id")
        public int typeId;
        @SerializedName("userid")
        public int userid;
        @SerializedName("unit")
        public int unit;
        @SerializedName("tags")
        public String tags;
        @SerializedName("isused")
        public int isused;
        @SerializedName("isdeleted")
        public int isdeleted;
        @SerializedName("userule")
        public String userule;
        /**
         * Dates and times such as createdtime, validfrom and validto stay raw strings, with no
         * parsing in this class.
         */
        @SerializedName("createdtime")
        public String createdtime;
        @SerializedName("status")
        public int status;
        @SerializedName("usageamount")
        public int usageamount;
        @SerializedName("claimconditions")
        public int claimconditions;
        @SerializedName("usageconditions")
        public int usageconditions;
        @SerializedName("activitytime")
        public String activitytime;
        @SerializedName("redemptiontime")
        public String redemptiontime;
        @SerializedName("expirationdate")
        public int expirationdate;
        @SerializedName("expirationtime")
        public String expirationtime;
        @SerializedName("validfrom")
        public String validfrom;
        @SerializedName("validto")
        public String validto;
        @SerializedName("updatetime")
        public String updatetime;
        @SerializedName("is_present")
        public int isPresent;
        @SerializedName("biz_type")
        public int bizType;
    }
}
