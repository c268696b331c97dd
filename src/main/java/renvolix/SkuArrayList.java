/*
 * An ArrayList of Strings under its own type; it adds no members.
 */
package renvolix;

import java.util.ArrayList;

public final class SkuArrayList extends ArrayList<String> {
}
