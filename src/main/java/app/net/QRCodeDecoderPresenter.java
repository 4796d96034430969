/*
 * Drives the scan screen: it starts and stops the camera with the screen's lifecycle, lets the
 * user pick one album picture to decode, and turns decoded text into navigation. Camera scans and
 * picture decodes both end in the QRCodeView delegate callbacks, which read friendUid and groupId
 * from the text's query, open the group or the user, and close the scan screen.
 */
package app.net;

import android.content.Intent;
import android.net.Uri;

import com.dorbeto.sweetdogim.feature.group.detail.GroupDetailActivity;
import com.dorbeto.sweetdogim.feature.user.detail.UserDetailActivity;
import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

import cn.bingoogolapple.qrcode.core.QRCodeView;

/**
 * Scans with the camera, or reads a QR code in a picture from the album. A user's code
 * (tio://open?friendUid=id) opens their profile; a group's (tio://open?groupId=id&friendUid=sharer)
 * opens the group.
 */
public class QRCodeDecoderPresenter extends BasePresenter<Void, QRCodeDecoderView> implements QRCodeView.Delegate {

    public QRCodeDecoderPresenter(QRCodeDecoderView view) {
        super(null, view);
    }

    /** Runs action for a logged-in user only. */
    public static void checkAndRun(Runnable action) {
        MyQRCodePresenter.checkAndRun(action);
    }

    public void init(QRCodeDecoderView view) {
        view.bindListeners();
        // Setting the delegate is what routes every decode result back into this presenter.
        view.getZxingView().setDelegate(this);
    }

    public void onStart() {
        // onStart and onStop pair camera start with stop; onDestroy releases the scanner before
        // detaching, since it still needs getView().
        getView().getZxingView().startCamera();
        getView().getZxingView().startSpotAndShowRect();
    }

    public void onStop() {
        getView().getZxingView().stopCamera();
    }

    public void onDestroy() {
        getView().getZxingView().onDestroy();
        detachView();
    }

    /** The title bar's right button: a picture from the album. */
    public void onTitleRightClick(QRCodeDecoderView view) {
        // 1334 is the request code onActivityResult checks to know the result is this pick; only
        // one picture can be chosen.
        AlbumBuilder.createAlbum(view.getActivity()).setCount(1).start(1334);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked; data without photos is skipped by the list checks, and only
        // the first photo is decoded.
        if (requestCode == 1334 && data != null) {
            ArrayList<Photo> photos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            if (photos != null && !photos.isEmpty()) {
                getView().getZxingView().decodeQRCode(photos.get(0).path);
            }
        }
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        String friendUid = result == null ? null : Uri.parse(result).getQueryParameter("friendUid");
        String groupId = result == null ? null : Uri.parse(result).getQueryParameter("groupId");
        // A null result, or text such as "hello" with neither parameter, shows a toast and
        // restarts spotting so the user can scan again instead of leaving.
        if (StringUtils.isEmpty(friendUid) && StringUtils.isEmpty(groupId)) {
            ToastUtil.showToast("未识别到二维码");
            getView().getZxingView().startSpotAndShowRect();
            return;
        }
        if (!StringUtils.isEmpty(groupId)) {
            GroupDetailActivity.startGroupDetail(getView().getActivity(), groupId, String.valueOf(AppState.getUserId()), friendUid);
        } else {
            UserDetailActivity.launch(getView().getActivity(), friendUid);
        }
        getView().getActivity().finish();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        ToastUtil.showToast("打开相机出错");
    }
}
