/*
 * Fills a static int table at class load: index 1 gets 1, index 2 gets 2 and index 0 gets 3, while
 * every other index stays 0.
 */
package renvolix;

// Maps mode ordinals to switch case labels.
public abstract class ModeIndexMap {

    public static final int[] switchMap = new int[CommonUtils.newIntArrayCopy(3).length];

    static {
        try {
            switchMap[1] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            switchMap[2] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            switchMap[0] = 3;
        } catch (NoSuchFieldError ignored) {
        }

    }
}
