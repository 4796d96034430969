/*
 * Declares what the background presenter reports to its screen: an upload done, either background
 * list loaded, a background set, and a request to load them again.
 */
package app.net;

import com.nortanex.httpclient.model.response.BackGroundCustomResp;
import com.nortanex.httpclient.model.response.BackGroundResp;
import com.nortanex.httpclient.model.response.OssFileResp;

/**
 * The chat background screen, as its presenter sees it.
 */
public interface BackGroundView extends BaseView {
    void onUploadResult(OssFileResp result);

    void onCustomBackgroundLoaded(BackGroundCustomResp resp);

    void onSetSuccess();

    void onBackgroundsLoaded(BackGroundResp data);

    void reloadBackgrounds();
}
