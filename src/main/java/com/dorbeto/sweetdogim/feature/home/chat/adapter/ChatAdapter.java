/*
 * An adapter for the chat list that only passes its RecyclerView to BaseRecyclerAdapter and adds
 * no behavior of its own.
 */
package com.dorbeto.sweetdogim.feature.home.chat.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.net.BaseRecyclerAdapter;

public class ChatAdapter extends BaseRecyclerAdapter {

    public ChatAdapter(@NonNull RecyclerView recyclerView) {
        super(recyclerView);
    }
}
