/*
 * A range given by start and length, with a thread-safe current counter held in an AtomicLong.
 */
package renvolix;

import java.util.concurrent.atomic.AtomicLong;

public final class ProgressRange {
	public final long start;
	public final long length;
	public final AtomicLong current;

	public ProgressRange(long start, long length) {
		this(start, length, 0);
	}

	public ProgressRange(long start, long length, long current) {
		// Negative start or current, or any negative length other than -1, makes the constructor
		// call Logger2.throwIllegalArgument.
		if (start < 0 || (length < 0 && length != -1) || current < 0) {
			Logger2.throwIllegalArgument();
		}
		this.start = start;
		this.length = length;
		this.current = new AtomicLong(current);
	}

	@Override
	public final String toString() {
		// The printed end is start + length - 1. For example, start 100 and length 50 print "[100,
		// 149)". With length -1 the end printed is start - 2.
		return "[" + start + ", " + (start + length - 1) + ")-current:" + current;
	}
}
