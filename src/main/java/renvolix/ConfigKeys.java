package renvolix;

import com.garrilia.story.android.StringDecoder;

public abstract class ConfigKeys {
  public static final String PRIMARY_KEY = StringDecoder.decode(new byte[]{});
  public static final String SECONDARY_KEY = StringDecoder.decode(new byte[]{});}
