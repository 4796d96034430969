/*
 * Callback receiving a selected Date through onDateSelected.
 */
package app.net;

import java.util.Date;

public interface DateListener {
    void onDateSelected(Date date);
}
