/*
 * Wraps either a section header or a friend, chosen by the constructor, and leaves the other field
 * null. getItemType returns the MultiType's value so a multi-type adapter can tell the rows apart.
 */
package app.net;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dorbeto.sweetdogim.feature.user.selectfriend.fragment.adapter.model.MultiType;
import com.nortanex.httpclient.model.response.MailListResp;

/**
 * A row of the friend picker: a letter's header or a friend.
 */
public class MultiItem implements MultiItemEntity {
    public final MultiType type;
    public SectionHeader section;
    public MailListResp.Friend friend;

    public MultiItem(SectionHeader section) {
        type = MultiType.SECTION;
        this.section = section;
    }

    public MultiItem(MailListResp.Friend friend) {
        type = MultiType.CONTACT;
        this.friend = friend;
    }

    @Override
    public int getItemType() {
        return type.value;
    }
}
