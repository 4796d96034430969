/*
 * Tags list rows as section headers or contacts, each with an integer code.
 */
package com.dorbeto.sweetdogim.feature.group.create.fragment.adapter.model;

/**
 * 类描述：群聊联系人列表的布局
 */
public enum MultiType {
    SECTION(1),
    CONTACT(2);

    public int value;

    MultiType(int value) {
        this.value = value;
    }
}
