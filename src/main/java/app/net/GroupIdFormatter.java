/*
 * Builds the text copied for a group by concatenating the group id and imno into the app's open
 * link as they are, with no encoding.
 */
package app.net;

/**
 * The text a group's id is copied as: the app's link that opens the group, from the user who
 * copied it.
 */
public class GroupIdFormatter {
    public static String format(String groupId, String imno) {
        return "tio://open?groupId=" + groupId + "&friendUid=" + imno;
    }
}
