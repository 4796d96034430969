/*
 * Binds each ChatLinkInfo to an item_chat row, and in its constructor attaches itself to the given
 * list with a vertical linear layout manager. find looks a conversation up by id in the current
 * data.
 */
package app.net;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeto.sweetdogim.R;
import com.nortanex.androidutils.widget.imageview.TioImageView;

/**
 * The conversation rows of a list it sets itself on: avatar, name, last message, its time and
 * the unread count.
 */
public class BaseRecyclerAdapter extends BaseQuickAdapter<ChatLinkInfo, BaseViewHolder> {
    public BaseRecyclerAdapter(@NonNull RecyclerView recyclerView) {
        super(R.layout.item_chat);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatLinkInfo item) {
        ((TioImageView) helper.getView(R.id.iv_avatar)).loadUrl(item.avatar);
        // Null names and message summaries show as empty. The time shows characters 5 to 15 of
        // sendtime, which is eleven characters. Counts above 99 show as 99+, so 150 reads 99+ and
        // 42 reads 42.
        helper.setText(R.id.tv_name, StringUtils.nullToEmpty(item.name))
                .setText(R.id.tv_content, StringUtils.nullToEmpty(item.msgresume))
                .setText(R.id.tv_time, item.sendtime == null ? "" : item.sendtime.substring(5, 16))
                .setText(R.id.tv_unread, item.notreadcount > 99 ? "99+" : String.valueOf(item.notreadcount));
        // A count of 0 or less hides the badge.
        helper.getView(R.id.tv_unread).setVisibility(item.notreadcount > 0 ? View.VISIBLE : View.GONE);
    }

    public ChatLinkInfo find(String chatLinkId) {
        for (ChatLinkInfo item : getData()) {
            // Scans in list order and returns the first match; null means no row has that id.
            if (item.chatlinkid.equals(chatLinkId)) return item;
        }
        return null;
    }
}
