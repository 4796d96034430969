/*
 * Lets a group chat's helpers get its group id and send text into it.
 */
package app.net;

/**
 * A group chat's page: its group, and sending text there.
 */
public interface GroupSessionView extends BaseView {
    String getGroupId();

    boolean sendGroupText(String msg);
}
