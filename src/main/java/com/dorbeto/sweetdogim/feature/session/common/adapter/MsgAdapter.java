/*
 * Shows a chat's messages in a RecyclerView. Each message's kind, as the ordinal of TioMsgType, is
 * its view type. onCreateViewHolder wraps a shared row layout around a MsgBaseViewHolder for that
 * kind and stores the holder in the row view's tag. convert reads that holder back from the tag
 * and binds the message, so a row is always bound by the content object created for it. The lookup
 * helpers find a message by id and then redraw, scroll to or remove its row.
 */
package com.dorbeto.sweetdogim.feature.session.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeto.sweetdogim.R;
import com.dorbeto.sweetdogim.feature.session.common.adapter.model.TioMsgType;
import com.dorbeto.sweetdogim.feature.session.common.adapter.msg.TioMsg;
import com.dorbeto.sweetdogim.feature.session.common.adapter.viewholder.MsgAuthorityCardViewHolder;
import com.dorbeto.sweetdogim.feature.session.common.adapter.viewholder.MsgMergeMessageViewHolder;
import com.dorbeto.sweetdogim.feature.session.common.adapter.viewholder.MsgTextViewHolder;
import com.dorbeto.sweetdogim.feature.session.common.adapter.viewholder.base.MsgBaseViewHolder;
import com.nortanex.androidutils.recyclerview.BaseFetchLoadAdapter;

import java.util.List;

import app.net.ChatContainer;
import app.net.ChatMsgView;

/**
 * A chat's messages, oldest first. The owner says what a tap and a long press on an avatar do.
 */
public abstract class MsgAdapter extends BaseFetchLoadAdapter<TioMsg, BaseViewHolder> {
    /**
     * Kept so scrollMsgPosition can scroll the list this adapter feeds. The row holders read
     * container for the chat type and the host screen.
     */
    public final RecyclerView recyclerView;
    public final ChatContainer container;
    public final ChatMsgView msgView;

    public MsgAdapter(RecyclerView recyclerView, List<TioMsg> data, ChatContainer container, ChatMsgView msgView) {
        super(data);
        this.recyclerView = recyclerView;
        this.container = container;
        this.msgView = msgView;
    }

    public abstract View.OnClickListener onAvatarClick(TioMsg msg);

    public abstract boolean onAvatarLongClick(View view, TioMsg msg);

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder holder = new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.msg_item, parent, false));
        // viewType came from getItemViewType, so it is always a valid ordinal of TioMsgType.
        MsgBaseViewHolder content = createContent(TioMsgType.values()[viewType]);
        content.create(holder);
        // The tag is the only link from a recycled row back to its content holder, and convert
        // depends on it.
        holder.itemView.setTag(content);
        return holder;
    }

    /** The holder of a row's kind: the kinds without a view of their own show as text. */
    private MsgBaseViewHolder createContent(TioMsgType type) {
        switch (type) {
            case mergeText:
                return new MsgMergeMessageViewHolder(this);
            case authorityCard:
                return new MsgAuthorityCardViewHolder(this);
            default:
                return new MsgTextViewHolder(this);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a mergeText message returns mergeText's ordinal, and onCreateViewHolder turns
        // that back into the same constant, giving a MsgMergeMessageViewHolder.
        return mData.get(position).getMsgType().ordinal();
    }

    @Override
    protected void convert(BaseViewHolder holder, TioMsg msg) {
        ((MsgBaseViewHolder) holder.itemView.getTag()).bind(holder, msg);
    }

    /**
     * Clears both paging listeners, so neither paging callback runs after this.
     */
    public void release() {
        setOnFetchMoreListener(null);
        setOnLoadMoreListener(null);
    }

    /**
     * A linear scan that compares mid, written as a decimal string, with each message's id and
     * returns the first matching position or -1. Example: mid 42 matches a message whose getId()
     * is "42".
     */
    private int indexOf(long mid) {
        for (int i = 0; i < mData.size(); i++) {
            if (String.valueOf(mid).equals(mData.get(i).getId())) return i;
        }
        return -1;
    }

    /** Scrolls to the message; false when it is not in the list. */
    public boolean scrollMsgPosition(long mid) {
        int i = indexOf(mid);
        if (i >= 0) recyclerView.scrollToPosition(i);
        return i >= 0;
    }

    /** Redraws the message after its application was dealt with. */
    public void handleApplyMsg(long mid) {
        int i = indexOf(mid);
        if (i >= 0) notifyItemChanged(i);
    }

    /** Redraws every row once all is read. */
    public void readAllMsg() {
        // The data is unchanged; every visible row simply binds again.
        notifyItemRangeChanged(0, mData.size());
    }

    /**
     * The last message's position, or 0 for an empty list, so it never returns -1.
     */
    public int getBottomDataPosition() {
        return Math.max(0, mData.size() - 1);
    }

    public void deleteMsgByMid(long mid) {
        int i = indexOf(mid);
        if (i >= 0) {
            // The data is changed before the notification, so the list and the view agree on the
            // positions that follow.
            mData.remove(i);
            notifyItemRemoved(i);
        }
    }
}
