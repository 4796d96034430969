package com.dorbeto.sweetdogim.feature.session.common.adapter.viewholder.selecttextview;

/**
 * An order to the text-selection popups of the message rows, such as "dismissAllPop".
 */
public class SelectTextEventNew {
    public final String type;

    public SelectTextEventNew(String type) {
        this.type = type;
    }
}
