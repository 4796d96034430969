/*
 * A single unit of work, run through its no-argument execute method.
 */
package app.net;

public interface Task {
    void execute();
}
