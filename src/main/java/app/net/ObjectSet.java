/*
 * Hash set using open addressing with linear probing over a power-of-two table, indexed by masking
 * a mixed hash. Adding probes forward until it finds an equal key or an empty slot, and it doubles
 * the table once the size reaches the threshold. Removal shifts later entries of the probe chain
 * back into the gap instead of leaving markers, so a null slot always ends a chain. Keys must be
 * non-null, because hashCode is called on them.
 */
package app.net;

public final class ObjectSet<T> {
  public int size;

  public T[] table;
  public final float loadFactor;
  public int threshold;
  public int mask;


  public ObjectSet() {
    // With a 16-slot table and a load factor of 0.75, the threshold is 12.
    this(16, 0.75f);
  }

  public boolean add(T key) {
    int i = place(key);

    T other;
    final T[] table = this.table;
// Check if key is already in the table.
    while ((other = table[i]) != null) {
      if (other.equals(key))
        return false;
      // Masking wraps the index, for example from 15 back to 0 in a 16-slot table.
      i = (i + 1) & mask;
    }

    table[i] = key;

// Grow the table once the threshold is reached.
    if (++size >= threshold) {
      resize();
    }

    return true;
  }

  public Object[] toArray() {
    return this.table;
  }

  @SuppressWarnings("unchecked")
  public void resize() {
    int oldCapacity = table.length;
    int newCapacity = oldCapacity << 1;
    // The mask is updated before rehashing because place reads it to compute positions in the new
    // table.
    mask = newCapacity - 1;
    threshold = (int) (newCapacity * loadFactor);
    T[] newTable = (T[]) new Object[newCapacity];

    int index, length = size;
    while (length-- > 0) {
      // Walks backwards from the end of the old table, skipping empty slots. Counting down size
      // guarantees exactly as many non-null keys are moved as exist.
      while (table[--oldCapacity] == null) {}
      T key = table[oldCapacity];
      index = place(key);

      while (newTable[index] != null) {
        index = (index + 1) & mask;
      }

      newTable[index] = key;
    }

    table = newTable;
  }

  public boolean remove(T key) {
    int i = place(key);
    final T[] table = this.table;
    final int mask = this.mask;

    while (true) {
      T other = table[i];
      if (other == null) {
        return false; // Not found
      }

      if (other.equals(key)) {
          return removeEntry(i, table, mask);
      }

      i = (i + 1) & mask;
    }
  }

  public boolean removeEntry(int backupIndex, T[] table, int mask) {
    size--;

// shiftBackBuckets
    while (true) {
      int i = (backupIndex + 1) & mask;
      T other;
      while (true) {
        other = table[i];

        if (other == null) {
          table[backupIndex] = null;
          return true;
        }
        int k = hash(other.hashCode()) & mask;
        // An entry at i whose home slot k lies cyclically outside the range from backupIndex up to
        // i can fill the gap without breaking its probe chain. The second branch handles a range
        // that wraps past the end of the table.
        if (backupIndex <= i ? backupIndex >= k || k > i : backupIndex >= k && k > i) {
          break;
        }
        i = (i + 1) & mask;
      }

      // The moved entry leaves a new gap at i, and the loop repeats from there until it reaches an
      // empty slot.
      table[backupIndex] = other;
      backupIndex = i;
    }
  }

  @SuppressWarnings("unchecked")
  public ObjectSet(int initialCapacity, float loadFactor) {

    this.loadFactor = loadFactor;

    // Rounding the capacity to a power of two makes index & mask equal to a modulo of the table
    // size.
    int tableSize = MathUtils.nextPowerOfTwo(initialCapacity);
    mask = tableSize - 1;
    // The threshold is truncated, so 0.75 × 16 gives 12.
    threshold = (int) (loadFactor * tableSize);
    table = (T[]) new Object[tableSize];
  }

  private static final int INT_PHI = 0x9E3779B9;

  private int place(T key) {
    return hash(key.hashCode()) & mask;
  }

  static public int hash(final int x) {
    final int h = x * INT_PHI;

    // Multiplying spreads the bits, and xoring the high half into the low half lets small masks
    // still see high-bit differences.
    return h ^ (h >>> 16);
  }
}
