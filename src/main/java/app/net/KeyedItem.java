package app.net;

/**
 * A data item whose logical identity is determined by a key. The concept of "equals" differs from
 * default Object equality -- any two items with the same {@link #getKey()} value should be
 * considered to represent the same logical data item, even if some aspects of their "content" are
 * different.
 *
 * 这是一个数据元素，它的逻辑标识是由key来决定的，"equals"的含义与默认的对象相等含义不同，具有
 * 相同key值的数据元素应该被认为是具有相同的逻辑数据元素，尽管它们的某些内容不同
 */
public interface KeyedItem {

    /**
     * Returns true when this object represents an actual data item, and it's extremely unlikely
     * that any two object instances with equal keys represent two different data items.
     */
    boolean isValid();

    /**
     * An identifier by which this item can be distinguished from another data item.
     */
    String getKey();

    /**
     * In addition to #equals, this must be overridden to ensure that two different item instances
     * with equal keys return equal hashcodes.
     */
    @Override
    int hashCode();

    /**
     * When two item instances have equal keys, this method should return true when there are no
     * differences between the data represented by the two item instances. If one or both instances
     * do not represent items, this method should be false.
     */
    @Override
    boolean equals(Object obj);
}
