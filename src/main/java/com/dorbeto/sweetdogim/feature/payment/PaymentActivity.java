/*
 * Hosts a payment screen as a data-bound activity that hands its logic to a presenter. onCreate
 * runs the base setup, binds the activity into the layout, builds the presenter with this activity
 * as its view and then calls init. onDestroy detaches the view again. The presenter can reach the
 * bound target view through getTargetView.
 */
package com.dorbeto.sweetdogim.feature.payment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import app.net.BaseBindingActivity;
import app.net.PaymentActivityBinding;
import app.net.PaymentPresenter;
import app.net.PaymentView;

public class PaymentActivity extends BaseBindingActivity<PaymentActivityBinding> implements PaymentView {
    public PaymentPresenter presenter;

    @Override
    public int getLayoutId() {
        return 2131558696;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setActivity(this);
        presenter=new PaymentPresenter(this);
        presenter.init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the presenter created in onCreate, so each instance built there is detached
        // here.
        presenter.detachView();
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public Integer getBackIconRes() {
        return -1;
    }

    @Override
    public Boolean shouldUseBar() {
        return true;
    }

    @Override
    public void onPaymentResult(){
    }

    @Override
    public View getTargetView() {
        return binding.targetView;
    }

}
