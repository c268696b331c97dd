/*
 * Describes a link target in one of two forms. The two-argument constructor gives type 1 with a
 * label and an applink flag, and toString shows it as Applink or Unclassified plus the label. The
 * no-argument constructor gives type 0 with a fixed label. createLink wraps this object as the
 * target of a new AdOptions.
 */
package renvolix;

public final class DeepLinkInfo {
    public final int type;
    public final String label;
    public boolean applink;

    public DeepLinkInfo(String label, boolean applink) {
        type = 1;
        this.label = label;
        this.applink = applink;
    }

    @Override
    public String toString() {
        switch (type) {
            case 1: {
                String name = applink ? "Applink" : "Unclassified";
                if (label != null)
                    name += "(" + label + ")";
                return name;
            }
            default:
                return super.toString();
        }
    }

    public AdOptions createLink() {
        AdOptions intent = new AdOptions(17, false);
        intent.target = this;
        return intent;
    }

    public DeepLinkInfo() {
        type = 0;
        label = "LOAD_REAL";
    }
}
