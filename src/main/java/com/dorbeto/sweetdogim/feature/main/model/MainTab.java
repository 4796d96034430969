/*
 * Lists the home screen's tabs, each pairing its position in the pager order with the title its
 * tab shows.
 */
package com.dorbeto.sweetdogim.feature.main.model;

/**
 * 首页的标签页，按页面顺序
 */
public enum MainTab {
    CHAT(0, "消息"),
    FRIEND(1, "通讯录"),
    MINE(2, "我的");

    public final int tabIndex;
    public final String title;

    MainTab(int tabIndex, String title) {
        this.tabIndex = tabIndex;
        this.title = title;
    }
}
