/*
 * Converts a start time from SystemClock.elapsedRealtimeNanos into elapsed milliseconds.
 */
package renvolix;

import android.os.SystemClock;

public abstract class Clock2 {
	public static final int ZERO = 0;
	/**
	 * 10^(9-3) = 10^6, so the factor is 1e-6: 2,000,000 ns gives 2.0 ms.
	 */
	public static final double MS_PER_NANO = 1.0d / Math.pow(10.0d, ((double) 9) - ((double) 3));

	public static double elapsedMillis(long startNanos) {
		return ((double) (SystemClock.elapsedRealtimeNanos() - startNanos)) * MS_PER_NANO;
	}
}
