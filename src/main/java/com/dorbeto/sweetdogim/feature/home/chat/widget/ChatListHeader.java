/*
 * A RelativeLayout that fills itself from the widget_chat_list_header layout as soon as it is
 * built, so it can be placed in XML or created in code.
 */
package com.dorbeto.sweetdogim.feature.home.chat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.dorbeto.sweetdogim.R;

public class ChatListHeader extends RelativeLayout {

    public ChatListHeader(Context context) {
        this(context, null);
    }

    public ChatListHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatListHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing true attaches the inflated views to this layout as children.
        LayoutInflater.from(context).inflate(R.layout.widget_chat_list_header, this, true);
    }
}
