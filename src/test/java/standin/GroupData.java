/*
 * Writes group state straight into the test server's tables by numeric group id, with no request
 * made.
 */
package standin;

/** The stand-in server's group data as tests set it up: paid states and time gone by. */
public class GroupData {
    /** The group is a super group until millis. */
    public static void superGroupUntil(Server server, String groupId, long millis) {
        // groupId must be a decimal integer, or parseInt throws NumberFormatException.
        server.groups.groups.get(Integer.parseInt(groupId)).superUntil = millis;
    }

    /** The member last spoke (or joined) at millis. */
    public static void lastActive(Server server, String groupId, int uid, long millis) {
        server.groups.groups.get(Integer.parseInt(groupId)).members.get(uid).active = millis;
    }
}
