// Stand-in for the Facebook SDK's on-device model weights (not served here): the loaded tensors by their names,
// and the map from a model file's weight names to the names the model reads (none are renamed here).
package renvolix;

import java.util.HashMap;
import java.util.Map;

public final class RuleTable {
    public static final HashMap<String, String> mapper = new HashMap<>();
    public final Map weights;

    public RuleTable(Map weights) {
        this.weights = weights;
    }
}
