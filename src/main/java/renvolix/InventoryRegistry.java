package renvolix;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The ad units that have reported their inventory to the ad SDK. One second after an ad_call_show
 * (TaskRunnable4 kind 4) a unit missing here gets the test log and toast that ask for the call.
 */
public final class InventoryRegistry {
    private static final InventoryRegistry instance = new InventoryRegistry();

    public final Set<String> notifiedAdUnits = Collections.synchronizedSet(new HashSet<String>());

    public static InventoryRegistry getInstance() {
        return instance;
    }
}
