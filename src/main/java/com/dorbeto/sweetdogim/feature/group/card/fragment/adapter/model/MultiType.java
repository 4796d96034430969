/*
 * Row types for the group picker; value is the key passed to addItemType.
 */
package com.dorbeto.sweetdogim.feature.group.card.fragment.adapter.model;

public enum MultiType {
    GROUP(2);

    public int value;

    MultiType(int value) {
        this.value = value;
    }
}
