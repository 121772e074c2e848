package app.event;

/**
 * Posted on the EventBus; it carries no data.
 */
public class SoundsEvent {
}
