/*
 * Rate-limits actions using three independent static timestamps with windows of 500, 500 and 2000
 * ms. Each check records the current time only when it passes. The stamps start at 0, so the first
 * call always passes.
 */
package renvolix;

public class ClickThrottle {
    private static long lastTimeA;
    private static long lastTimeB;
    private static long lastTimeC;

    public static boolean canTrigger() {
        return canTriggerAfter(500L);
    }

    /**
     * The comparison is strict, so a call exactly millis later is rejected. Because of abs, a
     * clock moved back further than the window also lets a call through.
     */
    public static boolean canTriggerAfter(long millis) {
        long nowTime = System.currentTimeMillis();
        if (Math.abs(nowTime - lastTimeA) > millis) {
            lastTimeA = nowTime;
            return true;
        }
        return false;
    }

    public static boolean canTriggerSecondary() {
        long nowTime = System.currentTimeMillis();
        if (Math.abs(nowTime - lastTimeB) > 500L) {
            lastTimeB = nowTime;
            return true;
        }
        return false;
    }

    public static boolean canTriggerTertiary() {
        long nowTime = System.currentTimeMillis();
        if (Math.abs(nowTime - lastTimeC) > 2000L) {
            lastTimeC = nowTime;
            return true;
        }
        return false;
    }
}
