/*
 * Holds one AdLoader3, created with 9, in a final field.
 */
package renvolix;

public final class DataHolder {
  public final AdLoader3 store = new AdLoader3(9);
}
