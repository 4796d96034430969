// Stands in for EasyPhotos' album screen (EasyPhotos is not served): hands the pick to the system's picker
// (ACTION_GET_CONTENT) or camera (ACTION_IMAGE_CAPTURE), copies what comes back into the cache, and returns
// the files as Photos under EasyPhotos' result keys.
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class EasyPhotosActivity extends Activity {
    private File shot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        Intent pick;
        if (request.getBooleanExtra("camera", false)) {
            shot = new File(getCacheDir(), System.currentTimeMillis() + ".jpg");
            pick = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, request.getStringExtra("authority"), shot))
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            String images = request.getBooleanExtra("gif", false) ? "image/*" : "image/jpeg,image/png,image/webp,image/bmp";
            pick = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_MIME_TYPES, (request.getBooleanExtra("video", false) ? images + ",video/*" : images).split(","))
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, request.getIntExtra("count", 1) > 1);
        }
        startActivityForResult(pick, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ArrayList<Photo> photos = new ArrayList<>();
        if (resultCode == RESULT_OK && shot != null) {
            photos.add(new Photo(shot.getPath()));
        } else if (resultCode == RESULT_OK) {
            ClipData clip = data.getClipData();
            // Extra items are cut to count, so five picked with count 3 keep the first three;
            // EasyPhotos' own grid stops the user at count instead.
            int count = clip == null ? 1 : Math.min(clip.getItemCount(), getIntent().getIntExtra("count", 1));
            for (int i = 0; i < count; i++) {
                try {
                    // Each result is a copy in the app's cache, whereas EasyPhotos returns the
                    // photo's own file path on the device.
                    photos.add(new Photo(copy(clip == null ? data.getData() : clip.getItemAt(i).getUri())));
                } catch (IOException e) {
                    // an unreadable item is left out
                }
            }
        }
        // The original flag is always false here, whereas EasyPhotos sets it from whether the user
        // chose to send originals.
        setResult(photos.isEmpty() ? RESULT_CANCELED : RESULT_OK, new Intent()
                .putParcelableArrayListExtra("keyOfEasyPhotosResult", photos)
                .putExtra("keyOfEasyPhotosResultSelectedOriginal", false));
        finish();
    }

    /** The picked content as a cache file named with its type's extension. */
    private String copy(Uri uri) throws IOException {
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
        File file = new File(getCacheDir(), System.nanoTime() + "." + extension);
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        return file.getPath();
    }
}
