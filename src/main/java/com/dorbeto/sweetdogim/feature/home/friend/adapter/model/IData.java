/*
 * A list of items that build() regroups by group id, orders by GroupSorter, and writes back in
 * flat form. It also records each group's start position and the ids of the groups that are not
 * null. Call build() after changing the contents; getGroupIds and getGroupPositionMap show the
 * state from the last build.
 */
package com.dorbeto.sweetdogim.feature.home.friend.adapter.model;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import app.net.GroupSorter;
import app.net.IGroupHeader;
import app.net.ILastItem;
import app.net.IItem;

public class IData extends ArrayList<IItem> {
    private LinkedList<IGroup> groups = new LinkedList<>();
    private LinkedHashMap<String, Integer> groupPositionMap = new LinkedHashMap<>();
    private String[] groupIds = new String[0];

    /**
     * 构建成员列表
     */
    public void build() {
        // Drop any IGroupHeader items first, so only member items are grouped.
        groups.clear();
        ListIterator<IItem> iterator = listIterator();
        while (iterator.hasNext()) {
            IItem next = iterator.next();
            if (next instanceof IGroupHeader) {
                iterator.remove();
            }
        }

        final GroupSorter sorter = new GroupSorter();
        for (IItem item : this) {
            IGroup group = new IGroup(item.getGroupId());
            // groups stays sorted by the sorter, so a binary search either finds the item's group
            // or gives the place to insert a new one.
            int i = Collections.binarySearch(groups, group, new Comparator<IGroup>() {
                @Override
                public int compare(IGroup o1, IGroup o2) {
                    return sorter.compare(o1.getId(), o2.getId());
                }
            });
            if (i >= 0) {
                IGroup iGroup = groups.get(i);
                iGroup.add(item);
            } else {
                group.add(item);
                // A miss returns minus the insertion point minus one, so i = -3 gives index 2.
                int insertIndex = -i - 1;
                groups.add(insertIndex, group);
            }
        }
        groupPositionMap.clear();

        List<String> groupIds = new ArrayList<>();
        int position = 0;
        for (IGroup iGroup : groups) {
            String id = iGroup.getId();
            // Positions add up group sizes: with groups of 3 and 5 items, the starts are 0 and 3.
            iGroup.build(sorter.getGroupIndex(id), position);
            groupPositionMap.put(id, position);
            // A null id still gets a map entry but is left out of groupIds.
            if (id != null) {
                groupIds.add(id);
            }
            position += iGroup.size();
        }
        this.groupIds = groupIds.toArray(new String[0]);

        clear();
        for (IGroup iGroup : groups) {
            int size = iGroup.size();
            for (int i = 0; i < size; i++) {
                IItem item = iGroup.get(i);
                if (item instanceof ILastItem) {
                    ((ILastItem) item).setLast(i == size - 1);
                }
                add(item);
            }
        }
    }

    public String[] getGroupIds() {
        return groupIds;
    }

    public Map<String, Integer> getGroupPositionMap() {
        return groupPositionMap;
    }

    @NonNull
    @Override
    public IData clone() {
        // The clone gets its own containers, but the IGroup and item objects inside them are
        // shared with this list.
        IData iData = (IData) super.clone();
        iData.groups = (LinkedList<IGroup>) this.groups.clone();
        iData.groupPositionMap = (LinkedHashMap<String, Integer>) this.groupPositionMap.clone();
        iData.groupIds = this.groupIds.clone();
        return iData;
    }
}
