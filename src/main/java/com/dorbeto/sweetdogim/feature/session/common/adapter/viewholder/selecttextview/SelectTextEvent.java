/*
 * Carries an order to the message rows as a type string plus an optional payload; a receiver
 * checks getType and casts getObj.
 */
package com.dorbeto.sweetdogim.feature.session.common.adapter.viewholder.selecttextview;

/**
 * An order to the message rows with what it carries, such as "authorityCardRefresh" with the
 * chat's settings as JSON.
 */
public class SelectTextEvent {
    private final String type;
    private final Object obj;

    public SelectTextEvent(String type, Object obj) {
        this.type = type;
        this.obj = obj;
    }

    public String getType() {
        return type;
    }

    public Object getObj() {
        return obj;
    }
}
