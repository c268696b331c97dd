/*
 * Lazily splits input at each occurrence of the separator character held by splitter.target, one
 * piece per scan. hasNext scans from offset, stores the piece in nextValue and moves offset past
 * the separator, or to -1 at the end of input. next hands the piece out and resets state, so the
 * following hasNext scans again. Empty pieces are kept: "a,,b" gives "a", "", "b", "a," gives "a",
 * "", and empty input gives one empty string.
 */
package renvolix;

import com.google.common.base.Preconditions;

import java.util.Iterator;

public final class SplittingIterator implements Iterator {
    /**
     * 1 when nextValue holds a piece, 2 when a scan is due, 3 once input is exhausted, and 4
     * during a scan, when re-entering hasNext throws IllegalStateException.
     */
    public int state;
    public String nextValue;
    public int offset;
    public final MultiCallback splitter;
    public final CharSequence input;
    /**
     * Pieces still allowed; at 1 the current piece runs to the end of input.
     */
    public int remainingLimit;

    public SplittingIterator(MultiCallback multiCallback, TaskHolder taskHolder, CharSequence charSequence) {
        this.splitter = multiCallback;
        this.state = 2;
        this.offset = 0;
        this.remainingLimit = Integer.MAX_VALUE;
        this.input = charSequence;
    }

    @Override
    public final boolean hasNext() {
        int currentState = state;
        if (currentState != 4) {
            int ordinal = CommonUtils.decrement(currentState);
            if (ordinal == 0) {
                return true;
            }
            if (ordinal != 2) {
                state = 4;
                int start = offset;
                String value;
                while (true) {
                    int end = offset;
                    if (end == -1) {
                        state = 3;
                        value = null;
                        break;
                    }
                    UnicodeEscapedChar separator = (UnicodeEscapedChar) splitter.target;
                    CharSequence sequence = input;
                    int length = sequence.length();
                    // offset may equal length after a trailing separator; checkPositionIndex
                    // allows that but throws beyond it.
                    Preconditions.checkPositionIndex(end, length);
                    // find the next separator at or after the current offset
                    while (true) {
                        if (end >= length) {
                            end = -1;
                            break;
                        }
                        if (sequence.charAt(end) == separator.value) {
                            break;
                        }
                        end++;
                    }
                    // With no further separator the piece runs to the end, and offset -1 makes the
                    // next scan report the end.
                    if (end == -1) {
                        end = sequence.length();
                        offset = -1;
                    } else {
                        offset = end + 1;
                    }
                    int nextOffset = offset;
                    if (nextOffset == start) {
                        nextOffset++;
                        offset = nextOffset;
                        if (nextOffset > sequence.length()) {
                            offset = -1;
                        }
                        continue;
                    }
                    if (start < end) {
                        sequence.charAt(start);
                    }
                    if (end > start) {
                        sequence.charAt(end - 1);
                    }
                    int limit = remainingLimit;
                    if (limit == 1) {
                        // last allowed piece takes the rest of the input
                        end = sequence.length();
                        offset = -1;
                        if (end > start) {
                            sequence.charAt(end - 1);
                        }
                    } else {
                        remainingLimit = limit - 1;
                    }
                    value = sequence.subSequence(start, end).toString();
                    break;
                }
                nextValue = value;
                if (state != 3) {
                    state = 1;
                    return true;
                }
                return false;
            }
            return false;
        }
        throw new IllegalStateException();
    }

    @Override
    public final Object next() {
        // Calling hasNext first makes next work without a prior hasNext call.
        if (hasNext()) {
            state = 2;
            String str = nextValue;
            nextValue = null;
            return str;
        }
        ThrowHelper.throwNoSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
