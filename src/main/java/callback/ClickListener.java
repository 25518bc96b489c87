/*
 * Adapts View clicks to an int-keyed callback. Each listener keeps a handler and an id fixed at
 * construction, and onClick ignores which view was clicked and forwards only that id.
 */
package callback;

import android.view.View;

/**
 * A view click listener that hands its id to a binding, so one handler serves several views.
 */
public final class ClickListener implements View.OnClickListener {

    /** What a binding implements to receive the clicks, by listener id. */
    public interface ClickHandler {
        void onClick(int id);
    }

    private final ClickHandler handler;
    private final int id;

    public ClickListener(ClickHandler handler, int id) {
        this.handler = handler;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        handler.onClick(id);
    }
}
