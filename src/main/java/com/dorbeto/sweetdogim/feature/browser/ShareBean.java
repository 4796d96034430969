/*
 * Carries share details through Intent extras as a Serializable. The URL and image getters resolve
 * stored values with ImageUtils.getFullUrl. The title, subtitle and toString use the raw stored
 * values.
 */
package com.dorbeto.sweetdogim.feature.browser;

import java.io.Serializable;

import app.net.ImageUtils;

public class ShareBean implements Serializable {
    private String title;
    private String subtitle;
    private String url;
    private String img;

    public ShareBean(String title, String subtitle, String url, String img) {
        this.title = title;
        this.subtitle = subtitle;
        this.url = url;
        this.img = img;
    }

    public String getImg() {
        // Stored value stays raw; resolution happens on every call.
        return ImageUtils.getFullUrl(img);
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return ImageUtils.getFullUrl(url);
    }

    @Override
    public String toString() {
        return "ShareBean{" +
                "title='" + title + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", url='" + url + '\'' +
                ", img='" + img + '\'' +
                '}';
    }
}
