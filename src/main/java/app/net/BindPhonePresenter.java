/*
 * Runs an SMS verification flow for binding a phone. startVerification checks the number, a
 * pre-send request runs, a dialog collects the code, and sendSms is called with it, reporting
 * success through the stored SmsSendListener. A separate countdown runs on a reused TimerUtil, and
 * bindSubAccount hands the final result to the view. detachView drops the listener and cancels the
 * timer, so neither outlives the view.
 */
package app.net;

import android.content.Context;
import android.text.TextUtils;

import com.nortanex.httpclient.model.response.BindSubAccountResp;

public class BindPhonePresenter extends BaseBindPhonePresenter {
    public TimerUtil countDownTimer;
    public SmsSendListener listener;

    public BindPhonePresenter(BindPhoneView view) {
        super(view);
    }

    /**
     * An empty number is rejected with a toast before the listener is stored, so a rejected call
     * keeps any earlier listener.
     */
    public void startVerification(Context context, final String phone, SmsSendListener listener) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToastIfNotEmpty("手机号不能为空");
            return;
        }
        this.listener = listener;
        requestVerification(phone, context);
    }

    public final void requestVerification(final String phone, final Context context) {
        // The dialog opens only after this pre-send request succeeds; the same type argument "3"
        // is used again in sendCode.
        getModel().beforeSendSms("3", phone, new BaseRespCallback<String>() {
            @Override
            public void onFailure(String errMsg) {
                ToastUtil.showToastIfNotEmpty(errMsg);
            }

            @Override
            public void onSuccess(String result) {
                showVerifyDialog(context, phone);
            }
        });
    }

    public final void showVerifyDialog(Context context, final String phone) {
        VerifyCodeDialog verifyDialog = new VerifyCodeDialog(context);
        // Confirming passes the entered code and the phone captured here into sendCode.
        verifyDialog.setOnConfirmListener(verifyCode -> onVerifyConfirmed(phone, verifyCode));
        verifyDialog.show();
    }

    private void onVerifyConfirmed(String phone, String verifyCode) {
        sendCode(verifyCode, phone);
    }

    public final void sendCode(String verifyCode, final String phone) {
        getModel().sendSms("3", phone, verifyCode, new BaseRespCallback<String>() {
            @Override
            public void onFailure(String errMsg) {
                ToastUtil.showToastIfNotEmpty(errMsg);
            }

            @Override
            public void onSuccess(String result) {
                // detachView may have cleared the listener before the reply arrives.
                if (listener != null) {
                    listener.onSmsSent();
                }
            }
        });
    }

    public void startCountdown(final CountdownListener listener) {
        if (countDownTimer == null) {
            countDownTimer = new TimerUtil();
        }
        // A second call reuses the existing TimerUtil instead of creating another.
        countDownTimer.schedule((tick, timer) -> onCountdownTick(listener, tick, timer), true, 0L, 1000L);
    }

    private void onCountdownTick(CountdownListener listener, int tick, TimerUtil timerUtil) {
        // Ticks 0 to 59 report 60 - tick, so tick 0 reports 60 and tick 59 reports 1; tick 60
        // cancels the timer and fires onCountdownFinish.
        if (tick < 60) {
            if (listener != null) {
                listener.onCountdown(60 - tick);
                return;
            }
            return;
        }
        timerUtil.cancel();
        if (listener != null) {
            listener.onCountdownFinish();
        }
    }

    public void bindSubAccount(String phone, String code, int country, String pwdNew) {
        getModel().bindSubAccount(phone, code, country, pwdNew, new BaseRespCallback<BindSubAccountResp>() {
            @Override
            public void onFailure(String errMsg) {
                ToastUtil.showToastIfNotEmpty(errMsg);
            }

            @Override
            public void onSuccess(BindSubAccountResp bindSubAccountResp) {
                BindPhonePresenter.this.getView().onSubAccountBound(bindSubAccountResp);
            }
        });
    }

    @Override
    public void detachView() {
        // With the listener cleared, an SMS reply that lands after detach notifies nothing, and
        // cancelling stops further ticks.
        this.listener = null;
        TimerUtil timer = this.countDownTimer;
        if (timer != null) {
            timer.cancel();
        }
        super.detachView();
    }
}
