/*
 * Sits between a chat list and the code that appends messages: the caller calls beforeAppend, adds
 * the message, then calls afterAppend. The bottom state sampled in between decides whether to
 * scroll or to raise the unseen count on the bar. A tap, or any scroll that reaches the bottom,
 * clears the count.
 */
package app.net;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbeto.sweetdogim.feature.session.common.adapter.msg.TioMsg;

/**
 * The new-message bar: while the list is scrolled up, messages that come in are counted on the bar
 * instead of moving the list; a tap on the bar, or reaching the bottom, goes down and hides it.
 */
public class TopMsgBarController {
    private final RecyclerView recyclerView;
    private final ChatTopMsgPresenter msgView;
    private final TextView bar;
    private boolean atBottom;
    private int unseen;

    public TopMsgBarController(RecyclerView recyclerView, ChatTopMsgPresenter msgView, TextView bar) {
        this.recyclerView = recyclerView;
        this.msgView = msgView;
        this.bar = bar;
        bar.setVisibility(View.GONE);
        bar.setOnClickListener(v -> {
            msgView.scrollToBottom();
            hide();
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // Direction 1 means down, so false means the list now rests at its bottom.
                if (!rv.canScrollVertically(1)) hide();
            }
        });
    }

    public void beforeAppend() {
        // Must run before the new item is added; afterwards the list could scroll further and
        // would no longer read as at bottom.
        atBottom = !recyclerView.canScrollVertically(1);
    }

    public void afterAppend(TioMsg msg) {
        if (atBottom || msg.isSendMsg()) {
            msgView.scrollToBottom();
        } else {
            unseen++;
            // For example, three messages arriving while scrolled up show 3条新消息.
            bar.setText(unseen + "条新消息");
            bar.setVisibility(View.VISIBLE);
        }
    }

    private void hide() {
        unseen = 0;
        bar.setVisibility(View.GONE);
    }
}
