package core.app.base.event;

/**
 * Posted on the EventBus; it carries no data.
 */
public class AddedEvent {
}
