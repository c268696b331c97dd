package renvolix;

public class VerificationEntry
{
    private ViewReference adView;
    private String vendorKey;
    private EntryCategory category;
    private String parameters;

    public ViewReference getView() {
        return this.adView;
    }

    public String getVendorKey() {
        return this.vendorKey;
    }

    public EntryCategory getCategory() {
        return this.category;
    }

    public String getParameters() {
        return this.parameters;
    }
}
