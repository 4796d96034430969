/*
 * Sends a picked document as a file message. onClick opens the system picker for any openable
 * content. onActivityResult copies the chosen content into the app's cache under its display name,
 * because the inherited upload takes a File, not a content Uri. Once the upload yields a server
 * path, a FILE message is built from that path, the name and the copy's size, and then sent.
 */
package com.dorbeto.sweetdogim.feature.session.common.action.model;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.dorbeto.sweetdogim.feature.session.common.action.model.base.BaseAction;
import com.nortanex.imclient.model.body.wx.WxChatReq;
import com.nortanex.imclient.model.body.wx.msg.InnerMsgFile;
import com.nortanex.imclient.model.body.wx.msg.InnerMsgType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.net.ToastUtil;

/**
 * Picks a file with the system's file picker, uploads it and sends it as a file message.
 */
public class FileAction extends BaseAction {
    private static final int REQUEST = 1335;

    public FileAction() {
        super("文件");
    }

    @Override
    public void onClick() {
        getActivity().startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE), REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every action sees the host's results, so any other request code is ignored, as is a
        // result that carries no Uri.
        if (requestCode != REQUEST || data == null || data.getData() == null) return;
        Uri uri = data.getData();
        String name = displayName(uri);
        // A later pick with the same display name overwrites the earlier copy in the cache.
        File file = new File(getActivity().getCacheDir(), name);
        try (InputStream in = getActivity().getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns no more bytes.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } catch (IOException e) {
            ToastUtil.showToast("文件读取失败");
            return;
        }
        // The try block has already closed both streams, so file.length() below is the full size
        // of the finished copy.
        upload(file, url -> {
            WxChatReq req = page.newMsg(InnerMsgType.FILE);
            req.fc = new InnerMsgFile(url, name, file.length());
            send(req);
        });
    }

    /** The name the picker shows for uri; its last segment where the picker gives none. */
    private String displayName(Uri uri) {
        try (Cursor cursor = getActivity().getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) return cursor.getString(0);
        }
        // Used when the query gives no cursor or no row.
        return uri.getLastPathSegment();
    }
}
