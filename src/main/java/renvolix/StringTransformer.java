/*
 * Single-method contract that maps an input string to an output string.
 */
package renvolix;

public interface StringTransformer {
   String transform(String input);
}
