/*
 * One shared instance; sessionType stays 0 until a chat page sets it.
 */
package app.net;

/**
 * The kind of chat page last opened: 1 private, 2 group.
 */
public class SessionTracker {
    public static final SessionTracker instance = new SessionTracker();
    public int sessionType;
}
