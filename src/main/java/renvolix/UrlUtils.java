package renvolix;

import android.text.TextUtils;

import com.garrilia.story.android.StringDecoder;

import java.net.URI;

public class UrlUtils {

    public static String getHost(String url) {

        if (url == null) {
            return "";
        }
        int start = 8;
        int end = url.indexOf('/', start);
        if (end != -1) {
            url = url.substring(0, end);
        }
        URI uri = null;
        try {
            uri = new URI(url);
        } catch (Exception e) {
        }
        String host = null;
        if (uri != null) {
            host = uri.getHost();
        }
        if (host == null) {
            host = stripScheme(url);
        }
        return host;
    }

    public static final String resolveUrl(String base, String path) {

        if (TextUtils.isEmpty(base)) {
            return path;
        }
        if (TextUtils.isEmpty(path)) {
            return path;
        }
        if (path.startsWith(StringDecoder.a(""))) {
            return path;
        }
        String scheme = getScheme2(base);
        if (path.startsWith(StringDecoder.a(""))) {
            String host = getHost(base);
            return scheme + StringDecoder.a("") + host + path;
        } else {
            int qmMarkIndex = base.indexOf(StringDecoder.a(""));
            if (qmMarkIndex > 0) {
                base = base.substring(0, qmMarkIndex);
            }
            if (base.endsWith(StringDecoder.a("")) && base.length() > 1) {
                base = base.substring(0, base.length() - 1);
            }
            int slashIndex = base.lastIndexOf(StringDecoder.a(""));
            if (slashIndex <= 0) {
                return path;
            }
            return base.substring(0, slashIndex + 1) + path;
        }
    }

    public static String stripScheme(String url) {

        if (url == null) {
            return null;
        }
        String trimmed = url.trim();
        String prefix = StringDecoder.a("");
        int index = 0;
        if (trimmed.startsWith(prefix)) {
            index = prefix.length();
        } else {
            prefix = StringDecoder.a("");
            if (trimmed.startsWith(prefix)) {
                index = prefix.length();
            }
        }
        String result = url;
        try {
            result = trimmed.substring(index);
        } catch (Exception e) {
        }
        return result;
    }

    public static boolean hasMatchingSuffix(String url) {

        String path = getPath2(url);
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        path = path.toLowerCase();
        boolean match = path.endsWith(StringDecoder.a(""));
        return match;
    }

    public static final String getPath2(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String path = null;
        try {
            path = new URI(url).getPath();
        } catch (Exception e) {
        }
        if (TextUtils.isEmpty(path)) {
            String marker = StringDecoder.a("");
            int hostIndex = url.indexOf(marker);
            if (hostIndex > 0) {
                String afterScheme = url.substring(hostIndex + marker.length());
                int pathIndex = afterScheme.indexOf(StringDecoder.a(""));
                if (pathIndex > 0) {
                    if (pathIndex < (afterScheme.length() - 1)) {
                        path = afterScheme.substring(pathIndex + 1);
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(path)) {
            if (path.endsWith(StringDecoder.a(""))) {
                path = path.substring(0, path.length() - 1);
            }
        }
        return path;
    }

    private static final String getScheme2(String url) {
        String scheme = StringDecoder.a("");
        if (!TextUtils.isEmpty(url)) {
            try {
                scheme = new URI(url).getScheme();
            } catch (Exception ignore) {
            }
        }
        return scheme;
    }
}
