/*
 * Translates the ordinal of each push command constant into a fixed case number from 1 to 10 for
 * use in a switch. The array is sized from the enum's current length, and any constant not listed
 * keeps 0. Each assignment has its own catch for NoSuchFieldError, so a constant missing from the
 * enum at runtime leaves its slot at 0 and the other entries are still filled.
 */
package app.net;

public class PushCommandSwitchMap {
    // Switch case index for each com.xiaomi.push.hm constant.
    public static final int[] CASE_BY_COMMAND = new int[com.xiaomi.push.hm.values().length];

    static {
        try {
            // If Registration's ordinal were 0, CASE_BY_COMMAND[0] would become 1.
            CASE_BY_COMMAND[com.xiaomi.push.hm.Registration.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            CASE_BY_COMMAND[com.xiaomi.push.hm.UnRegistration.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            CASE_BY_COMMAND[com.xiaomi.push.hm.Subscription.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            CASE_BY_COMMAND[com.xiaomi.push.hm.UnSubscription.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            CASE_BY_COMMAND[com.xiaomi.push.hm.SendMessage.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            CASE_BY_COMMAND[com.xiaomi.push.hm.AckMessage.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            CASE_BY_COMMAND[com.xiaomi.push.hm.SetConfig.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            CASE_BY_COMMAND[com.xiaomi.push.hm.ReportFeedback.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            CASE_BY_COMMAND[com.xiaomi.push.hm.Notification.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            // Command maps to the highest case number, 10.
            CASE_BY_COMMAND[com.xiaomi.push.hm.Command.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
    }
}
