/*
 * init reads the stored user, has the view bind its listeners and show the user, and encodes the
 * profile link into a 480-pixel code for the view. encode builds the code pixel by pixel from
 * ZXing's bit matrix. saveToAlbum renders the on-screen card into a PNG in the app's external
 * pictures folder.
 */
package app.net;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.nortanex.httpclient.model.response.UserCurrResp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The user's QR code: the app's own link to their profile (tio://open?friendUid=id), which the
 * scan screen and the app's deep link open.
 */
public class MyQRCodePresenter extends BasePresenter<Void, MyQRCodeView> {

    public MyQRCodePresenter(MyQRCodeView view) {
        super(null, view);
    }

    /** Runs action for a logged-in user only. */
    public static void checkAndRun(Runnable action) {
        if (AppState.getUser() != null) {
            action.run();
        } else {
            ToastUtil.showToast("请先登录");
        }
    }

    public void init() {
        getView().bindListeners();
        // user.id is read without a null check, so init must only run with a logged-in user.
        UserCurrResp user = AppState.getUser();
        getView().showUserInfo(user);
        getView().showQrCode(encode("tio://open?friendUid=" + user.id, 480));
    }

    /** A black on white QR code of text, size pixels wide. */
    public static Bitmap encode(String text, int size) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
            // RGB_565 has no alpha, which is enough for the two opaque colours drawn.
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565);
            for (int x = 0; x < size; x++) {
                for (int y = 0; y < size; y++) {
                    // A set module becomes opaque black and a clear one opaque white; the loops
                    // make size × size setPixel calls, 230,400 for 480.
                    bitmap.setPixel(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
                }
            }
            return bitmap;
        } catch (WriterException e) {
            // ZXing's checked failure is rethrown unchecked, so callers need no try block.
            throw new IllegalArgumentException(e);
        }
    }

    /** Saves what card shows as a picture; the file, or null when it could not be written. */
    public File saveToAlbum(View card) {
        // The card must already be laid out, because a zero width or height makes createBitmap
        // throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(card.getWidth(), card.getHeight(), Bitmap.Config.ARGB_8888);
        card.draw(new Canvas(bitmap));
        // The millisecond timestamp gives each save its own file name.
        File file = new File(card.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "qrcode_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
