/*
 * Tells section header rows from contact rows by an integer code.
 */
package com.dorbeto.sweetdogim.feature.user.selectfriend.fragment.adapter.model;

public enum MultiType {
    SECTION(1),
    CONTACT(2);

    public int value;

    MultiType(int value) {
        this.value = value;
    }
}
