/*
 * Carries a coupon's id and name as an event; the empty constructor leaves both null.
 */
package app.net;

/**
 * The coupon picked in VipCouponActivity, posted on the event bus for the screen that asked.
 */
public class SelectedCoupon {
    public String couponId;
    public String name;

    public SelectedCoupon() {
    }

    public SelectedCoupon(String couponId, String name) {
        this.couponId = couponId;
        this.name = name;
    }
}
