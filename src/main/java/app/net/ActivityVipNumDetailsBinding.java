/*
 * Gives typed access to the number details screen's agreement box, number, coupon and pay views,
 * and wires them to a VipNumDetailsActivity. setActivity sends coupon and pay taps to the activity
 * and keeps the number and coupon texts in step with its two observable fields through one shared
 * callback.
 */
package app.net;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;

import com.dorbeto.account.R;
import com.dorbeto.sweetdogim.feature.vip.number.VipNumDetailsActivity;

/**
 * Binding of activity_vip_num_details: the number, the picked coupon, the agreement and pay.
 */
public class ActivityVipNumDetailsBinding extends PlainBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.checkBox, 1);
        sViewsWithIds.put(R.id.numberText, 2);
        sViewsWithIds.put(R.id.couponText, 3);
        sViewsWithIds.put(R.id.payButton, 4);
    }

    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final TextView numberText;
    @NonNull
    public final TextView couponText;
    @NonNull
    public final TextView payButton;

    public ActivityVipNumDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover indexes 0 to 4; each view lands at the index the table gives, and a
        // view of another type fails the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityVipNumDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.checkBox = (CheckBox) bindings[1];
        this.numberText = (TextView) bindings[2];
        this.couponText = (TextView) bindings[3];
        this.payButton = (TextView) bindings[4];
        bindRoot(root);
    }

    /** Shows the activity's number and picked coupon as they change, and sends it the taps. */
    public void setActivity(VipNumDetailsActivity activity) {
        couponText.setOnClickListener(activity::clickCoupon);
        payButton.setOnClickListener(activity::clickPay);
        // One callback serves both observables and refreshes both texts, so a change to either
        // redraws everything; nothing is drawn before the first change, since adding a callback
        // does not fire it.
        Observable.OnPropertyChangedCallback show = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                numberText.setText(activity.number.get());
                // selectedCoupon must hold a value whenever a change fires; a coupon with no name
                // shows the placeholder text instead.
                String name = activity.selectedCoupon.get().name;
                couponText.setText(name == null ? "选择优惠券" : name);
            }
        };
        activity.number.addOnPropertyChangedCallback(show);
        activity.selectedCoupon.addOnPropertyChangedCallback(show);
    }
}
