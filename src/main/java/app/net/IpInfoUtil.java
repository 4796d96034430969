/*
 * Saves a user's IP info locally: persistIpInfo converts the response bean with the user id, then
 * persistRecord saves it through the IpInfo DAO; null input at either step is ignored.
 */
package app.net;

import androidx.annotation.Nullable;

import com.nortanex.httpclient.model.response.UserCurrResp;

/**
 * 持久化 IpInfoBean
 */
public class IpInfoUtil {

    public static void persistIpInfo(@Nullable UserCurrResp.IpInfoBean ipInfo, int userId) {
        if (ipInfo == null) {
            return;
        }
        IpInfoEntity ipInfoBean = IpInfoConverter.toEntity(ipInfo, userId);
        persistRecord(ipInfoBean);
    }

    public static void persistRecord(@Nullable IpInfoEntity ipInfoBean) {
        if (ipInfoBean == null) {
            return;
        }
        DbManager.getInstance().getIpInfoDao().save(ipInfoBean);
    }
}
