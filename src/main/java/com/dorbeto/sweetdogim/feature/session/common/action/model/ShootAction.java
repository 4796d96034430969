/*
 * Takes a camera picture and sends it through ImageAction's upload and result path under its own
 * request code.
 */
package com.dorbeto.sweetdogim.feature.session.common.action.model;

import app.net.PhotoPicker;

/**
 * Takes a picture with the camera and sends it as an image message.
 */
public class ShootAction extends ImageAction {
    public ShootAction() {
        super("拍摄", 1334);
    }

    @Override
    public void onClick() {
        pick(PhotoPicker.createCamera(getActivity()));
    }
}
