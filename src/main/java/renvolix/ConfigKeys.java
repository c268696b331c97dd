package renvolix;

public abstract class ConfigKeys {
  public static final String PRIMARY_KEY = CardUtils.swapNibblesToString(new byte[]{});
  public static final String SECONDARY_KEY = CardUtils.swapNibblesToString(new byte[]{});}
