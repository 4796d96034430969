/*
 * Returns the face SDK's device meta info string, read with the application context.
 */
package app.net;

import com.alipay.face.api.ZIMFacade;

/**
 * What the face check needs to know of this device.
 */
public class FaceVerifyUtils {
    public static String getMetaInfo() {
        return ZIMFacade.getMetaInfos(AppContext.getApp());
    }
}
