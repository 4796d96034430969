package app.net;

/**
 * Posted on BusHub when the chat background was changed; open chats apply it again.
 */
public class BackgroundEvent {
}
