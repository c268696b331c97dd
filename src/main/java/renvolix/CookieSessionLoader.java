/*
 * Reads a psf value from the response's Set-Cookie headers and URL-decodes it as UTF-8. It stores
 * the result as a one-entry map in EmptyHolder.EMPTY.payload, and both callbacks return null. On
 * every response it also installs a fresh CookieManager as the JVM-wide default CookieHandler and
 * empties its store.
 */
package renvolix;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;

public final class CookieSessionLoader implements ResponseConverter {
    @Override // renvolix.ResponseConverter
    public final Object onRequest(okhttp3.Request request) {
        return null;
    }

    @Override // renvolix.ResponseConverter
    public final Object onResponse(okhttp3.Response response) {
        List<String> cookieHeaders;
        cookieHeaders = response.headers("Set-Cookie");
        HashMap hashMap = new HashMap();
        // Each header is parsed into a key/value map. When several headers carry psf, the last
        // non-empty one wins.
        for (String str : cookieHeaders) {
            if (!TextUtils.isEmpty(str)) {
                String psf = (String) SignatureCodec.parseQueryMap(str).get("psf");
                if (!TextUtils.isEmpty(psf)) {
                    hashMap.put("psf", psf);
                }
            }
        }
        CookieManager cookieManager = new CookieManager();
        // setDefault replaces the process-wide handler, so java.net no longer uses cookies held by
        // any earlier default.
        CookieHandler.setDefault(cookieManager);
        cookieManager.getCookieStore().removeAll();
        try {
            String encoded = (String) hashMap.get("psf");
            if (encoded != null) {
                hashMap.put("psf", URLDecoder.decode(encoded, "UTF-8"));
            } else {
                // With no psf present, payload keeps its previous value rather than being cleared.
                hashMap = null;
            }
        } catch (UnsupportedEncodingException unused) {
            // UTF-8 is a charset every JVM must support, so this branch is not expected to run.
            hashMap = null;
        }
        if (hashMap != null) {
            EmptyHolder.EMPTY.payload = hashMap;
        }
        return null;
    }
}
