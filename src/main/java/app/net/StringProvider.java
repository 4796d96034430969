/*
 * Supplies label, subtitle and tip strings for a given position.
 */
package app.net;

public interface StringProvider {
    String getLabel(int position);

    String getSubtitle(int position);

    String getTip(int position);
}
