package renvolix;

import java.nio.charset.Charset;

public abstract class Charsets {

  public static volatile Charset firstCachedCharset;
  public static volatile Charset secondCachedCharset;

  public static final Charset UTF_8 = Charset.forName("UTF-8");
  public static final Charset US_ASCII;
  public static final Charset ISO_8859_1;

  static {
    Charset.forName("UTF-16");
    Charset.forName("UTF-16BE");
    Charset.forName("UTF-16LE");
    US_ASCII = Charset.forName("US-ASCII");
    ISO_8859_1 = Charset.forName("ISO-8859-1");
  }

}
