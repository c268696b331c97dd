// Stand-in for the Facebook SDK's model task (not served here): a model's layer name, shape and rule file url, and
// what the rule file's download hands it (the weights, the file, then its ready action).
package renvolix;

import java.io.File;

public final class RuleSource {
    public String layerName;
    public String shape;
    public String url;
    public RuleTable table;
    public File file;
    public Runnable onReady;
}
