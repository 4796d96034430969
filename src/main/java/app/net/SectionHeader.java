/*
 * Holds the fixed title that a header row shows.
 */
package app.net;

/**
 * A letter's header in a contact list.
 */
public class SectionHeader {
    public final String title;

    public SectionHeader(String title) {
        this.title = title;
    }
}
