// Stands in for the ZIM face-verification SDK (a paid service, not served): no face is ever verified here;
// verify answers at once with a failure and the reason.
package com.alipay.face.api;

import android.content.Context;
import android.os.Build;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

public class ZIMFacade {
    ZIMFacade() {
    }

    /** The device facts that the server's certify request takes, as JSON. */
    public static String getMetaInfos(Context context) {
        Map<String, String> info = new LinkedHashMap<>();
        info.put("deviceType", "android");
        info.put("deviceModel", Build.MODEL);
        info.put("osVersion", Build.VERSION.RELEASE);
        info.put("appName", context.getPackageName());
        return new Gson().toJson(info);
    }

    public void verify(String zimId, boolean useMsgBox, Map<String, String> extParams, ZIMCallback callback) {
        ZIMResponse response = new ZIMResponse();
        response.code = 1001;
        response.reason = "刷脸服务在此不可用";
        callback.response(response);
    }
}
