package app.net;

public final class MathUtils {

    /** Get the next power of two. If value is power of two then same value is returned */
    public static int nextPowerOfTwo(int value) {
      // Example: 5 gives 8 and 8 gives 8. Inputs above 2^30 exceed the int range.
      return 1 << (32 - Integer.numberOfLeadingZeros(value - 1));
    }
}
