/*
 * Lets one handler serve many views. Each ClickListener carries a fixed id and forwards every
 * click with it, so the handler can tell the views apart by id.
 */
package app.net;

import android.view.View;

/**
 * A click that a binding hands back to itself with the id of the listener it made.
 */
public class ClickListener implements View.OnClickListener {
    public interface ClickHandler {
        void handleClick(int id, View view);
    }

    private final ClickHandler handler;
    private final int id;

    public ClickListener(ClickHandler handler, int id) {
        this.handler = handler;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        handler.handleClick(id, view);
    }
}
