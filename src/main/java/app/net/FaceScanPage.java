/*
 * Drives one face-scan verification page: it builds the camera and photinus views inside
 * containers supplied by an IDTFragment, runs a countdown for each scan attempt, and turns
 * detector feedback into prompt text, voice clips and UI actions. After capture it uploads the
 * face image and videos and submits them for server verification. Most steps pass through
 * uiControlHandler, whose message codes call showFaceTips, onFaceComplete, onErrorCode and the
 * retry and photinus handlers on the looper of the thread that built the page. State is shared
 * with the ToygerSession.INSTANCE singleton (work state, face service, captured files, upload
 * config) and with the static AudioPlayer and OssUploader. onCreate or onViewAttach must run first
 * because most methods dereference mBizFragment and mActivity; onViewAttach starts scanning, and
 * results reach the caller as a code sent through sendErrorCode to onErrorCode, which finishes the
 * session and the activity.
 */
package app.net;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.blankj.utilcode.util.EncryptUtils;
import com.dtf.face.api.IDTFragment;
import com.dtf.face.api.IDTFragment.ICloseCallBack;
import com.dtf.face.api.IDTFragment.IDTCallBack;
import com.dtf.face.api.IDTFragmentCallBack.MessageBoxCallBack;
import com.dtf.face.camera.CameraSurfaceView;
import com.dtf.face.config.OSSConfig;
import com.dtf.face.log.RecordLevel;
import com.dtf.face.network.APICallback;
import com.dtf.face.network.model.OCRInfo;
import com.dtf.face.network.model.ValidateParams;
import com.dtf.face.verify.R;
import com.dtf.toyger.base.face.ToygerFaceAttr;
import com.dtf.toyger.base.face.ToygerFaceService;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import faceverify.AudioPlayer;
import faceverify.DownloadTask;
import faceverify.FaceConfig;
import faceverify.FaceTrace;
import faceverify.FaceUtils;
import faceverify.StrUtils;
import faceverify.TaskPool;
import faceverify.VerifyCallback;
import faceverify.VerifyConfig;
import faceverify.WorkState;
import faceverify.ZimWrapper;

