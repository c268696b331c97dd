/*
 * Holds a static selected index, starting at -1, and one shared instance.
 */
package renvolix;

import java.io.Serializable;

public final class Selection implements Serializable {
    public static int selectedIndex = -1;
    public static final Selection INSTANCE = new Selection();
}
