package renvolix;

import java.util.List;

public class KeyProvider {
  public static List<String> getKeys() {
    return null;
  }
}
