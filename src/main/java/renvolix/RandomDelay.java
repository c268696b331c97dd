/*
 * Returns a random delay of 2 to 179 seconds while the current minute is near the top or the half
 * of the hour, and zero at any other time.
 */
package renvolix;

import java.util.Calendar;
import java.util.Random;

public class RandomDelay {

    public static long nextDelay() {
        if (isInWindow()) {
            return randomDelayMillis();
        }
        return 0;
    }

    private static boolean isInWindow() {
        int minute = Calendar.getInstance().get(Calendar.MINUTE);
        return (minute >= 0 && minute <= 3) ||
                (minute >= 57 && minute <= 60) ||
                (minute >= 27 && minute <= 33);
    }

    private static long randomDelayMillis() {
        // nextInt(178) yields 0 to 177, and adding 2 gives 2 to 179 seconds. So 0 becomes 2000 ms
        // and 177 becomes 179000 ms, well inside int range.
        return (new Random().nextInt(178) + 2) * 1000;
    }
}
