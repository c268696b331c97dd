/*
 * Collects the parts of a RetrofitClient: an optional call factory, a required base URL, and lists
 * of converter and call adapter factories. setBaseUrl must succeed before build, which otherwise
 * reports "Base URL required.". build copies both lists, so later changes to the builder do not
 * reach a client already built.
 */
package renvolix;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class RetrofitBuilder 
{

    public final ArrayList callAdapterFactories;
    public HttpClient callFactory;
    public final ArrayList converterFactories;
    public HttpUrl baseUrl;
    public final Platform platform;

    public RetrofitBuilder()
    {
        Platform current = Platform.current;
        converterFactories = new ArrayList<>();
        callAdapterFactories = new ArrayList<>();
        platform = current;
        // A TypeConverterFactory made with 0 is always the first converter.
        converterFactories.add(new TypeConverterFactory(0));
    }

    public final RetrofitClient build()
    {
        if (baseUrl != null)
        {
            HttpClient client = callFactory;
            // Without a supplied call factory, each build creates a new HttpClient.
            HttpClient httpclient = client == null ? new HttpClient() : client;
            Platform current = platform;
            Executor executor = current.defaultExecutor();
            ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
            // The platform adapter for the default executor goes last, after any factories that
            // were added.
            adapterFactories.add(current.callAdapterFactory(executor));
            ArrayList converters = new ArrayList<>(converterFactories);
            return new RetrofitClient(httpclient, baseUrl, converters, adapterFactories, executor);
        }
        ThrowHelper3.throwIllegalState("Base URL required.");
        return null;
    }

    public final void setBaseUrl(final String url)
    {
        HttpUrl parsed = null;
        try
        {
            HttpUrlBuilder httpurlbuilder = new HttpUrlBuilder();
            httpurlbuilder.parse(null, url);
            parsed = httpurlbuilder.build();
        }
        catch (IllegalArgumentException illegalargumentexception)
        {
            // An unparsable URL is reported below
        }
        if (parsed != null)
        {
            ArrayList pathSegments = parsed.pathSegments;
            // A base URL must end in a slash, which shows up as an empty last path segment. For
            // example, the path /api/ ends with an empty segment, but /api does not and is
            // rejected.
            if ("".equals(pathSegments.get(pathSegments.size() - 1)))
            {
                baseUrl = parsed;
                return;
            }
            LogUtil2.logValue(parsed, "baseUrl must end in /: ");
            return;
        }
        // Reached when parsing threw or gave no URL; baseUrl is left unchanged.
        Logger2.log("Illegal URL: ".concat(url));
    }
}
