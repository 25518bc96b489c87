/*
 * A stateless EventSubscriber shared through INSTANCE, whose onSubscribe never returns normally.
 */
package analytics.fcm;

import events.Event;
import events.EventSubscriber;

public final class ThrowingSubscriber implements EventSubscriber {
    public static final ThrowingSubscriber INSTANCE = new ThrowingSubscriber();

    @Override
    public final void onSubscribe(Event event) {
        // Always throws NullPointerException, whatever event is passed.
        event.getClass();
        throw null;
    }
}
