/*
 * The number-lock screen as NumLockPresenter drives it; onApplyLocksResult gets every reply
 * together with the lock type that was requested, so one handler serves all types.
 */
package app.net;

import android.widget.TextView;

import com.dorbeto.account.feature.digital_code_lock.NumLockPanel;
import com.nortanex.httpclient.model.response.ApplyLocksResp;

/**
 * The number-lock screen: its title and keypad, and the server's answer to each lock request.
 */
public interface NumLockView extends BaseView {
    TextView getTitleView();

    NumLockPanel getNumLockPanel();

    void onApplyLocksResult(ApplyLocksResp resp, int type);
}
