/*
 * Wraps one muted member as a list row; the member is fixed at construction, and the row always
 * reports ListAdapter's item type.
 */
package app.net;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dorbeto.sweetdogim.feature.group.silent.list.ListAdapter;

/**
 * A row of the mute list.
 */
public class ForbiddenUserItem implements MultiItemEntity {
    private final SilentMemberInfo memberInfo;

    public ForbiddenUserItem(SilentMemberInfo memberInfo) {
        this.memberInfo = memberInfo;
    }

    @Override
    public int getItemType() {
        return ListAdapter.TYPE_ITEM;
    }

    public SilentMemberInfo getMemberInfo() {
        return memberInfo;
    }
}
