/*
 * Holds one static array of nine integer IDs, in a fixed order.
 */
package renvolix;

public abstract class AttrIds {
    public static final int[] ATTRIBUTE_IDS = {2130968815, 2130969567, 2130969568, 2130969569, 2130969570, 2130969571, 2130969572, 2130969740, 2130969741};
}
