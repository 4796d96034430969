/*
 * Shows a list of coupons in a dialog. The list given to the constructor is kept as is and handed
 * to a MainCouponAdapter when the dialog is created, and the close button dismisses the dialog.
 */
package app.net;

import android.content.Context;
import android.os.Bundle;

import com.dorbeto.sweetdogim.R;
import com.dorbeto.sweetdogim.feature.main.adapter.MainCouponAdapter;
import com.nortanex.httpclient.model.response.CouponResp;

import java.util.List;

/**
 * Shows the main screen's user the coupons they were given.
 */
public class MainCouponDialog extends BaseBindingDialog<DialogMainCouponBinding> {
    /**
     * The same list object is kept, so changes made to it before onCreate still show.
     */
    private final List<CouponResp.DataBean> coupons;

    public MainCouponDialog(Context context, List<CouponResp.DataBean> coupons) {
        super(context);
        this.coupons = coupons;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_main_coupon;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainCouponAdapter adapter = new MainCouponAdapter();
        mBinding.couponList.setAdapter(adapter);
        // The list is filled only after super.onCreate has run.
        adapter.setNewData(coupons);
        mBinding.closeButton.setOnClickListener(v -> dismiss());
    }
}
