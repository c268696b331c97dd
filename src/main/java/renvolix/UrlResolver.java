package renvolix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.MailTo;
import android.net.Uri;

import java.net.URI;
import java.util.regex.Pattern;

import org.solrirel.libexportedwebview.R;

import com.garrilia.story.android.StringDecoder;

public class UrlResolver {
    public static final String intentPrefix = StringDecoder.decode("");
    public static final String intentSchemePrefix = StringDecoder.decode("");
    public static final Pattern urlPattern = Pattern.compile(StringDecoder.decode(""));
    private static final String[] knownSchemes = {StringDecoder.decode(""), StringDecoder.decode("")};

    public static String extractHost(String url) {
        if (url == null)
            return "";

        int i = url.indexOf('/', 8);
        if (i != -1)
            url = url.substring(0, i);

        String str = null;

        URI uri = null;
        try {
            uri = new URI(url);
        } catch (Exception ignored) {
        }

        if (uri != null) {
            String host = uri.getHost();
            if (host != null) {
                if (host.startsWith(StringDecoder.decode(""))) {
                    str = host.substring(4);
                } else {
                    str = host;
                }
            }
        }

        if (str == null)
            str = stripPrefix(url);

        return str;
    }

    public static boolean handleIntentUrl(Context ctx, String url) {
        Intent intent = null;
        if (url.startsWith(intentPrefix)) {
            if (!url.startsWith(intentSchemePrefix)) {
                return tryOpenUrl(ctx, url);
            }
            intent = new Intent(StringDecoder.decode(""), Uri.parse(StringDecoder.decode("") + url.substring(intentSchemePrefix.length())));
        } else if (url.startsWith(StringDecoder.decode(""))) {

            MailTo mailTo = MailTo.parse(url);
            intent = new Intent(StringDecoder.decode(""));
            intent.putExtra(StringDecoder.decode(""), new String[]{mailTo.getTo()});
            intent.putExtra(StringDecoder.decode(""), mailTo.getBody());
            intent.putExtra(StringDecoder.decode(""), mailTo.getSubject());
            intent.putExtra(StringDecoder.decode(""), mailTo.getCc());
            intent.setType(StringDecoder.decode(""));
        } else {
            if (url.startsWith(StringDecoder.decode(""))) {
                Intent parsedIntent;
                try {
                    parsedIntent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                } catch (Exception e) {
                    return false;
                }

                if (parsedIntent != null) {
                    try {
                        parsedIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                        parsedIntent.setComponent(null);
                        parsedIntent.setSelector(null);
                        parsedIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        parsedIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        ctx.startActivity(parsedIntent);
                        return true;
                    } catch (Exception ignored) {
                    }
                }
                return tryOpenUrl(ctx, url);
            } else if (url.startsWith(StringDecoder.decode("")) || url.startsWith(StringDecoder.decode(""))) {
                intent = new Intent(StringDecoder.decode(""), Uri.parse(url));
            } else {
                return tryOpenUrl(ctx, url);
            }
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        ctx.startActivity(intent);
        return true;

    }

    public static String stripPrefix(String url) {
        if (url == null) {
            return null;
        } else {
            url = url.trim();
            int i = 0;
            if (url.startsWith(StringDecoder.decode(""))) {
                i = StringDecoder.decode("").length();
            } else if (url.startsWith(StringDecoder.decode(""))) {
                i = StringDecoder.decode("").length();
            }

            try {
                url = url.substring(i);
            } catch (Exception ignored) {
            }

            return url;
        }
    }

    public static boolean tryOpenUrl(Context ctx, String url) {

        if(SchemeLauncher.isAllowed(url) && SchemeLauncher.isAllowedWithParams(ctx, url, true, R.anim.tersearch_window_fade_in, R.anim.tersearch_window_fade_out)) {
            return true;
        }

        Intent intent;
        try {
            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
        } catch (Exception e) {
            return false;
        }

        ResolveInfo resolveInfo = ctx.getPackageManager().resolveActivity(intent, 0);
        if (resolveInfo == null) {
            String packageName = intent.getPackage();
            if (packageName != null) {
                Intent storeIntent = new Intent(StringDecoder.decode(""), Uri.parse(StringDecoder.decode("") + packageName));
                storeIntent.addCategory(StringDecoder.decode(""));
                storeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                storeIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                ctx.startActivity(storeIntent);
                return true;
            } else {
                return url != null && !url.startsWith(StringDecoder.decode(""));
            }
        } else {
            intent.addCategory(StringDecoder.decode(""));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            if (urlPattern.matcher(url).matches()) {
                return false;
            } else {
                try {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    if (ctx instanceof Activity) {
                        if (((Activity) ctx).startActivityIfNeeded(intent, -1)) {
                            return true;
                        }
                    } else {
                        ctx.startActivity(intent);
                    }
                } catch (Exception ignored) {
                }

                return false;
            }
        }
    }
}
