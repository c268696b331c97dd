package renvolix;

public abstract class JsonKeys {
  public static final FontKeyList KEYS = FontKeyList.of("nm", "hd", "it");
}
