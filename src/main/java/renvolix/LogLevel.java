/*
 * Five log levels, declared from debug up to error, then LevelNone.
 */
package renvolix;

public enum LogLevel {
    LevelDebug,
    LevelInfo,
    LevelWarning,
    LevelError,
    LevelNone;


        private LogLevel() {
        }
    }
