package renvolix;

import java.net.URL;

public final class VerificationScriptResource2
{
    private URL resourceUrl;
    private String vendorKey;
    private String parameters;

    public String getVendorKey() {
        return this.vendorKey;
    }

    public URL getResourceUrl() {
        return this.resourceUrl;
    }

    public String getParameters() {
        return this.parameters;
    }
}
