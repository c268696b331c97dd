package com.selnovel.mobileads.common.eventhandler;

/**
 * Handles events of a given name.
 */
public abstract class EventHandle {

    /**
     * Answers the name value.
     *
     * @return name name.
     */
    public abstract String getName();

    /**
     * Handles the event.
     *
     * @param event event
     */
    public abstract void handleEvent(Event event);

    /**
     * Sort key among handlers of the same name; lower values come first.
     *
     * @return the priority.
     */
    public int getPriority() {
        return 0;
    }
}
