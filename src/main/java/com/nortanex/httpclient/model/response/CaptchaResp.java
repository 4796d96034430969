/*
 * Captcha data for one challenge: a token plus fields that only some captcha types fill.
 */
package com.nortanex.httpclient.model.response;

/**
 * 行为验证码：滑块类给出背景图，点选类给出待点的数字和顺序
 */
public class CaptchaResp {
    public String token;
    // PNG，Base64（slider、blockPuzzle）
    public String image;
    // 按钮上的数字（word）
    public String words;
    // 依次点击的数字（word）
    public String prompt;
}
