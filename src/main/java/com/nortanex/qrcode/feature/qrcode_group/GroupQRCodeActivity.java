/*
 * Screen showing a group's QR code. On creation it encodes the group id, formatted together with
 * the current user's id, into a 600-pixel bitmap straight away. It then fetches the group's avatar
 * and name with an async request and fills the header when the reply arrives. start is the entry
 * point that puts the id in the intent.
 */
package com.nortanex.qrcode.feature.qrcode_group;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.nortanex.httpclient.model.request.ShareGroupReq;
import com.nortanex.httpclient.model.response.ShareGroupResp;
import com.nortanex.qrcode.R;

import app.net.ActivityQrcodeGroupBinding;
import app.net.ApiCallback;
import app.net.AppState;
import app.net.BaseBindingActivity;
import app.net.GroupIdFormatter;

/**
 * 群二维码：扫码的人经由它打开群资料，并以分享者的邀请入群
 */
public class GroupQRCodeActivity extends BaseBindingActivity<ActivityQrcodeGroupBinding> {
    /**
     * Stores the id under the "groupId" extra, which onCreate reads back.
     */
    public static void start(Context context, String groupId) {
        context.startActivity(new Intent(context, GroupQRCodeActivity.class).putExtra("groupId", groupId));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qrcode_group;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String groupId = getIntent().getStringExtra("groupId");
        // The code is drawn from local data alone, so it appears before the share request answers.
        binding.ivQrcode.setImageBitmap(encode(GroupIdFormatter.format(groupId, String.valueOf(AppState.getUserId())), 600));
        // Tags the request with this activity for cancelling. Only onSuccess is overridden here,
        // so the header is filled only on a successful reply.
        new ShareGroupReq(groupId).setCancelTag(this).executeAsync(new ApiCallback<ShareGroupResp>() {
            @Override
            public void onSuccess(ShareGroupResp resp) {
                binding.ivAvatar.loadUrl(resp.getData().avatar);
                binding.tvName.setText(resp.getData().name);
            }
        });
    }

    /** text as a size × size QR code. */
    public static Bitmap encode(String text, int size) {
        try {
            // The matrix is requested at size by size, so cell (x, y) lines up one-to-one with
            // pixel (x, y) below.
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
            // RGB_565 has no alpha channel, which pure black and white pixels do not need.
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565);
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            return bitmap;
        } catch (WriterException e) {
            // A WriterException, for example from text too long for a QR code, is rethrown
            // unchecked.
            throw new IllegalArgumentException(e);
        }
    }
}
