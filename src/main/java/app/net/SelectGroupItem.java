/*
 * Wraps a group for a multi-type list adapter, which picks the row layout from getItemType.
 */
package app.net;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dorbeto.sweetdogim.feature.group.card.fragment.adapter.model.MultiType;
import com.nortanex.httpclient.model.response.MailListResp;

/**
 * A row of the group picker.
 */
public class SelectGroupItem implements MultiItemEntity {
    /**
     * Defaults to the group row type; changing it changes the layout the adapter picks.
     */
    public MultiType type = MultiType.GROUP;
    public MailListResp.Group group;

    public SelectGroupItem(MailListResp.Group group) {
        this.group = group;
    }

    @Override
    public int getItemType() {
        return type.value;
    }
}
