package app.net;

/**
 * Posted when the applications screen closes.
 */
public class ApplyListCloseEvent {
}
