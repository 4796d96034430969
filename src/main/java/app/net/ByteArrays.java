package app.net;

import com.bumptech.glide.util.Preconditions;

import java.io.UnsupportedEncodingException;

/**
 * Operations for working with byte arrays.
 */
public class ByteArrays {

  /** Convert string into ASCII-encoded byte array */
  public static byte[] getAsciiBytes(String string) {
    Preconditions.checkNotNull(string);
    try {
      // ASCII is a standard charset, so this catch is not expected to run. It is rethrown
      // unchecked. Characters outside ASCII become '?'.
      return string.getBytes("ASCII");
    } catch (UnsupportedEncodingException e) {
      throw new RuntimeException("ASCII not found!", e);
    }
  }

  /** Return whether the range of bytes in the target starting at start is equal to the given values */
  public static boolean regionMatches(byte[] target, byte[] values, int start) {
    Preconditions.checkNotNull(target);
    Preconditions.checkNotNull(values);
    // Only the upper end is checked. For example, length 4 with values of length 2 at start 3
    // gives 5 > 4, so false. Empty values match.
    if (start + values.length > target.length) {
      return false;
    }
    for (int i = 0; i < values.length; ++i) {
      if (target[start + i] != values[i]) {
        return false;
      }
    }
    return true;
  }

  /** Return whether the array of bytes starts with the given values */
  public static boolean startsWith(byte[] bytes, byte[] prefix) {
    return regionMatches(bytes, prefix, 0);
  }
}
