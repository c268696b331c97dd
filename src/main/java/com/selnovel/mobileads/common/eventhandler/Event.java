package com.selnovel.mobileads.common.eventhandler;

/***
 * An event dispatched by name through {@link EventManager}.
 */
public class Event {
    /**
     * THe event name.
     */
    public final String name;
    /**
     * THe event parameters.
     */
    public Object[] params;
    public boolean disorder;
    /**
     * {@link EventType }
     */
    public EventType eventType = EventType.MainThread;
    public boolean abort;

    /**
     * Creates an event.
     *
     * @param name name
     */
    public Event(String name) {
        this.name = name;
    }

    /**
     * Creates an event.
     *
     * @param name  name
     * @param param THe parameter.
     */
    public Event(String name, Object... param) {
        this.name = name;
        this.params = param;
    }

    public static void post(String name, Object... params) {
        EventManager.getInstance().post(new Event(name, params));
    }

    public EventType getEventType() {
        return eventType;
    }

    public String getName() {
        return name;
    }

    public Object[] getParams() {
        return params;
    }

    public boolean isAbort() {
        return abort;
    }

    public boolean isDisorder() {
        return disorder;
    }

    public void setAbort(boolean abort) {
        this.abort = abort;
    }

    public void setDisorder(boolean disorder) {
        this.disorder = disorder;
    }

    public void setEventType(EventType eventType) {
        this.eventType = eventType;
    }

    public void setParams(Object[] params) {
        this.params = params;
    }


}
