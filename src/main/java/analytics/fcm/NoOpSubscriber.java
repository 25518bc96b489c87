package analytics.fcm;

import events.Event;
import events.EventSubscriber;

public final class NoOpSubscriber implements EventSubscriber {
    public static final NoOpSubscriber INSTANCE = new NoOpSubscriber();

    @Override
    public final void onSubscribe(Event event) {
        // Always throws NullPointerException, whatever event is passed.
        event.getClass();
        throw null;
    }
}
