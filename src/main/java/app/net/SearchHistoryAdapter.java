/*
 * Turns each found message into a row of the item_search_history layout through convert, which
 * BaseQuickAdapter calls for each row it shows.
 */
package app.net;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeto.sweetdogim.R;
import com.nortanex.androidutils.widget.imageview.TioImageView;
import com.nortanex.httpclient.model.response.MsgMergeListResp;

/**
 * Messages found in a chat's history: who, what, when.
 */
public class SearchHistoryAdapter extends BaseQuickAdapter<MsgMergeListResp.DataBean, BaseViewHolder> {
    public SearchHistoryAdapter() {
        super(R.layout.item_search_history);
    }

    @Override
    public void convert(BaseViewHolder helper, MsgMergeListResp.DataBean item) {
        ((TioImageView) helper.getView(R.id.iv_avatar)).loadUrl(item.avatar);
        // nick, c and t pass through StringUtils.nullToEmpty before setText, filling tv_name,
        // tv_content and tv_time; the avatar URL goes to the image view unchanged.
        helper.setText(R.id.tv_name, StringUtils.nullToEmpty(item.nick));
        helper.setText(R.id.tv_content, StringUtils.nullToEmpty(item.c));
        helper.setText(R.id.tv_time, StringUtils.nullToEmpty(item.t));
    }
}
