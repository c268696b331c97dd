/*
 * Immutable triple of an error, a value and an extra object, none of them checked for null.
 */
package renvolix;

public final class ResultHolder {
   public final Throwable error;
   public final Object value;
   public final Object extra;

   public ResultHolder(Throwable error, Object value, Object extra) {
      this.error = error;
      this.value = value;
      this.extra = extra;
   }
}
