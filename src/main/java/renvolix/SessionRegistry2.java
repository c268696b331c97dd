package renvolix;

import java.util.HashSet;

public final class SessionRegistry2 {
   /**
    * Process-wide set. HashSet is unsynchronized, so callers on different threads must synchronize
    * access themselves.
    */
   public static final HashSet values = new HashSet<>();
}
