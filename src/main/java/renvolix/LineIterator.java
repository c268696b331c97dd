/*
 * Splits text into lines lazily and treats \n, \r and \r\n each as one terminator. hasNext scans
 * ahead once and caches the line end and the terminator length. next consumes that cache and moves
 * position past the terminator, so the iterator alternates between the two states. Empty text
 * gives one empty line, and text that ends in a terminator gives a final empty line: "a\n" yields
 * "a" and then "".
 */
package renvolix;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

public final class LineIterator implements Iterator, KMappedMarker {
    public final CharSequence text;

    // 0 means not yet computed, 1 means ready, 2 means exhausted
    public int state;
    public int position;

    // these are only valid when state == 1:
    public int lineEnd;
    /**
     * length of the line terminator, or -1 to indicate eof
     */
    public int nextStart;

    public LineIterator(CharSequence text) {
        // Throws NullPointerException on null text.
        text.getClass();
        this.text = text;

    }

    @Override
    public final boolean hasNext() {
        if (state != 0) {
            return state == 1;
        }

        // A negative value is set when the previous line ran to the end of the text, and it ends
        // the iteration.
        if (nextStart < 0) {
            state = 2;
            return false;
        }

        int nextLineEnd = text.length();
        int nextNextStart = -1;
        int pos = position;
        int length = text.length();
        for (int i = pos; i < length; i++) {
            char n = text.charAt(i);
            if (n == '\n' || n == '\r') {
                nextLineEnd = i;
                nextNextStart = 1;
                if (n == '\r') {
                    // A \r followed by \n counts as one two-character terminator.
                    if ((i + 1) < text.length() && text.charAt((i + 1)) == '\n') {
                        nextNextStart = 2;
                    }
                }
                break;
            }
        }

        state = 1;
        nextStart = nextNextStart;
        lineEnd = nextLineEnd;
        return true;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            ErrorReporter.throwNoSuchElement();
            return null;
        }

        state = 0;
        int lineEnd = this.lineEnd;
        int start = position;
        position = lineEnd + nextStart;
        return text.subSequence(start, lineEnd).toString();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
