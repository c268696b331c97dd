package com.selnovel.mobileads.common.eventhandler;

/**
 * The thread on which {@link EventManager#post(Event)} hands an event to its handlers: the main thread,
 * a background thread, or the posting thread itself.
 */
public enum EventType {
    MainThread,
    BackgroundThread,
    PostThread
}
