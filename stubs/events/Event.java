// Plain stand-in for Firebase's component event.
package events;

/**
 * Carries no type or payload, unlike Firebase's Event.
 */
public final class Event {
}
