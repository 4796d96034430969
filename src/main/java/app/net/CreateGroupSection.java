/*
 * Holds the letter title of one header row in the create-group list.
 */
package app.net;

/**
 * The header of one letter's friends in the create-group list.
 */
public class CreateGroupSection {
    public String title;

    public CreateGroupSection(String title) {
        this.title = title;
    }
}
