/*
 * An order with no payload, made from its type alone; getObj always returns null.
 */
package com.dorbeto.sweetdogim.feature.session.common.adapter.viewholder.selecttextview;

/**
 * An order to the text-selection popups of the message rows, such as "dismissAllPop".
 */
public class SelectTextEventNew extends SelectTextEvent {
    public SelectTextEventNew(String type) {
        super(type, null);
    }
}
