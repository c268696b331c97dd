package renvolix;

import java.net.URL;

import com.garrilia.story.android.StringDecoder;

public final class VerificationResource {

    private final String vendor;
    private final URL url;
    private final String parameters;

    private VerificationResource(String vendor, URL url, String parameters) {
        this.vendor = vendor;
        this.url = url;
        this.parameters = parameters;
    }

    public static VerificationResource create(String vendor, URL url, String parameters) {
        StringChecks.checkNotEmpty(vendor, StringDecoder.decode(""));
        StringChecks.checkNotNull(url, StringDecoder.decode(""));
        StringChecks.checkNotEmpty(parameters, StringDecoder.decode(""));

        return new VerificationResource(vendor, url, parameters);
    }

    public static VerificationResource createFromUrl(URL url) {
        StringChecks.checkNotNull(url, StringDecoder.decode(""));
        return new VerificationResource(null, url, null);
    }

    public String getVendor() {
        return vendor;
    }

    public URL getUrl() {
        return url;
    }

    public String getParameters() {
        return parameters;
    }
}
