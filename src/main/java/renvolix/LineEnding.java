/*
 * Names three line terminators: carriage return, carriage return plus line feed, and line feed.
 */
package renvolix;

public enum LineEnding {
    CR,
    CRLF,
    LF;

    LineEnding() {
    }
}
