/*
 * Cache key for a URL given either as a string or as a URL object. Equality, hash and digest bytes
 * all use getSafeKey, the text exactly as given. toURL separately percent-encodes that text and
 * parses it into a URL. The digest bytes, hash, encoded string and parsed URL are each computed on
 * first use and then kept in fields for later calls.
 */
package renvolix;

import android.net.Uri;
import android.text.TextUtils;

import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.util.Preconditions;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;

/**
 * Exactly one of stringUrl and urlValue is set, and the headers are always Glide's Headers.DEFAULT.
 */
public final class GlideUrlKey implements CacheKey3 {
    /**
     * The encoded text built by toURL; once it is non-empty it is reused instead of being encoded
     * again.
     */
    public String resolvedUrl;
    public URL parsedUrl;
    public volatile byte[] cacheBytes;
    /**
     * Zero means the hash has not been computed yet, so a key whose real hash is 0 is recomputed
     * on every call.
     */
    public int hashCodeCache;
    public final URL urlValue;
    public final String stringUrl;
    public final Headers key;

    public GlideUrlKey(String urlStringInput) {
        Headers header = Headers.DEFAULT;
        this.urlValue = null;
        // A null or empty string is rejected; the throw null that follows makes sure the
        // constructor never completes with no URL.
        if (TextUtils.isEmpty(urlStringInput)) {
            Logger2.throwIllegalArgument("Must not be null or empty");
            throw null;
        }
        this.stringUrl = urlStringInput;
        Preconditions.checkNotNull(header, "Argument must not be null");
        this.key = header;
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        // Encoded with CHARSET on the first call and reused afterwards, so every digest gets the
        // same bytes.
        if (cacheBytes == null) {
            cacheBytes = getSafeKey().getBytes(CHARSET);
        }
        messageDigest.update(cacheBytes);
    }

    public final String getSafeKey() {
        if (stringUrl != null) {
            return stringUrl;
        }
        Preconditions.checkNotNull(urlValue, "Argument must not be null");
        return urlValue.toString();
    }

    public final URL toURL() throws MalformedURLException {
        if (parsedUrl == null) {
            if (TextUtils.isEmpty(resolvedUrl)) {
                String spec = stringUrl;

                if (TextUtils.isEmpty(spec)) {
                    Preconditions.checkNotNull(urlValue, "Argument must not be null");
                    spec = urlValue.toString();
                }
                // Characters in the allowed list pass through unchanged, so an existing %XX
                // sequence survives. For example, a space becomes %20 while / and ? stay as they
                // are.
                resolvedUrl = Uri.encode(spec, "@#&=*+-_.,:!?()/~'%;$");
            }
            // new URL throws MalformedURLException for text without a known protocol; parsedUrl
            // then stays null, so the next call tries again.
            parsedUrl = new URL(resolvedUrl);
        }
        return parsedUrl;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof GlideUrlKey) {
            GlideUrlKey other = (GlideUrlKey) o;
            // Compares the text before encoding, so a string key and a URL key with the same text
            // are equal.
            return getSafeKey().equals(other.getSafeKey()) && key.equals(other.key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (hashCodeCache == 0) {
            hashCodeCache = getSafeKey().hashCode();
            hashCodeCache = 31 * hashCodeCache + key.hashCode();
        }
        return hashCodeCache;
    }

    @Override
    public final String toString() {
        return getSafeKey();
    }

    public GlideUrlKey(URL urlInput) {
        Headers header = Headers.DEFAULT;
        Preconditions.checkNotNull(urlInput, "Argument must not be null");
        this.urlValue = urlInput;
        this.stringUrl = null;
        Preconditions.checkNotNull(header, "Argument must not be null");
        this.key = header;
    }
}
