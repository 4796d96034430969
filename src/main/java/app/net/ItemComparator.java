/*
 * Names a Comparator over SortableList.SortableItem values as its own type.
 */
package app.net;

import java.util.Comparator;

public interface ItemComparator extends Comparator<SortableList.SortableItem> {
}
