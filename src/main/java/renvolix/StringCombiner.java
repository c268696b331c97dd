/*
 * Combines two strings into one string.
 */
package renvolix;

interface StringCombiner {
    String combine(String str, String str2);
}
