/*
 * A bottom-sheet dialog that lets the user take a photo or pick one image or video, then uploads
 * it. Each button click starts the picker with request code 1333 and closes the dialog. The host
 * activity must pass its result into onActivityResult, which takes the first returned item and
 * picks one of three upload requests by fileType. Each upload uses this dialog as its cancel tag
 * and reports to the callback given at construction, and dismiss passes the same tag to
 * ApiClient.cancel.
 */
package app.net;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.request.OssFileReq;
import com.nortanex.httpclient.model.request.UpdateAvatarReq;
import com.nortanex.httpclient.model.request.UpdatesuperGroupAvatarReq;

import java.util.ArrayList;

public class AvatarPickerDialog extends BaseBottomDialog implements View.OnClickListener {

  public View cameraButton;
  public View albumButton;
  public View cancelButton;
  /**
   * Receives the outcome of every upload request; all three upload kinds share it.
   */
  public final BaseRespCallback<Object> callback;
  /**
   * Must be set through setActivity before the camera or album button does anything; while it is
   * null those clicks are ignored and the dialog stays open.
   */
  public Activity activity;

  public void setActivity(Activity activity) {
    this.activity = activity;
  }

  public AvatarPickerDialog(Context context, BaseRespCallback<Object> callback) {
    super(context);
    this.callback = callback;

    setWindowStyle(R.style.DialogTheme);
    setFullWidth();
    setGravity(Gravity.BOTTOM);
    setCancelable(true);
    setCanceledOnTouchOutside(true);

    // 内容
    setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_avatar_picker, null));
    bindViews();
  }

  @Override
  public void dismiss() {
    super.dismiss();
    // Cancels with the same tag that each upload request sets through setCancelTag.
    ApiClient.cancel(this);
  }

  public final void bindViews() {
    cameraButton = findViewById(R.id.dialog_avatar_picker__camera_button);
    albumButton = findViewById(R.id.dialog_avatar_picker__album_button);
    cancelButton = findViewById(R.id.dialog_avatar_picker__cancel_button);
    cameraButton.setOnClickListener(this);
    albumButton.setOnClickListener(this);
    cancelButton.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    if (v == cancelButton) {
      dismiss();
    } else if (v == cameraButton) {
      if (activity == null) return;

      AlbumBuilder builder = PhotoPicker.createCamera(activity);
      builder.setFileProviderAuthority(AppContext.getApp().getPackageName() + ".fileprovider");
      // Uses the same request code as the album path, so onActivityResult handles camera and album
      // results alike.
      builder.start(1333);
      dismiss();
    } else if (v == albumButton) {
      if (activity == null) return;
      AlbumBuilder builder =
              PhotoPicker.createAlbum(activity, false, PhotoImageEngine.getInstance());
      builder.setFileProviderAuthority(AppContext.getApp().getPackageName() + ".fileprovider");

      // One item only, GIFs excluded and videos allowed; onActivityResult reads only the first
      // result anyway.
      builder.setCount(1);
      builder.setGif(false);
      builder.setVideo(true);
      builder.start(1333);
      dismiss();
    }
  }
  /**
   * fileType 2 uploads a super-group avatar, 3 an OSS file, and any other value a user avatar; for
   * example, fileType 3 with a picked video goes to uploadOssFile. Results with another request
   * code, no data or an empty list are ignored.
   */
  public void onActivityResult(@NonNull int fileType, int requestCode, int resultCode, Intent data) {
    if (requestCode == 1333) {
      if (data == null) return;
      ArrayList<Photo> photos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
      boolean isSelectedOriginal = data.getBooleanExtra("keyOfEasyPhotosResultSelectedOriginal", false);
      Logger.e(String.valueOf(photos));
      if (photos == null || photos.size() == 0) return;

      Photo photo = photos.get(0);
      // Paths that are neither image nor video files are dropped with no callback.
      if (MediaFileUtil.isImageFile(photo.path) || MediaFileUtil.isVideoFile(photo.path)) {
        if (fileType == 2) {
          uploadSuperGroupAvatar(photo.path);
        } else if (fileType==3){//上传文件
          uploadOssFile(photo.path);
        }else {
          uploadAvatar(photo.path);
        }
      }
    }
  }

  public final void uploadAvatar(String path) {

    // The picked path becomes the path of a res-scheme Uri, which UriUtil.toFilePath turns back
    // into the path handed to the request.
    BaseReq<Object> req = new UpdateAvatarReq(UriUtil.toFilePath(new Uri.Builder().
            scheme("res").path(String.valueOf(path)).build()));
    req.setCancelTag(this);
    req.executeAsync(callback);
  }

  public final void uploadSuperGroupAvatar(String path) {
    BaseReq<Object> req = new UpdatesuperGroupAvatarReq(UriUtil.toFilePath(new Uri.Builder().scheme("res").path(String.valueOf(path)).build()));
    req.setCancelTag(this);
    req.executeAsync(callback);
  }

  public final void uploadOssFile(String path) {
    BaseReq<Object> req = new OssFileReq(UriUtil.toFilePath(new Uri.Builder().scheme("res").path(String.valueOf(path)).build()));
    req.setCancelTag(this);
    req.executeAsync(callback);
  }
}
