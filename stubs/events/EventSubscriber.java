// Plain stand-in for Firebase's component event handler.
package events;

public interface EventSubscriber {
    void onSubscribe(Event event);
}
