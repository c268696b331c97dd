/*
 * Holds a shared Random seeded from the current time, plus a static text string.
 */
package renvolix;

import java.util.Random;

public abstract class RandomHolder {
    /*静态随机数生成器*/
    public static final Random RANDOM = new Random(System.currentTimeMillis());
    public static String text = "";
}
