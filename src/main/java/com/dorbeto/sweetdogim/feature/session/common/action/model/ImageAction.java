/*
 * Sends one album picture as an image message. onClick sets up a single-picture album without
 * GIFs, and pick starts it with the app's file provider under this action's request code.
 * onActivityResult uploads the first returned photo and sends its server path as an IMAGE message.
 * Subclasses reuse pick and the result path with a different picker and code.
 */
package com.dorbeto.sweetdogim.feature.session.common.action.model;

import android.content.Intent;

import com.dorbeto.sweetdogim.feature.session.common.action.model.base.BaseAction;
import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.nortanex.imclient.model.body.wx.WxChatReq;
import com.nortanex.imclient.model.body.wx.msg.InnerMsgImage;
import com.nortanex.imclient.model.body.wx.msg.InnerMsgType;

import java.io.File;
import java.util.ArrayList;

import app.net.AppContext;
import app.net.PhotoImageEngine;
import app.net.PhotoPicker;

/**
 * Picks a picture from the album, uploads it and sends it as an image message.
 */
public class ImageAction extends BaseAction {
    /**
     * Each subclass gets its own code, so an album result and a camera result never reach the
     * wrong instance.
     */
    private final int requestCode;

    public ImageAction() {
        this("图片", 1333);
    }

    protected ImageAction(String title, int requestCode) {
        super(title);
        this.requestCode = requestCode;
    }

    @Override
    public void onClick() {
        AlbumBuilder builder = PhotoPicker.createAlbum(getActivity(), false, PhotoImageEngine.getInstance());
        builder.setCount(1);
        builder.setGif(false);
        pick(builder);
    }

    /**
     * The authority is the package name plus ".fileprovider".
     */
    protected void pick(AlbumBuilder builder) {
        builder.setFileProviderAuthority(AppContext.getApp().getPackageName() + ".fileprovider");
        builder.start(requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Filters by this instance's code, so an ImageAction ignores ShootAction's results and the
        // reverse.
        if (requestCode != this.requestCode || data == null) return;
        // The picker returns its photos under this extra key.
        ArrayList<Photo> photos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
        if (photos == null || photos.isEmpty()) return;
        // Only the first photo is sent, matching the count of one set in onClick.
        upload(new File(photos.get(0).path), url -> {
            WxChatReq req = page.newMsg(InnerMsgType.IMAGE);
            req.ic = new InnerMsgImage(url);
            send(req);
        });
    }
}
