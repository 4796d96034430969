package com.nortanex.httpclient.model.response;

import com.nortanex.httpclient.model.BaseResp;

import java.util.List;

/**
 * VIP购买记录
 */
public class VipBuyRecordResp extends BaseResp<List<VipBuyRecordResp.Bean>> {
    /**
     * Bean is a non-static inner class, so constructing it directly needs an enclosing
     * VipBuyRecordResp instance.
     */
    public class Bean {
        public int id;
        public int user_id;// 用户id
        public String name;// 相关描述
        public int amount;// 订单金额
        public int biz_type;// 支付目的
        public int type_id;// 商品包id
        public int pay_package_id;// 套餐包id
        public int is_first_recharge;// 是否是首次充值
        public int payment_status;// 支付状态
        public int status;// 状态
        public int pay_type;// 支付类型
        public String create_time;// 创建时间
        public String update_time;// 更新时间
        public int price;// 价格
        public int origin_price;// 原价
        public int coupon_id;// 优惠券
    }
}
