/*
 * Abstract activity that WeChat opens with its result. Every incoming intent, the first one and
 * any later one, goes to the OpenSDK's handleIntent, which calls back onReq or onResp. Each of
 * those paths ends in finish.
 */
package com.nortanex.social;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * The screen WeChat starts with its answer: hands it to the app's SocialHelper and closes.
 */
public abstract class WXHelperActivity extends Activity implements IWXAPIEventHandler {
    public abstract SocialHelper getSocialHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current when the same instance is reused.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        // A false result means the intent could not be handled, so the screen closes at once.
        if (!getSocialHelper().createWxApi(this).handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        getSocialHelper().onWXResp(resp);
        finish();
    }
}
