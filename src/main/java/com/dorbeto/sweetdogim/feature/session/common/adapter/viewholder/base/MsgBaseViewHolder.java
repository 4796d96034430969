/*
 * Works in two steps driven by MsgAdapter. create runs once per row: it inflates the kind's layout
 * into the bubble and ties the row's attach state to SelectTextBus. bind runs for every message
 * shown: it lays out the shared avatar, name and bubble, then calls bindContent so the subclass
 * can fill its own views. A subclass supplies the layout, finds its views in inflateContent, and
 * may change the bubble's clicks and background.
 */
package com.dorbeto.sweetdogim.feature.session.common.adapter.viewholder.base;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeto.sweetdogim.R;
import com.dorbeto.sweetdogim.feature.session.common.adapter.MsgAdapter;
import com.dorbeto.sweetdogim.feature.session.common.adapter.model.TioMsgType;
import com.dorbeto.sweetdogim.feature.session.common.adapter.msg.TioMsg;
import com.dorbeto.sweetdogim.feature.session.common.adapter.viewholder.selecttextview.SelectTextEvent;
import com.nortanex.androidutils.widget.imageview.TioImageView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.net.BaseActivity3;
import app.net.SelectTextBus;

/**
 * The content of one kind of message inside a row (R.layout.msg_item): the row shows the avatar
 * on the sender's side, the name and the bubble; the subclass fills the bubble. A tip has neither
 * avatar nor bubble.
 */
public abstract class MsgBaseViewHolder {
    private final MsgAdapter adapter;
    private View contentView;
    /**
     * The message of the latest bind; null before the first one.
     */
    private TioMsg message;

    public MsgBaseViewHolder(MsgAdapter adapter) {
        this.adapter = adapter;
    }

    public abstract int contentResId();

    /**
     * Called once, right after inflation; this is where views are looked up.
     */
    public abstract void inflateContent();

    /**
     * Called last in bind, when getMessage already returns the new message.
     */
    public abstract void bindContent(BaseViewHolder helper);

    /**
     * Null means the bubble gets no click listener; the listener is set again on every bind.
     */
    public View.OnClickListener onContentClick() {
        return null;
    }

    public View.OnLongClickListener onContentLongClick() {
        return null;
    }

    /**
     * Returning false leaves the bubble transparent.
     */
    public boolean isShowContentBg() {
        return true;
    }

    /** An order to the rows (SelectTextBus) while this row is shown; a kind that takes orders overrides it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSelector(SelectTextEvent event) {
    }

    /** The screen the chat is on. */
    public BaseActivity3 getActivity() {
        return adapter.container.chatView.getHostActivity();
    }

    public MsgAdapter getAdapter() {
        return adapter;
    }

    public TioMsg getMessage() {
        return message;
    }

    public <T extends View> T findViewById(int id) {
        return contentView.findViewById(id);
    }

    /** Puts this kind's content into the row's bubble. */
    public void create(BaseViewHolder holder) {
        FrameLayout bubble = holder.getView(R.id.fl_content);
        // inflate with attachToRoot returns the bubble itself, so contentView is fl_content and
        // findViewById searches inside it.
        contentView = LayoutInflater.from(bubble.getContext()).inflate(contentResId(), bubble, true);
        inflateContent();
        // The holder receives orders only while its row is attached: it registers on attach and
        // unregisters on detach.
        holder.itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                SelectTextBus.Companion.getInstance().register(MsgBaseViewHolder.this);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                SelectTextBus.Companion.getInstance().unregister(MsgBaseViewHolder.this);
            }
        });
    }

    public void bind(BaseViewHolder holder, TioMsg msg) {
        // Stored first, so bindContent and the listeners made below see this message.
        message = msg;
        boolean tip = msg.getMsgType() == TioMsgType.tip;
        boolean mine = !tip && msg.isSendMsg();
        TioImageView left = holder.getView(R.id.iv_left_avatar);
        TioImageView right = holder.getView(R.id.iv_right_avatar);
        left.setVisibility(tip || mine ? View.GONE : View.VISIBLE);
        right.setVisibility(mine ? View.VISIBLE : View.GONE);
        TioImageView avatar = mine ? right : left;
        avatar.loadUrl(msg.getAvatar());
        // Listeners are replaced on every bind, so a reused row never keeps the previous message's
        // handlers.
        avatar.setOnClickListener(adapter.onAvatarClick(msg));
        avatar.setOnLongClickListener(v -> adapter.onAvatarLongClick(v, msg));
        // names show in group chats only
        holder.setText(R.id.tv_name, msg.getName());
        // The name shows only when both the message's flag and the chat type allow it; the text is
        // set even when hidden.
        holder.getView(R.id.tv_name).setVisibility(msg.isShowName() && adapter.container.chatType == 2 ? View.VISIBLE : View.GONE);
        ((LinearLayout) holder.getView(R.id.ll_body)).setGravity(tip ? Gravity.CENTER_HORIZONTAL : mine ? Gravity.END : Gravity.START);
        FrameLayout bubble = holder.getView(R.id.fl_content);
        // Example: my message gets 0xFF95EC69 and another user's gets white. A tip, or a kind
        // whose isShowContentBg is false, gets transparent.
        bubble.setBackgroundColor(tip || !isShowContentBg() ? Color.TRANSPARENT : mine ? 0xFF95EC69 : Color.WHITE);
        bubble.setOnClickListener(onContentClick());
        bubble.setOnLongClickListener(onContentLongClick());
        // Runs after the shared parts, so a subclass may override anything bind set on the row.
        bindContent(holder);
    }
}
