/*
 * Holds a regex matcher together with the input it was run against.
 */
package renvolix;

import java.util.regex.Matcher;

public final class RegexMatchResult implements MatchResultBase {
   public final Matcher matcher;
   public final CharSequence input;

   public RegexMatchResult(Matcher matcher, CharSequence charSequence) {
      this.matcher = matcher;
      this.input = charSequence;
   }
}
