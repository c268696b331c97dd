/*
 * Mutable holder pairing a name with a raw parameter map.
 */
package renvolix;

import java.util.HashMap;

public final class RewardDialogParams {
   public String name;
   public HashMap params;
}
