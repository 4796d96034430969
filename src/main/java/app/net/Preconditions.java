/*
 * Static argument checks that throw at once: IllegalArgumentException when a condition is false,
 * and NullPointerException, through Objects.requireNonNull, when a reference is null.
 */
package app.net;

import java.util.Objects;

public final class Preconditions {

    /**
     * 确保传入的可变参数中不能存在null引用
     */
    public static void requireNoNulls(Object... objs) {
        // Stops at the first null item; a null array itself also throws when the loop reads it.
        for (Object item : objs) {
            Objects.requireNonNull(item);
        }
    }

    /**
     * 判定条件是否为真
     */
    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * 判定条件是否为真，并且在false时抛出指定的信息
     */
    public static void checkArgumentWithMessage(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * 检测对象是否为null
     *
     * @return 返回非null的引用继续使用
     */
    public static <T> T requireNonNullValue(T reference) {
        // Returns the same reference, so the check can sit inline in an assignment.
        return Objects.requireNonNull(reference);
    }

    /**
     * 检测引用对象是否为null,如果为null就抛出NPE异常，并携带指定的信息
     */
    public static <T> T requireNonNullWithMessage(T obj, String message) {
        return Objects.requireNonNull(obj, message);
    }

}
