/*
 * One row of the create-group list, either a letter header or a friend. The constructor that is
 * used fixes the type, and getItemType hands that type's value to the multi-type adapter.
 */
package app.net;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dorbeto.sweetdogim.feature.group.create.fragment.adapter.model.MultiType;
import com.nortanex.httpclient.model.response.MailListResp;

/**
 * A row of the create-group list: a letter's header or a friend.
 */
public class CreateGroupItem implements MultiItemEntity {
    public MultiType type;
    public MailListResp.Friend friend;
    public CreateGroupSection section;
    /**
     * Neither constructor sets this, so it stays false until other code sets it.
     */
    public boolean last;

    public CreateGroupItem(CreateGroupSection section) {
        this.type = MultiType.SECTION;
        this.section = section;
    }

    public CreateGroupItem(MailListResp.Friend friend) {
        this.type = MultiType.CONTACT;
        this.friend = friend;
    }

    @Override
    public int getItemType() {
        return type.value;
    }
}
