/*
 * Keeps one static TypedProvider, created with 20 when the class is loaded.
 */
package renvolix;

public final class PoolHolder {
  public static final TypedProvider pool;

  static {
    pool = new TypedProvider(20);
  }
}
