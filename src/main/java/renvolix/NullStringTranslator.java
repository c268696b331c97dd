/*
 * Combiner that ignores both inputs and always returns null.
 */
package renvolix;

public final class NullStringTranslator implements StringCombiner {
   @Override
   public final String combine(String left, String right) {
      return null;
   }
}
