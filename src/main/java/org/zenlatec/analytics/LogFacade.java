package org.zenlatec.analytics;

import renvolix.EventBuilder;

/**
 * The analytics SDK's named loggers (stand-in, like AnalyticsLogger): a logger hands out event
 * builders under its name, whose events go on to the app's event log.
 */
public final class LogFacade {

    /** How urgently an event is reported; a promoted event is RAISED. */
    public enum EventLevel {
        DEFAULT,
        RAISED
    }

    public static Logger getLogger(String name) {
        return new Logger(name);
    }

    public static final class Logger {
        public final String name;

        Logger(String name) {
            this.name = name;
        }

        /** A builder for one event of this logger, at the default level, neither sampled nor urgent. */
        public EventBuilder toBuilder() {
            return new EventBuilder(name, EventLevel.DEFAULT.ordinal(), false, false);
        }

        /** Logs one event of this logger at the default level. */
        public void logEvent(int eventId, android.os.Bundle params) {
            toBuilder().logWithSequence(eventId, params);
        }
    }
}
