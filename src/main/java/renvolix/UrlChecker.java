package renvolix;

import android.text.TextUtils;
import android.webkit.URLUtil;

import com.garrilia.story.base.common.AppConfig;

import com.garrilia.story.android.StringDecoder;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Locale;

public class UrlChecker {

    private static final String[] DEFAULT_TRUSTED_HOSTS = {
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
    };

    private static String lastSegments(String host, int size) {
        if (TextUtils.isEmpty(host) || size <= 0) {
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            return host;
        }

        String[] splits = host.split(StringDecoder.decode(""));
        if (splits.length < size) {
            return "";
        }

        StringBuffer buffer = new StringBuffer();
        buffer.append(splits[splits.length - size]);
        for (int i = 1; i < size; i++) {
            buffer.append(StringDecoder.decode(""));
            buffer.append(splits[splits.length - size + i]);
        }
        return buffer.toString();
    }

    public static boolean isTrustedHost(String url) {
        if (AppConfig.DEBUG) {
            return true;
        }

        for (String host : DEFAULT_TRUSTED_HOSTS) {
            if (matchesHostSuffix(url, host, 2)) {
                return true;
            }
        }
        return false;
    }

    public static boolean matchesHostSuffix(String url, String prefix, int size) {
        final String host = extractHost(url);
        if (TextUtils.isEmpty(host) || TextUtils.isEmpty(prefix)) {
            Logger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            return false;
        }

        String root = lastSegments(host, size);
        if (TextUtils.isEmpty(root)) {
            Logger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            return false;
        }
        String trustedHostFullHex = CryptoManager.getInstance().encrypt(host);
        if (prefix.equals(trustedHostFullHex)) {
            return true;
        }
        String trustedHostRootHex = CryptoManager.getInstance().encrypt(root);
        if (!prefix.equals(trustedHostRootHex)) {
            return false;
        }
        try {
            String checkStr = host.substring(0, host.length() - root.length());
            if (!checkStr.endsWith(StringDecoder.decode(""))) {
                return false;
            }
            return checkStr.matches(StringDecoder.decode(""));
        } catch (IndexOutOfBoundsException e) {
            Logger.warn(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
        } catch (Exception e) {
            Logger.warn(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
        }
        return false;
    }

    /** True for a blank address or one that is not http(s): nothing is downloaded from it. */
    public static boolean isInvalid(String url) {
        return TextUtils.isEmpty(url) || !URLUtil.isNetworkUrl(url);
    }

    public static String extractHost(String urlReq) {
        if (TextUtils.isEmpty(urlReq)) {
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            return urlReq;
        }
        try {
            if (!URLUtil.isNetworkUrl(urlReq) || urlReq.toLowerCase(Locale.US).startsWith(StringDecoder.decode(""))) {
                Logger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
                return null;
            }
            URI uri = new URI(urlReq);
            String host = uri.getHost();
            return host;

        } catch (URISyntaxException e) {
            Logger.warn(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
        }
        return null;
    }
}
