package renvolix;

import com.garrilia.story.android.StringDecoder;

import java.net.URL;

public final class VerificationScript {

    private final String vendorKey;
    private final URL resourceUrl;
    private final String parameters;

    private VerificationScript(String vendorKey, URL resourceUrl,
            String parameters) {
        this.vendorKey = vendorKey;
        this.resourceUrl = resourceUrl;
        this.parameters = parameters;
    }

    public static VerificationScript createWithVendor(String vendorKey,
            URL resourceUrl,
            String parameters) {
        StringChecks.checkNotEmpty(vendorKey, StringDecoder.decode(""));
        StringChecks.checkNotNull(resourceUrl, StringDecoder.decode(""));
        StringChecks.checkNotEmpty(parameters, StringDecoder.decode(""));

        return new VerificationScript(vendorKey, resourceUrl, parameters);
    }

    public static VerificationScript createFromUrl(URL resourceUrl) {
        StringChecks.checkNotNull(resourceUrl, StringDecoder.decode(""));
        return new VerificationScript(null, resourceUrl, null);
    }

    public String getVendorKey() {
        return vendorKey;
    }

    public URL getResourceUrl() {
        return resourceUrl;
    }

    public String getParameters() {
        return parameters;
    }
}
