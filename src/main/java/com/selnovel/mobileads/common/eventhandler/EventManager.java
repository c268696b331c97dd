package com.selnovel.mobileads.common.eventhandler;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Objects;

public class EventManager {

    public final HashMap<String, ArrayList<EventHandle>> eventMap = new HashMap<>();

    public Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Dispatches an event that was posted to the main thread.
     *
     * @param event message.
     */
    private void dispatchEventOnMainThread(Event event) {
        dispatchEvent(event);
    }

    private void backgroundDispatchPost(final Event event) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                dispatchEventInBackground(event);
            }
        }).start();
    }

    /**
     * Delivers the event to the first registered handler whose name matches.
     *
     * @param event the event.
     */
    private void dispatchEvent(Event event) {
        ArrayList<EventHandle> observers = Objects.requireNonNull(eventMap.get(event.getName()));
        for (EventHandle observer : observers) {
            if (observer == null || !observer.getName().equals(event.getName())) {
                continue;
            }
            observer.handleEvent(event);
            break;
        }
    }

    public static EventManager getInstance() {
        return EventHolder.INSTANCE;
    }

    /***
     * Posts the event on the thread given by its {@link EventType}.
     *
     * @param event the event.
     */
    public void post(Event event) {
        if (event == null) {
            return;
        }
        String msg = event.getName();

        if (TextUtils.isEmpty(msg)) {
            return;
        }

        ArrayList<EventHandle> observers = eventMap.get(msg);
        if (observers == null || observers.isEmpty()) {
            return;
        }

        switch (event.getEventType()) {
            case BackgroundThread:
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    dispatchEvent(event);
                } else {
                    backgroundDispatchPost(event);
                }
                break;
            case MainThread:
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    dispatchEvent(event);
                } else {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            dispatchEventOnMainThread(event);
                        }
                    });
                }
                break;
            case PostThread:
                dispatchEvent(event);
                break;
        }


    }

    /**
     * Registers a handler, keeping handlers of the same name sorted by priority.
     *
     * @param observer the handler.
     */
    public void register(EventHandle observer) {
        if (observer == null) {
            return;
        }
        synchronized (eventMap) {

            String name = observer.getName();
            if (TextUtils.isEmpty(name)) {
                return;
            }

            final ArrayList<EventHandle> observers = eventMap.get(name);
            if (observers == null) {
                ArrayList<EventHandle> records = new ArrayList<EventHandle>();
                records.add(observer);
                eventMap.put(name, records);
            } else {
                observers.add(observer);
                Collections.sort(observers, new Comparator<EventHandle>() {
                    @Override
                    public int compare(EventHandle o1, EventHandle o2) {
                        if (o1 != null && o2 != null) {
                            return o1.getPriority() - o2.getPriority();
                        } else {
                            return 0;
                        }
                    }
                });
            }
        }
    }

    /**
     * Unregisters a handler.
     *
     * @param observer the handler.
     */
    public void unregister(EventHandle observer) {
        if (observer == null) {
            return;
        }
        synchronized (eventMap) {
            String name = observer.getName();
            if (TextUtils.isEmpty(name)) {
                return;
            }
            final ArrayList<EventHandle> observers = eventMap.get(name);
            if (observers != null) {
                observers.remove(observer);
            }
        }
    }

    private void dispatchEventInBackground(final Event event) {
        dispatchEvent(event);
    }

    /**
     * Holds the singleton instance.
     */
    public static class EventHolder {
        public static EventManager INSTANCE = new EventManager();
    }


}
