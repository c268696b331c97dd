package renvolix;

public abstract class TypeConstants {
  /**
   * Three type keys in a fixed order: nm, mm, hd.
   */
  public static final FontKeyList TYPES =
      FontKeyList.of("nm", "mm", "hd");
}
