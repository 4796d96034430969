/*
 * Maps friend and group search rows to view types 1 and 2.
 */
package com.dorbeto.sweetdogim.feature.search.curr.all.adapter.model;

public enum ItemType {
    FRIEND(1),
    GROUP(2);

    ItemType(int value) {
        this.value = value;
    }

    public final int value;
}
