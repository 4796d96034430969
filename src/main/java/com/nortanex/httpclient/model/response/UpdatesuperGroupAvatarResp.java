/*
 * Plain record, not a BaseResp, of file data: url, cover url, file name, size as a string,
 * dimensions, status and session.
 */
package com.nortanex.httpclient.model.response;

public class UpdatesuperGroupAvatarResp {

    public int id;
    public int uid;
    public String url;
    public String coverurl;
    public String filename;
    public String size;
    public int coversize;
    public int status;
    public int comefrom;
    public String title;
    public int width;
    public int height;
    public String session;
    public int coverwidth;
    public int coverheight;
}