public class FaceScanPage implements PageLifecycleListener {
    /**
     * Joins an error code and its message into one string in sendErrorCode(code, message), and
     * onErrorCode splits on it again. String.split treats it as a regex, but it holds no regex
     * metacharacters, so it matches literally.
     */
    public static final String CODE_SPLIT_SIGN = "~_~";
    //页面的状态(Page Status)
    public static final int TG_TIPS_DO_PHOTIUS = 100;
    /**
     * Lifecycle values kept in pageStatus: INIT while scanning, PAUSE once onPause has stopped the
     * preview, STOP after onStop. onResume treats STOP as the user having left and closes with
     * USER_CLOSE. These statics are not final.
     */
    public static int STATUS_INIT = 0;
    public static int STATUS_PAUSE = 1;
    public static int STATUS_STOP = 2;
    /* Fragment Member */
    public IDTFragment mBizFragment;
    /**
     * Close handler shared by the fragment's close button and onBackPressed; set in onViewAttach
     * and created lazily by onBackPressed if still null.
     */
    public IDTFragment.ICloseCallBack closeCallBack;
    public Activity mActivity;
    /* Timer */
    public long faceScanStartTime = System.currentTimeMillis();
    /**
     * Taken when the page object is built; onDestroy logs the difference as the page lifetime.
     * faceScanStartTime, by contrast, is reset in initToyger and read by onFaceComplete for the
     * scan cost.
     */
    public long activityStartTime = System.currentTimeMillis();
    /**
     * Besides the lifecycle checks, retryFaceScan's timeout dialog picks its title from this: INIT
     * gives the retry title, any other value the operation-failed title.
     */
    public int pageStatus = STATUS_INIT;
    /* Audio */
    public int currentAudio = -1;
    /**
     * Clip name chosen by soundPlay and read by audioRunnable only when it runs, so if two tips
     * arrive within the posting delay only the later name is used.
     */
    public String fileName;
    /**
     * Countdown for the current attempt. retryFaceScan replaces it, message boxes pause and resume
     * it, and onFaceComplete, onPause and onDestroy cancel it.
     */
    public CountDownTimer mCountDown;
    /**
     * Attempts made after the first. cleanAndRetryFaceScan increments it, checkRetryCount compares
     * it with the configured maxRetry, and initToyger resets it to 0.
     */
    public int faceScanRetryCnt = 0;
    /**
     * Last UI action index. It starts at -1, so the first mapped action, even 0, counts as a
     * change in updateUiShowAction, while an initial type 0 (keep current) does nothing.
     */
    public int currentShowAction = -1;
    /**
     * Voice prompts play only when true. It starts false and changes only through the fragment's
     * elder-audio switch installed in onViewAttach.
     */
    public boolean isAudioOpen = false;
    /**
     * Plays the clip named by fileName, and loads it first if the player does not know it yet.
     * soundPlay posts it on uiControlHandler, so it runs on that handler's thread.
     */
    public final Runnable audioRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                String name = fileName;
                // Records the latest requested clip in AudioPlayer.currentName before any load or
                // download starts.
                AudioPlayer.currentName = name;
                // The player engine is created lazily, the first time any clip is requested.
                if (AudioPlayer.engine == null) {
                    AudioPlayer.init();
                }
                //map 中未找到文件
                if (!AudioPlayer.idByName.containsKey(name)) {
                    Context context = ToygerSession.INSTANCE.context;
                    // Any entry under the asset directory makes the code load from assets; whether
                    // this clip is among them is not checked. The third load argument is false for
                    // the asset path and true for the cache path below.
                    String[] list = context.getAssets().list(AssetConfig.ASSET_DIR);
                    //先进行assets下的音频文件是否存在
                    if (list != null && list.length > 0) {
                        AudioPlayer.load(AssetConfig.ASSET_DIR, name, false);
                    } else {
                        // With no bundled assets, a cached copy at
                        // cacheDir/CACHE_DIR/<name><FILE_SUFFIX> is used only when that file
                        // exists and AudioPlayer.isReady(name) also returns true.
                        File cache =  new File(context.getCacheDir(),AssetConfig.CACHE_DIR);
                        File cachename = new File(cache.getAbsolutePath() + File.separator+ name + AssetConfig.FILE_SUFFIX);
                        if(cachename.exists() && AudioPlayer.isReady(name)){
                            AudioPlayer.load(cache.getAbsolutePath(), name, true);
                        } else {
                            // Last resort: look up a download URL in the verify config's urlMap
                            // and queue a DownloadTask on the shared pool. If the config or map is
                            // missing, the map is empty, or there is no URL for this name, nothing
                            // is queued and no sound plays this time.
                            HashMap<String, String> urlMap = new HashMap<>();
                            VerifyConfig cfg = ToygerSession.INSTANCE.getVerifyConfig();
                            if (cfg != null && cfg.urlMap != null) {
                                urlMap = cfg.urlMap;
                            }
                            String strUrl = urlMap.get(name);
                            if (urlMap.size() > 0 && !TextUtils.isEmpty(strUrl)) {
                                TaskPool.executor.execute(new DownloadTask(name, strUrl));
                            }
                        }
                    }
                } else {
                    //map 中已找到文件，检查加载状态后播放
                    Integer index = AudioPlayer.idByName.get(name);
                    // A known name plays only once its id is in loadedIds. A clip that is still
                    // loading is skipped, not queued for later.
                    if (AudioPlayer.loadedIds.contains(index)) {
                        AudioPlayer.play(index);
                    }
                }
            } catch (IOException e) {
                //ignore
            }
        }
    };
    /**
     * Overlay added after the surface view in initCameraView, so it draws above the preview.
     * showAvatar fills it with a downscaled avatar, and startPreview hides it.
     */
    public ImageView mAvatarView;
    public CameraSurfaceView mCameraSurfaceView;
    public FrameLayout mCameraContainer;

    /**
     * Container and full-size view for the photinus phase. mPhotinusView's background takes each
     * colour delivered by message 912.
     */
    public FrameLayout mPhotinusContianer;
    public View mPhotinusView;
    /**
     * Central dispatcher. It is created without an explicit Looper, so it binds to the looper of
     * the thread that constructs the page and every case below runs there. Code 910 comes from
     * cleanAndRetryFaceScan, 914 from updateUiShowAction and 903 from sendErrorCode. This class
     * sends none of the other codes, and initToyger hands the handler to session.initPresenter.
     */
    public final Handler uiControlHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 904:
                    // 904 carries the prompt type in arg1 and the action in arg2. The Bundle is
                    // passed along, but showFaceTips does not read it.
                    showFaceTips(msg.arg1, msg.arg2, msg.peekData());
                    break;
                case 903:              //错误回调
                    // 903 carries either a bare code or "code~_~message", as built by
                    // sendErrorCode.
                    String errCode = (String) msg.obj;
                    onErrorCode(errCode);
                    break;
                case 902:                                //人脸采集完成
                    onFaceComplete();
                    break;
                case 901:
                    // 901 delivers the camera size as ints in arg1 and arg2, which are widened to
                    // double for the fragment.
                    onCameraSizeChanged(msg.arg1, msg.arg2);
                    break;
                case 910:
                    retryFaceScan();
                    break;
                case 912:
                    onChangePhotinusColor(msg.arg1);
                    break;
                //开始进行眸光模式
                case 911:
                    startPhotinus();
                    break;
                case 913:
                    // 913 ends the photinus phase. The countdown is paused rather than cancelled,
                    // the avatar covers the preview, and the fragment moves from the photinus
                    // stage to the verify stage.
                    if (mCountDown != null) {
                        mCountDown.pause();
                    }
                    showAvatar(true);
                    mBizFragment.onPhotinusEnd();
                    mBizFragment.onVerifyBegin();
                    break;
                case 914:                               //UI（视图）管理
                    // 914 applies the debounced action chosen by updateUiShowAction. The face
                    // service is told first, with failures ignored, and then the field records the
                    // applied value.
                    ToygerFaceService faceService = ToygerSession.INSTANCE.faceService;
                    if (faceService != null) {
                        try {
                            faceService.setUiShowAction(msg.arg1);
                        } catch (Exception ignore) {
                        }
                    }
                    currentShowAction = msg.arg1;
                    break;
                default:
                    break;
            }
            // Returning true marks every code, unknown ones included, as handled.
            return true;
        }
    });
    /**
     * Work state in force before a message box paused scanning; pauseFaceScanProcess(false)
     * switches back to it.
     */
    public WorkState prevWorkState = null;

    /**
     * 还原并重试刷脸
     */
    private void cleanAndRetryFaceScan() {
        // Restores scanning after a timeout or pause dialog. When onPause has stopped the camera
        // preview (pageStatus PAUSE), the preview is restarted directly on the camera. Errors
        // there are swallowed, so the retry continues even if the restart fails.
        if (pageStatus == FaceScanPage.STATUS_PAUSE) {
            if (mCameraSurfaceView != null) {
                CameraInterface ci = mCameraSurfaceView.getCameraInterface();
                if (ci != null && ci.getCamera() != null) {
                    try {
                        //只负责取流的，不扔。
                        ci.getCamera().startPreview();
                    } catch (Throwable ignore) {
                    }
                }
            }
        }
        // Status goes back to INIT before anyone is notified, so the next timeout dialog uses the
        // retry-scan title.
        FaceScanPage.this.pageStatus = FaceScanPage.STATUS_INIT;
        FaceUtils.resetRecorder();
        // The log records the count before it is incremented, plus the tracer description, and
        // then the tracer is cleared. Example: the first retry logs 0, then faceScanRetryCnt
        // becomes 1, and both the face service and the fragment receive 1.
        VerifyLogger.getInstance().record(RecordLevel.LOG_INFO, "faceScan",
                "status", "time out, user retry:" + faceScanRetryCnt + FaceTrace.tracer.describe());
        faceScanRetryCnt++;
        FaceTrace.tracer.reset();
        ToygerFaceService faceService = ToygerSession.INSTANCE.faceService;
        if (faceService != null) {
            try {
                faceService.retry(faceScanRetryCnt);
            } catch (Exception ignore) {
            }
        }
        mBizFragment.onRetry(faceScanRetryCnt);
        // The new countdown is started through message 910 instead of a direct retryFaceScan call,
        // so it runs on the handler's thread after the current dialog callback returns.
        uiControlHandler.sendEmptyMessage(910);
    }

    /**
     * 错误回调
     * @param responseStr
     */
    private void onErrorCode(String responseStr) {
        // Turns an error or result code into the session's end result. "Z~_~msg" splits into code
        // "Z" and message "msg", a bare code keeps an empty message, and an empty code becomes
        // ErrorCodes.UNKNOWN. Only the first two pieces of a split are used.
        String code = responseStr;
        String message = "";
        if (code.contains(CODE_SPLIT_SIGN)) {
            String[] t = code.split(CODE_SPLIT_SIGN);
            code = t[0];
            message = t[1];
        }
        if (TextUtils.isEmpty(code)) {
            code = ErrorCodes.UNKNOWN;
        }
        // The fragment is told that verification ended before any dialog appears.
        mBizFragment.onVerifyEnd();
        // 判断重复活体
        boolean isRepeatCode = code.equals("3003");
        // When a dialog is shown for the code, the session ends only after OK, and then with an
        // empty message; cancel leaves the page open. If showErrorMsgBox returns false (the code
        // is in none of its lists), the session ends immediately, also with an empty message. The
        // split message therefore reaches finishSession only in the branch without a dialog.
        if (ToygerSession.INSTANCE.allowErrorDialog && !isRepeatCode) {
            final String finalCode = code;
            if (!showErrorMsgBox(code, new MessageBoxCallBack() {
                @Override
                public void onOK() {
                    sendResponseAndFinish(finalCode, "");
                }

                @Override
                public void onCancel() {

                }
            })) {
                sendResponseAndFinish(code, "");
            }
        } else {
            sendResponseAndFinish(code, message);
        }
    }


    private void onFaceComplete() {
        // Runs when capture finishes (message 902). It logs the scan duration, stops the preview
        // and cancels the countdown so no timeout dialog can fire during upload. It then lets the
        // session prepare its upload and starts the chain that ends in onOSSUploadFinish.
        long scanCost = System.currentTimeMillis() - faceScanStartTime;
        VerifyLogger.getInstance().record(RecordLevel.LOG_INFO, "faceScan", "status", "face completed", "scanCost", String.valueOf(scanCost));
        stopPreview();
        if (null != mCountDown) {
            mCountDown.cancel();
        }
        VerifyLogger.getInstance().record(RecordLevel.LOG_INFO, "uploadFaceImage", "status", "start upload face image");
        ToygerSession.INSTANCE.prepareUpload();
        uploadOss();
    }

    /**
     * 暂停刷脸流程
     *
     * @param stop
     */
    private void pauseFaceScanProcess(boolean stop) {
        // stop=true pauses the countdown and switches the session to PAUSE, saving the previous
        // state; stop=false resumes the countdown and restores that saved state. If the session is
        // already in PAUSE, only the timer is paused, so prevWorkState keeps the state from before
        // the first pause instead of being overwritten with PAUSE.
        if (stop && ToygerSession.INSTANCE.workState == WorkState.PAUSE) {
            if (mCountDown != null) {
                mCountDown.pause();
            }
            return;
        }
        if (stop) {
            if (mCountDown != null) {
                mCountDown.pause();
            }
            this.prevWorkState = ToygerSession.INSTANCE.switchState(WorkState.PAUSE);
        } else {
            if (mCountDown != null) {
                mCountDown.resume();
            }
            ToygerSession.INSTANCE.switchState(this.prevWorkState);
        }
    }

    /**
     * 返回结果给上层，并结束Activity
     *
     * @param code
     * @param message
     */
    private void sendResponseAndFinish(String code, String message) {
        // The only caller is onErrorCode. It logs the code, hands code and message to the session,
        // then finishes the activity.
        VerifyLogger.getInstance().record(RecordLevel.LOG_INFO, "ToygerActivityClose", "errCode", code);
        ToygerSession.INSTANCE.finishSession(code, message);
        mActivity.finish();
    }


    /**
     * Hides the avatar overlay, or shows it with a one-sixth-size copy of the session's avatar
     * bitmap. Example: a 720x1280 avatar gives a 120x213 ARGB_4444 bitmap, and the 1/6 canvas
     * scale maps the whole image into it with bitmap filtering before FaceUtils.processBitmap runs
     * on the result.
     */
    private void showAvatar(boolean show) {
        if (mAvatarView != null) {
            if (!show) {
                mAvatarView.setVisibility(View.GONE);
            } else {
                mAvatarView.setVisibility(View.VISIBLE);
                Bitmap nullBitmap = null;
                final Bitmap avatar = ToygerSession.INSTANCE.avatarBitmap;
                if (avatar != null) {
                    try {
                        nullBitmap = Bitmap.createBitmap(
                                (int) (avatar.getWidth() / 6.0F),
                                (int) (avatar.getHeight() / 6.0F),
                                Bitmap.Config.ARGB_4444);
                        Canvas canvas = new Canvas(nullBitmap);
                        canvas.scale(0.16666667F, 0.16666667F);
                        Paint paint = new Paint();
                        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
                        canvas.drawBitmap(avatar, 0, 0, paint);
                        nullBitmap = FaceUtils.processBitmap(nullBitmap, 1, true);
                    } catch (OutOfMemoryError error) {
                    }
                }
                // An OutOfMemoryError while creating or drawing leaves this null, so the view
                // keeps its previous image. An error inside processBitmap leaves the unprocessed
                // scaled bitmap here, and that bitmap is shown.
                if (nullBitmap != null) {
                    mAvatarView.setImageBitmap(nullBitmap);
                }
            }
        }
    }


    /**
     * 将检测反馈的动作转换为界面展示的动作，并通知界面更新
     *
     * @param action
     */
    private void updateUiShowAction(int action) {
        // Maps a prompt type to a UI action index: 11 to 1, 14 to 2, 15 to 3, 17 to 5, and any
        // other non-zero type to 0; type 0 keeps the current action. If the result equals
        // currentShowAction, nothing happens. Otherwise any pending 914 is removed and a new one
        // is queued, at once for action 0 and after 100 ms for other actions, so only the last of
        // several rapid changes is applied. Example: type 14 while the current action is 1 queues
        // 914 with arg1 2 after 100 ms.
        if (action == 0) {
            action = currentShowAction;
        } else {
            switch (action) {
                case 11:
                    action = 1;
                    break;
                case 17:
                    action = 5;
                    break;
                case 14:
                    action = 2;
                    break;
                case 15:
                    action = 3;
                    break;
                default:
                    action = 0;
            }
        }
        if (currentShowAction == action) {
            return;
        }
        // The field is updated when the message is queued, so a repeat of the same prompt inside
        // the 100 ms window is dropped as unchanged.
        currentShowAction = action;
        uiControlHandler.removeMessages(914);
        Message uiChangeMsg = Message.obtain(uiControlHandler);
        uiChangeMsg.what = 914;
        uiChangeMsg.arg1 = currentShowAction;
        uiControlHandler.sendMessageDelayed(uiChangeMsg, currentShowAction == 0 ? 0 : 100);
    }

    /**
     * Decides whether another attempt may be offered. It never offers one while capture is
     * complete or during the photinus phase. Without a collection config the limit is 4. Once
     * faceScanRetryCnt reaches the limit (for example 4 of 4), it shows the final time-out box,
     * whose OK ends the page with TIMEOUT_NOT_SUCCESS, and returns false so the caller shows no
     * retry box.
     */
    public boolean checkRetryCount() {
        WorkState state = ToygerSession.INSTANCE.workState;
        if (WorkState.FACE_COMPLETED == state) {
            return false;
        } else if (WorkState.PHOTINUS == state) {
            return false;
        }
        VerifyConfig cfg = ToygerSession.INSTANCE.getVerifyConfig();
        int maxRetry = cfg != null && cfg.getColl() != null ?
                cfg.getColl().maxRetry : 4;
        if (faceScanRetryCnt >= maxRetry) {
            showMessageBox(getString(R.string.dtf_message_box_title_retry_face_scan_time_out),
                    getString(R.string.dtf_message_box_message_retry_face_scan_time_out),
                    getString(R.string.dtf_message_box_message_btn_retry_ok_time_out),
                    null, new MessageBoxCallBack() {
                @Override
                public void onOK() {
                    VerifyLogger.getInstance().record(RecordLevel.LOG_INFO, "faceScan", "status", "time out, not success");
                    sendErrorCode(ErrorCodes.TIMEOUT_NOT_SUCCESS);
                }

                @Override
                public void onCancel() {
                }
            });
            return false;
        }
        return true;
    }

    /**
     * Queues files on the shared OssUploader by slot index: 0 is the face image as
     * <prefix>_0.jpeg, 1 and 2 are the photinus colour-info JSON and video, and 5 is the verify
     * video. generateVerifyContent later reads the URLs back by the same indexes, so the numbers
     * must stay in step.
     */
    public void generateOSSContent(byte[] imgBytes, OSSConfig ossConfig) {
        // 加入初始图片
        OssUploader.getInstance().upload(0, ossConfig.BucketName, ossConfig.FileNamePrefix + "_0.jpeg", imgBytes);
        //颜色视频
        if (ToygerSession.INSTANCE.hasColorVideo) {
            // Both colour files must read successfully. If either is missing, hasColorVideo is
            // cleared, and verification then sends empty photinus URLs instead of pointing at
            // files that were never queued.
            byte[] json = FileUtils.readBytes(ToygerSession.INSTANCE.colorInfoPath);
            byte[] video = FileUtils.readBytes(ToygerSession.INSTANCE.colorVideoPath);
            if (json != null && video != null) {
                OssUploader.getInstance().upload(1, ossConfig.BucketName,
                        FileUtils.buildFileName(ossConfig.FileNamePrefix, "colorinfo", "json"), json);
                OssUploader.getInstance().upload(2, ossConfig.BucketName,
                        FileUtils.buildFileName(ossConfig.FileNamePrefix, "colorvideo", "mp4"), video);
            } else {
                //认为不存在
                ToygerSession.INSTANCE.hasColorVideo = false;
            }
        }
        //校验视频
        String verifyVideo = ToygerSession.INSTANCE.verifyVideoPath;
        if (ToygerSession.INSTANCE.hasVerifyVideo
                && verifyVideo != null && !TextUtils.isEmpty(verifyVideo)) {
            String file;
            byte[] bytes;
            file = verifyVideo;
            bytes = FileUtils.readBytes(file);
            // The extension comes from the content: bytes that start with "PK", the ZIP local-file
            // signature, are uploaded as .zip, and anything else as .mp4. Files of two bytes or
            // fewer are not queued.
            if (bytes != null && bytes.length > 2) {
                if (bytes[0] == (byte)'P' &&
                        bytes[1] == (byte)'K') {
                    file = "zip";
                } else {
                    file = "mp4";
                }
                OssUploader.getInstance().upload(5, ossConfig.BucketName,
                        FileUtils.buildFileName(ossConfig.FileNamePrefix, "verifyvideo", file), bytes);
            }
        }
    }
    /**
     * 生成校验参数
     *
     * @return 校验配置
     */
    public ValidateParams generateVerifyContent() {
        // Collects what the server check needs from the session into a ValidateParams. The verify
        // video's MD5 and URL are filled only when hasVerifyVideo is set and a path exists;
        // otherwise both stay empty. The error is logged only when the flag is set but the path is
        // empty.
        String zimId = ToygerSession.INSTANCE.zimId;
        ToygerFaceAttr attr = ToygerSession.INSTANCE.faceAttr;
        ValidateParams validateParams = null;
        String videoMd5 = "";
        String videoUrl = "";
        VerifyLogger.getInstance().record(RecordLevel.LOG_INFO, "startNetVerify", "status", "start net verify");
        //校验视频
        boolean flag = ToygerSession.INSTANCE.hasVerifyVideo;
        if(flag){
            String verifyVideo = ToygerSession.INSTANCE.verifyVideoPath;

            if(!TextUtils.isEmpty(verifyVideo)) {
                videoMd5 = EncryptUtils.encryptMD5File2String(ToygerSession.INSTANCE.verifyVideoPath);
                videoUrl = OssUploader.getInstance().getUrl(5);
                VerifyLogger.getInstance().record(RecordLevel.LOG_INFO, "makeVideo", "status", "true");
            } else {
                VerifyLogger.getInstance().record(RecordLevel.LOG_ERROR, "makeVideo", "status", "false");
            }
        }
        // Photinus URLs get a "/<bucket>/" prefix. For example, bucket "b" and uploader URL
        // "x.json" give "/b/x.json", and with no ossConfig the prefix is just "/". The face and
        // verify video URLs are sent exactly as the uploader returns them.
        String prefix = "/";
        OSSConfig ossConfig = ToygerSession.INSTANCE.ossConfig;
        if (ossConfig != null) {
            prefix = StrUtils.builder(prefix).append(ossConfig.BucketName).append("/").toString();
        }
        String initFaceUrl = OssUploader.getInstance().getUrl(0);
        String colorVideoUrl = "";
        String colorInfoUrl = "";
        if (ToygerSession.INSTANCE.hasColorVideo) {
            colorInfoUrl = StrUtils.builder(prefix).append(OssUploader.getInstance().getUrl(1)).toString();
            colorVideoUrl = StrUtils.builder(prefix).append(OssUploader.getInstance().getUrl(2)).toString();
        }
        OCRInfo ocrResultInfo = ToygerSession.INSTANCE.ocrInfo;
        validateParams = new ValidateParams();
        // The public key is read from the app asset bid-log-key-public.key, and the protocol
        // content is null when no protocol is set.
        ValidateParams filledParams = validateParams.setZimId(zimId)
                .setContext(ToygerSession.INSTANCE.context)
                .setPubKey(FileUtils.readAssetBytes(ToygerSession.INSTANCE.context,
                        "bid-log-key-public.key"))
                .setMetaInfo(ToygerSession.INSTANCE.metaInfo)
                .setUploadFaceImageMd5(ToygerSession.INSTANCE.uploadFaceImageMd5)
                .setProtocolContent(((ToygerSession.INSTANCE.protocol == null) ? null : ToygerSession.INSTANCE.protocol.content))
                .setOssVerifyVideo(videoUrl)
                .setOssVerifyVideoMd5(videoMd5)
                .setOssFaceFile(initFaceUrl)
                .setOssPhotinusMetaFile(colorInfoUrl)
                .setOssPhotinusVideoFile(colorVideoUrl);
        // The face image goes through two setFaceImage overloads: first a Bitmap decoded from the
        // bytes (null when they are null or empty), then the raw bytes.
        byte[] faceImageBytes = ToygerSession.INSTANCE.getFaceImageBytes();
        filledParams.setFaceImage((faceImageBytes == null || faceImageBytes.length == 0) ?
                        null : BitmapFactory.decodeByteArray(faceImageBytes, 0, faceImageBytes.length))
                .setFaceImage(ToygerSession.INSTANCE.getFaceImageBytes())
                .setFaceAttr(attr)
                .setOcrInfo(ocrResultInfo)
                .setDeviceToken(ToygerSession.INSTANCE.deviceToken)
                .setOcrFrontBitmap(ToygerSession.INSTANCE.ocrFrontBitmap)
                .setVerifyContent(ToygerSession.INSTANCE.verifyContent)
                .setVerifyContentSig(ToygerSession.INSTANCE.verifyContentSig)
                .setFaceInfo(ToygerSession.INSTANCE.faceInfo);
        return validateParams;
    }

    /**
     * 获取动作提示
     *
     * @param type
     * @return
     */
    public String getActionTitle(int type, int action) {
        // Text for the action prompt. Action 0 covers the photinus stage: with a colour video it
        // gives the photinus tip; otherwise it gives the common tip unless the prompt type is also
        // 0, in which case the text stays empty. Unknown actions give empty text.
        String actionTip = "";
        switch (action) {
            case 1:
                actionTip = getString(R.string.dtf_face_comm_tips_text);
                break;
            case 2:
                actionTip = getString(R.string.dtf_static_message_left_yaw_liveness);
                break;
            case 3:
                actionTip = getString(R.string.dtf_static_message_right_yaw_liveness);
                break;
            case 0:                          //眸光模式
                if (ToygerSession.INSTANCE.hasColorVideo){
                    actionTip = getString(R.string.dtf_face_photinus_comm_tips_text);
                } else if(type != 0){
                    actionTip = getString(R.string.dtf_face_comm_tips_text);
                }
                break;
            default:
                actionTip = "";
                break;
        }
        return actionTip;

    }

    /**
     * 获取关闭回调
     *
     * @return
     */
    public ICloseCallBack getCloseCallBack() {
        // Builds the close handler used by the close button and the back key. It asks for
        // confirmation: OK ends the page with USER_CLOSE, and cancel only lets showMessageBox's
        // wrapper resume scanning. The tracer and face service are reset only when the box
        // actually appeared.
        return new ICloseCallBack() {
            @Override
            public void onClose() {
                boolean hasShowMessageBox = showMessageBox(getString(R.string.dtf_message_box_title_exit_tip),
                        getString(R.string.dtf_message_box_message_exit_tip),
                        getString(R.string.dtf_message_box_btn_ok_tip),
                        getString(R.string.dtf_message_box_btn_cancel_tip),
                        new MessageBoxCallBack() {
                            @Override
                            public void onOK() {
                                VerifyLogger.getInstance().record(RecordLevel.LOG_INFO, "userBack", "type", "pressCloseButton");
                                sendErrorCode(ErrorCodes.USER_CLOSE);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                if (hasShowMessageBox) {
                    FaceTrace.tracer.reset();
                    ToygerFaceService faceService = ToygerSession.INSTANCE.faceService;
                    if (faceService != null) {
                        try {
                            faceService.reset();
                        } catch (Exception ignore) {
                        }
                    }
                }
            }
        };
    }

    /**
     * 获取提醒文本
     *
     * @param type
     * @return
     */
    public String getPromptTitle(int type) {
        // Maps a detector prompt type to its status text. Types 5 and 6 share the pitch text, 100
        // gives the photinus instruction, and 13 or any unlisted type gives empty text.
        String ret = "";
        switch (type) {
            case 1:
                ret = getString(R.string.dtf_no_face);
                break;
            case 2:
                ret = getString(R.string.dtf_distance_too_far);
                break;
            case 3:
                ret = getString(R.string.dtf_distance_too_close);
                break;
            case 4:
                ret = getString(R.string.dtf_face_not_in_center);
                break;
            case 5:
            case 6:
                ret = getString(R.string.dtf_bad_pitch);
                break;
            case 7:
                ret = getString(R.string.dtf_is_moving);
                break;
            case 8:
                ret = getString(R.string.dtf_bad_brightness);
                break;
            case 9:
                ret = getString(R.string.dtf_bad_quality);
                break;
            case 10:
                ret = getString(R.string.dtf_bad_eye_openness);
                break;
            case 11:
                ret = getString(R.string.dtf_blink_openness);
                break;
            case 12:
                ret = getString(R.string.dtf_stack_time);
                break;
            case 14:
                ret = getString(R.string.dtf_left_yaw_guide);
                break;
            case 15:
                ret = getString(R.string.dtf_right_yaw_guide);
                break;
            case TG_TIPS_DO_PHOTIUS:
                ret = getString(R.string.dtf_topText_do_photinus);
                break;
            default:
                ret = "";
                break;
        }
        return ret;

    }

    /**
     * 获取文本信息
     * @param id
     * @return
     */
    public String getString(int id) {
        // Requires mActivity, which onCreate or onViewAttach sets.
        return mActivity.getString(id);
    }


    /**
     * Returns true without touching any view once the surface view exists. It returns false when
     * the fragment supplies no container; mCameraSurfaceView then stays null, which initToyger
     * treats as an init failure. The avatar ImageView starts hidden and stretches to fill the
     * container.
     */
    public boolean initCameraView() {
        if (mCameraSurfaceView != null) {
            return true;
        }
        mCameraContainer = mBizFragment.getCameraContainer();
        if (mCameraContainer == null) {
            return false;
        }
        mCameraContainer.setVisibility(View.VISIBLE);
        mCameraSurfaceView = new CameraSurfaceView(mActivity, null);
        mAvatarView = new ImageView(mActivity, null);
        mAvatarView.setVisibility(View.GONE);
        mAvatarView.setScaleType(ImageView.ScaleType.FIT_XY);
        mCameraContainer.addView(mCameraSurfaceView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.MATCH_PARENT));
        mCameraContainer.addView(mAvatarView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.MATCH_PARENT));
        return true;
    }

    /**
     * Same pattern for the photinus view. startPhotinus ignores a false result, in which case
     * colour updates reach only the fragment.
     */
    public boolean initPhotinusView() {
        if (mPhotinusView != null) {
            return true;
        }
        mPhotinusContianer = mBizFragment.getPhotinusContainer();
        if (mPhotinusContianer == null) {
            return false;
        }
        mPhotinusContianer.setVisibility(View.VISIBLE);
        mPhotinusView = new View(mActivity, null);
        mPhotinusContianer.addView(mPhotinusView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.MATCH_PARENT));
        return true;
    }

    /**
     * Starts scanning once the views are attached. The status colour is set first, then the camera
     * view is created and previewed, and the session presenter is wired to this handler and the
     * camera interface. If that fails, the page ends with INIT_FAILED through the handler. On
     * success the retry count and scan start time are reset, and retryFaceScan starts the first
     * countdown.
     */
    public void initToyger() {
        VerifyLogger.getInstance().record(RecordLevel.LOG_INFO, "faceScan", "status", "start preview");
        FaceUtils.setStatusColor(-11706411, null);
        ToygerSession session = ToygerSession.INSTANCE;
        if (session != null) {
            initCameraView();
            startPreview();
            if (mCameraSurfaceView == null || !session.initPresenter(mActivity, uiControlHandler, mCameraSurfaceView.getCameraInterface())) {
                VerifyLogger.getInstance().record(RecordLevel.LOG_INFO, "faceScan", "status", "init toyger presenter fail");
                sendErrorCode(ErrorCodes.INIT_FAILED);
            } else {
                VerifyLogger.getInstance().record(RecordLevel.LOG_INFO, "faceScan", "status", "faceScan init Success");
                faceScanRetryCnt = 0;
                faceScanStartTime = System.currentTimeMillis();
                retryFaceScan();
            }
        }
    }

    /**
     * Delegates to the fragment; nothing in this class calls it.
     */
    public boolean isViewActive() {
        return mBizFragment.isActive();
    }

    /**
     * The page handles no results from other activities, so the body is empty.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * Always consumes the back key. The fragment handles it first, and a visible message box
     * swallows it. Otherwise the same confirmation as the close button runs.
     */
    @Override
    public boolean onBackPressed() {
        if (mBizFragment.onBackPressed()) {
            return true;
        }
        if (mBizFragment.hasShowMessageBox()) {
            return true;
        }
        if (closeCallBack == null) {
            closeCallBack = getCloseCallBack();
        }
        closeCallBack.onClose();
        return true;
    }

    /**
     * Ignored until the camera view exists. Once the size is known, the surface background is made
     * transparent.
     */
    public void onCameraSizeChanged(double width, double height) {
        if (mCameraSurfaceView != null) {
            mBizFragment.onCameraSizeChanged(width, height);
            mCameraSurfaceView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * The fragment is told about each colour even when the photinus view could not be created.
     */
    public void onChangePhotinusColor(int color) {
        if (mPhotinusView != null) {
            mPhotinusView.setBackgroundColor(color);
        }
        mBizFragment.onPhotinusColorUpdate(color);
    }

    /**
     * Only stores references and resets the status; scanning starts in onViewAttach.
     */
    @Override
    public void onCreate(IDTFragment fragment, Activity activity) {
        mBizFragment = fragment;
        mActivity = activity;
        pageStatus = STATUS_INIT;
    }

    /**
     * Tears down in order: stop the countdown, release the face service, release both temp files,
     * recycle the avatar bitmap, clear the shared session and its references, release the uploader
     * and log the page lifetime. Finally every queued message and callback is removed, including a
     * pending audioRunnable, so none of them runs after teardown.
     */
    @Override
    public void onDestroy() {
        if (mCountDown != null) {
            mCountDown.cancel();
        }
        ToygerSession session = ToygerSession.INSTANCE;  //获取会话，然后依次释放文件。
        ToygerFaceService faceService = session.faceService;
        if (faceService != null) {
            try {
                faceService.release();
            } catch (Exception ignore) {
            }
        }
        session.releaseFile(session.tempFileA);
        session.releaseFile(session.tempFileB);
        // Recycles the bitmap only once, and nulls the field so later readers such as showAvatar
        // see no bitmap.
        if (session.avatarBitmap != null && !session.avatarBitmap.isRecycled()) {
            session.avatarBitmap.recycle();
            session.avatarBitmap = null;
        }
        ToygerSession.INSTANCE.clearSession();
        ToygerSession.INSTANCE.verifyContent = null;
        ToygerSession.INSTANCE.verifyContentSig = null;
        ToygerSession.INSTANCE.pending = null;
        ToygerSession.INSTANCE.protocol = null;
        ToygerSession.INSTANCE.listener = null;
        ToygerSession.INSTANCE.faceService = null;
        ToygerSession.INSTANCE.faceAttr = null;
        OssUploader.getInstance().release();
        String pageTimeCost = Long.toString(System.currentTimeMillis() - activityStartTime);
        VerifyLogger.getInstance().record(RecordLevel.LOG_INFO, "destroyToygerActivity",
                "timeCost", pageTimeCost);
        uiControlHandler.removeCallbacksAndMessages(null);
        uiControlHandler.removeMessages(0);
    }

    /**
     * Starts server verification after uploads finish. fail is true when not every file uploaded,
     * and it is passed as ossErrorRetry. Every callback outcome ends the page through
     * sendErrorCode: a transport error reports its code and then sends NET_ERROR, a server error
     * passes its own code through, success sends SUCCESS, and a failed comparison sends
     * VALIDATE_FAIL joined with the sub-code.
     */
    public void onFilesUploadSuccess(boolean fail) {                        //文件上传后发起校验
        ValidateParams zimValidateInitDto = generateVerifyContent();               //生成验证内容
        VerifyCallback zimValidateCallback = new VerifyCallback() {
            @Override
            public void onError(String code, String message) {
                VerifyLogger.getInstance().record(RecordLevel.LOG_ERROR, "netVerifyRes", "status", "fail",
                        "msg", "Face Compare onError, code=" + code + " errMsg=" + message);
                ZimWrapper.api.reportError(code);
                sendErrorCode(ErrorCodes.NET_ERROR);
            }

            @Override
            public void onServerError(String code, String message) {
                VerifyLogger.getInstance().record(RecordLevel.LOG_ERROR, "netVerifyRes", "status", "fail",
                        "msg", "Server Internal onError, code=" + code + " errMsg=" + message);
                sendErrorCode(code);
            }

            @Override
            public void onSuccess() {
                VerifyLogger.getInstance().record(RecordLevel.LOG_INFO, "netVerifyRes", "status", "success", "verify", "success");
                sendErrorCode(ErrorCodes.SUCCESS); // 成功
            }

            @Override
            public void onValidateFail(String retCodeSub, String retMessageSub, String srvRes) {
                VerifyLogger.getInstance().record(RecordLevel.LOG_INFO, "netVerifyRes", "status", "success", "verify", "false",
                        "msg", "Face Compare onValidateFail, retCodeSub=" + retCodeSub + " retMessageSub=" + retMessageSub
                                + " srvRes=" + srvRes);
                sendErrorCode(ErrorCodes.VALIDATE_FAIL + retCodeSub);
            }
        };
        Map<String, Object> validateParams = new HashMap<String, Object>();
        validateParams.put("validateParams", zimValidateInitDto);
        validateParams.put("ossErrorRetry", fail);
        validateParams.put("zimValidateCallback", zimValidateCallback);

        // Results come back through the zimValidateCallback entry. The map has no "callback"
        // entry, so the second argument is the null that get returns.
        ZimWrapper.api.zimValidate(validateParams, (APICallback) validateParams.get("callback"));
    }

    /**
     *   uploadOss() ---->    generateOSSContent()--->onOSSUploadFinish()--->  generateVerifyContent()
                                                        ↓
                                          onErrorCode()<---ZimWrapper.api.zimValidate()
     */
    public void onOSSUploadFinish(int uploadCount, int totalCount) {
        // Both outcomes go on to verification; only the flag differs. Example: 3 of 4 files
        // uploaded calls onFilesUploadSuccess(true), while 4 of 4 logs success and calls it with
        // false.
        if (uploadCount == totalCount) {
            VerifyLogger.getInstance().record(RecordLevel.LOG_INFO, "ossUploadFileSuccess", "count", "" + totalCount);

            onFilesUploadSuccess(false);
        } else {
            onFilesUploadSuccess(true);
        }
    }

    /**
     * Runs when the page leaves the foreground mid-scan: the work state is not RET, FACE_COMPLETED
     * or PHOTINUS, and the page is not already stopped. The camera preview is then stopped on the
     * camera itself, and the countdown is cancelled rather than paused, since retryFaceScan
     * creates a new one. If another attempt is allowed, a box offers retry (cleanAndRetryFaceScan,
     * which restarts the preview because the status becomes PAUSE) or exit (USER_CLOSE).
     */
    @Override
    public void onPause() {
        WorkState workState = ToygerSession.INSTANCE.workState;
        if (pageStatus != STATUS_STOP) {
            if (WorkState.RET != workState &&
                    WorkState.FACE_COMPLETED != workState &&
                    WorkState.PHOTINUS != workState) {
                if (mCameraSurfaceView != null) {
                    CameraInterface ci = mCameraSurfaceView.getCameraInterface();
                    if (ci != null && ci.getCamera() != null) {
                        try {
                            ci.getCamera().stopPreview();
                        } catch (Throwable ignore) {
                        }
                    }
                }
                if (null != mCountDown) {
                    mCountDown.cancel();
                }
                boolean ableRetry = checkRetryCount();
                if (ableRetry) {
                    //释放所有信息，然后重试
                    showMessageBox(getString(R.string.dtf_message_box_title_operation_fail), "",
                            getString(R.string.dtf_message_box_btn_retry_ok), getString(R.string.dtf_message_box_btn_retry_exit), new MessageBoxCallBack() {
                                @Override
                                public void onOK() {
                                    cleanAndRetryFaceScan();
                                }

                                @Override
                                public void onCancel() {
                                    VerifyLogger.getInstance().record(RecordLevel.LOG_INFO, "userBack", "type", "pressCloseButton");
                                    sendErrorCode(ErrorCodes.USER_CLOSE);
                                }
                            });
                }
                // Set even when no retry is offered, so a later cleanAndRetryFaceScan always
                // restarts the preview.
                pageStatus = STATUS_PAUSE;
            }
        }
    }

    /**
     * onStop sets STOP, so reaching onResume in that state means the page was fully hidden, and
     * the session ends with USER_CLOSE.
     */
    @Override
    public void onResume() {
        if (pageStatus == STATUS_STOP) {
            VerifyLogger.getInstance().record(RecordLevel.LOG_INFO, "userBack", "type", "pressBackClose");
            sendErrorCode(ErrorCodes.USER_CLOSE);
        }
    }

    /**
     * The page has nothing to do on start, so the body is empty.
     */
    @Override
    public void onStart() {

    }

    /**
     * Marks the page stopped, so onResume closes it and a later onPause skips its retry dialog.
     * Any open message box is hidden.
     */
    @Override
    public void onStop() {
        pageStatus = STATUS_STOP;
        mBizFragment.hideMessageBox();
    }

    /**
     * Entry point that starts scanning. It installs the close callback and the elder-audio switch
     * on the fragment, where disable=true mutes voice prompts, then calls initToyger.
     */
    @Override
    public void onViewAttach(IDTFragment fragment, Activity activity) {
        mBizFragment = fragment;
        mActivity = activity;
        closeCallBack = getCloseCallBack();
        mBizFragment.setCloseCallBack(closeCallBack);
        mBizFragment.setDTCallBack(new IDTCallBack() {
            @Override
            public void onElderAudioSwitch(boolean disable) {
                isAudioOpen = !disable;
            }
        });
        initToyger();
    }


    /**
     * 重新刷脸
     */
    public void retryFaceScan() {
        // Starts a new countdown for an attempt. The timeout is the configured timeoutSeconds, or
        // 20 when there is no config or the value is 0 or negative. Each CountDownTimer callback
        // that arrives off the main thread reposts itself onto uiControlHandler and returns, so
        // the body runs on that handler's thread.
        VerifyConfig config = ToygerSession.INSTANCE.getVerifyConfig();
        int tmpTimerSeconds = 20;
        if (config != null && config.getColl() != null) {
            tmpTimerSeconds = config.getColl().timeoutSeconds;
            tmpTimerSeconds = tmpTimerSeconds > 0 ? tmpTimerSeconds : 20;
        }
        final int timeoutSeconds = tmpTimerSeconds;
        mCountDown = CountDownTimer.create(timeoutSeconds, new CountDownTimer.Callback() {
            @Override
            public void onCountDownUpdate(final int remainingSeconds) {
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    uiControlHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onCountDownUpdate(remainingSeconds);
                        }
                    });
                    return;
                }
                // Example: with a 20-second timeout and 7 seconds left, the fragment gets (7, 20).
                mBizFragment.onTimeChanged(remainingSeconds, timeoutSeconds);
            }

            @Override
            public void onCountdownCompleted() {
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    uiControlHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onCountdownCompleted();
                        }
                    });
                    return;
                }
                // On expiry another attempt is offered if checkRetryCount allows it; otherwise
                // checkRetryCount has already shown the final time-out box. OK retries, and cancel
                // ends the page with USER_BACK.
                boolean ableRetry = checkRetryCount();
                if (ableRetry) {
                    showMessageBox(getString(pageStatus == STATUS_INIT ? R.string.dtf_message_box_title_retry_face_scan
                            : R.string.dtf_message_box_title_operation_fail),
                            getString(R.string.dtf_message_box_message_retry_face_scan),
                            getString(R.string.dtf_message_box_btn_retry_ok), null, new MessageBoxCallBack() {
                                @Override
                                public void onOK() {
                                    cleanAndRetryFaceScan();
                                }

                                @Override
                                public void onCancel() {
                                    VerifyLogger.getInstance().record(RecordLevel.LOG_INFO, "faceScan", "status", "time out, user back");
                                    sendErrorCode(ErrorCodes.USER_BACK);
                                }
                            });

                }
            }
        });
    }

    /**
     * Code-only form, so onErrorCode receives the bare code with an empty message.
     */
    public void sendErrorCode(String errorCode) {
        sendErrorCode(errorCode, null);
    }

    /**
     * Shows a category dialog for network, system or unsupported-device codes, compared ignoring
     * case, and returns true. It returns true even when showMessageBox declined because a box was
     * already up. Any other code returns false, and onErrorCode then finishes at once.
     */
    public boolean showErrorMsgBox(String errCode, MessageBoxCallBack callBack) {
        if (errCode.equalsIgnoreCase(ErrorCodes.NET_1)
                || errCode.equalsIgnoreCase(ErrorCodes.NET_2)
                || errCode.equalsIgnoreCase(ErrorCodes.NET_3)
                || errCode.equalsIgnoreCase(ErrorCodes.NET_ERROR)
                || errCode.equalsIgnoreCase(ErrorCodes.NET_4)
                || errCode.equalsIgnoreCase(ErrorCodes.NET_5)) {
            showMessageBox(getString(R.string.dtf_message_box_title_network),
                    getString(R.string.dtf_message_box_message_network),
                    getString(R.string.dtf_message_box_btn_ok_tip), null, callBack);
            return true;

        } else if (errCode.equalsIgnoreCase(ErrorCodes.INIT_FAILED)
                || errCode.equalsIgnoreCase(ErrorCodes.SYS_1)
                || errCode.equalsIgnoreCase(ErrorCodes.SYS_2)) {
            showMessageBox(getString(R.string.dtf_message_box_title_sys_error),
                    getString(R.string.dtf_message_box_message_sys_error),
                    getString(R.string.dtf_message_box_btn_ok_tip), null, callBack);
            return true;
        } else if (errCode.equalsIgnoreCase(ErrorCodes.UNSUPPORTED_1)
                || errCode.equalsIgnoreCase(ErrorCodes.UNSUPPORTED_2)
                || errCode.equalsIgnoreCase(ErrorCodes.UNSUPPORTED_3)
                || errCode.equalsIgnoreCase(ErrorCodes.UNSUPPORTED_4)
                || errCode.equalsIgnoreCase(ErrorCodes.UNSUPPORTED_5)
                || errCode.equalsIgnoreCase(ErrorCodes.UNSUPPORTED_6)) {
            showMessageBox(getString(R.string.dtf_message_box_title_not_support),
                    getString(R.string.dtf_message_box_message_not_support),
                    getString(R.string.dtf_message_box_btn_ok_tip), null, callBack);
            return true;
        }
        return false;

    }

    /**
     * Handles message 904. It shows the action and status texts, plays the matching clip when
     * audio is on and this type differs from the last one played, and passes the type to
     * updateUiShowAction. Example: type 2 twice in a row plays dtf_closer only once.
     */
    public void showFaceTips(int type, int action, Bundle params) {
        String stateStr = getPromptTitle(type);
        String actionStr = getActionTitle(type, action);
        mBizFragment.onFaceTipsUpdateFace(actionStr, stateStr);
        // play voice
        if (isAudioOpen && currentAudio != type) {
            soundPlay(type);
        }
        // UI METHOD
        updateUiShowAction(type);
    }

    /**
     * Single gate for dialogs: it returns false without showing anything if the fragment already
     * has a box. Voice playback stops first. A shown box pauses the countdown and the session work
     * state. Either button resumes them before the caller's callback runs, so a callback that
     * retries or ends the page starts from resumed scanning. If the fragment declines to show the
     * box, nothing is paused.
     */
    public boolean showMessageBox(String title, String text, String btn, String cancelBtn, final MessageBoxCallBack callBack) {
        if (isAudioOpen) {
            AudioPlayer.stop();
        }
        boolean hasShowAlready = mBizFragment.hasShowMessageBox();
        if (!hasShowAlready) {
            boolean show = mBizFragment.onMessageBoxShow(title,
                    text, btn, cancelBtn, new MessageBoxCallBack() {
                        @Override
                        public void onOK() {
                            pauseFaceScanProcess(false);
                            if (callBack != null) {
                                callBack.onOK();
                            }
                        }

                        @Override
                        public void onCancel() {
                            pauseFaceScanProcess(false);
                            if (callBack != null) {
                                callBack.onCancel();
                            }
                        }
                    });
            if (show) {
                pauseFaceScanProcess(true);
            }
            return show;
        }
        return false;
    }

    /**
     * Picks the clip for a prompt type. Types without a clip return early and leave currentAudio
     * unchanged. Otherwise current playback stops, any pending play is removed and audioRunnable
     * is posted 16 ms later, so of several prompts arriving within that delay only the last plays.
     */
    public void soundPlay(int type) {
        switch (type) {
            case 1:
                fileName = "dtf_integrity";
                break;
            case 3:
                fileName = "dtf_away";
                break;
            case 2:
                fileName = "dtf_closer";
                break;
            case 5:
            case 6:
                fileName = "dtf_angle";
                break;
            case 8:
                fileName = "dtf_light";
                break;
            case 14:
                fileName = "dtf_left_yaw";
                break;
            case 15:
                fileName = "dtf_right_yaw";
                break;
            case 11:
                fileName = "dtf_blink";
                break;
            case 12:
                fileName = "dtf_stay";
                break;
            default:
                return;
        }
        AudioPlayer.stop();
        uiControlHandler.removeCallbacks(audioRunnable);
        uiControlHandler.postDelayed(audioRunnable, 16);
        currentAudio = type;

    }

    /**
     * Message 911 arrives here. It prepares the photinus view, then notifies the fragment.
     */
    public void startPhotinus() {
        initPhotinusView();
        mBizFragment.onPhotinusBegin();
    }

    /**
     * Hides the avatar overlay, shows the camera view and registers the session as its camera
     * callback. FaceConfig.previewTimeout is a static field shared beyond this page. The fragment
     * is told the preview began even when no surface view exists.
     */
    public void startPreview() {
        showAvatar(false);
        ToygerSession session = ToygerSession.INSTANCE;
        if (session != null && mCameraSurfaceView != null) {
            mCameraSurfaceView.setVisibility(View.VISIBLE);
            FaceConfig.previewTimeout = 600;
            mCameraSurfaceView.b(mActivity, true, true, null);
            mCameraSurfaceView.setCameraCallback(session);
        }
        mBizFragment.onCameraPreviewBegin();

    }

    /**
     * A missing surface view is tolerated, and the fragment is told the preview ended regardless.
     */
    public void stopPreview() {
        CameraInterface ci = mCameraSurfaceView != null ? mCameraSurfaceView.getCameraInterface() : null;
        if (ci != null) {
            ci.stopPreview();
        }
        mBizFragment.onCameraPreviewEnd();
    }

    /**
     * Starts the upload chain after capture. A missing face image ends the page with
     * NO_FACE_IMAGE, and a missing upload config with NET_1; both happen before the uploader
     * starts. Otherwise the uploader is started, generateOSSContent queues the files, and
     * uploadFiles runs with the config's endpoint, key pair and security token; onFinish leads to
     * onOSSUploadFinish.
     */
    public void uploadOss() {
        byte[] imgBytes = ToygerSession.INSTANCE.getFaceImageBytes();
        if (imgBytes == null) {
            sendErrorCode(ErrorCodes.NO_FACE_IMAGE);
            return;
        }
        OSSConfig ossConfig = ToygerSession.INSTANCE.ossConfig;
        if (ossConfig == null) {
            VerifyLogger.getInstance().record(RecordLevel.LOG_ERROR, "uploadFaceImage",
                    "status", "false", "errMsg", "ossConfig is invalid");
            sendErrorCode(ErrorCodes.NET_1);
            return;
        }
        OssUploader.getInstance().start();
        generateOSSContent(imgBytes, ossConfig);
        OssUploader.getInstance().uploadFiles(ToygerSession.INSTANCE.context, ossConfig.OssEndPoint,
                ossConfig.AccessKeyId, ossConfig.AccessKeySecret, ossConfig.SecurityToken, new OssUploader.UploadListener() {
                    @Override
                    public boolean onUploadSuccess(int index, String fileName, String url) {
                        return true;
                    }

                    @Override
                    public boolean onUploadError(int index, String fileName, String objectName, String errorMessage) {
                        VerifyLogger.getInstance().record(RecordLevel.LOG_ERROR, "ossUploadFileError", "idx", "" + index, "fileName", objectName, "errMsg", errorMessage);
                        // Only an InvalidAccessKeyId message ends the page here. Other errors are
                        // only logged and then show up in the finish count.
                        if ("InvalidAccessKeyId".equalsIgnoreCase(errorMessage)) {
                            sendErrorCode(ErrorCodes.INVALID_ACCESS_KEY);
                        }
                        return false;
                    }

                    @Override
                    public void onFinish(int uploadCount, int totalFile) {
                        onOSSUploadFinish(uploadCount, totalFile);
                    }
                });
    }


    /**
     * Defers the result to the handler, so onErrorCode runs on the handler's thread. Example:
     * ("X", "msg") posts "X~_~msg", and a null message posts "X" alone.
     */
    public void sendErrorCode(String errCode, String message) {
        Message msg = Message.obtain();
        msg.what = 903;
        msg.obj = message != null ? errCode + CODE_SPLIT_SIGN + message : errCode;
        uiControlHandler.sendMessage(msg);
    }


}
