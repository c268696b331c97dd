package renvolix;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.solrirel.libexportedwebview.upload.FileOpenHelper;

import com.garrilia.story.android.StringDecoder;

public class UrlIntentHandler {

    private static void startShareIntent(Context context, String content, String title, Uri imageUri, String targetPkg) {
        Intent intentShare = new Intent(StringDecoder.decode(""));

        if (imageUri != null) {
            intentShare.setType(StringDecoder.decode(""));
            intentShare.putExtra(StringDecoder.decode(""), imageUri);
        } else {
            intentShare.setType(StringDecoder.decode(""));
        }
        intentShare.setPackage(targetPkg);
        if (!TextUtils.isEmpty(title)) {
            intentShare.putExtra(StringDecoder.decode(""), title);
        }

        if (!TextUtils.isEmpty(content)) {
            intentShare.putExtra(StringDecoder.decode(""), content);
            if (imageUri != null) {
                intentShare.putExtra(StringDecoder.decode(""), content);
                intentShare.putExtra(StringDecoder.decode(""), content);
            }
        }

        intentShare.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intentShare);
        } catch (Exception ignored) {
        }
    }

    public static boolean handleUrl(Context context, WebView webView, String url) {
        boolean handled = handleKnownAppUrl(context, url);
        if (!handled) {
            handled = handleSpecialScheme(context, url);
        }

        if (!handled) {
            handled = handleTelUrl(context, url);
        }

        if (!handled) {
            handled = handleMarketUrl(context, url);
        }

        if (!handled) {
            handled = handleUploadUrl(context, url);
        }

        if (handled && webView != null) {
            webView.stopLoading();
        }
        return handled;
    }

    private static boolean handleUploadUrl(Context context, String url) {
        if (url.startsWith(StringDecoder.decode(""))) {
            String path = url.substring(StringDecoder.decode("").length());

            try {
                path = URLDecoder.decode(path, StringDecoder.decode(""));
                FileOpenHelper.openFileWith(context, path);
                return true;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    private static boolean tryHandleIntentUrl(Context context, String url, String marker, String paramPrefix, String targetPkg) {
        boolean handled = false;
        if (!isAppAvailable(context, targetPkg)) {
            return false;
        } else {
            try {
                if (url.contains(marker)) {
                    String[] parts = url.split(StringDecoder.decode(""));
                    if (parts != null && parts.length == 2) {
                        parts = parts[1].split(StringDecoder.decode(""));
                        int index = 0;

                        while (true) {
                            if (index >= parts.length) {
                                break;
                            }

                            if (!TextUtils.isEmpty(parts[index]) && parts[index].startsWith(paramPrefix)) {
                                String content = parts[index].substring(2);

                                try {
                                    content = URLDecoder.decode(content, StringDecoder.decode(""));
                                } catch (Exception ignored) {
                                }

                                startShareIntent(context, content, "", (Uri) null, targetPkg);
                                handled = true;
                                break;
                            }

                            ++index;
                        }
                    }
                }
            } catch (Exception ignored) {
            }

            return handled;
        }
    }


    private static boolean handleKnownAppUrl(Context context, String url) {
        return tryHandleIntentUrl(context, url, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")) ||
                tryHandleIntentUrl(context, url, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")) ||
                tryHandleIntentUrl(context, url, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
    }

    private static boolean handleSpecialScheme(Context context, String url) {
        if (url.startsWith(StringDecoder.decode(""))) {
            if (!isAppAvailable(context, StringDecoder.decode(""))) {
                return false;
            }

            try {
                String encoded = url.substring(21);
                String content = URLDecoder.decode(encoded, StringDecoder.decode(""));

                startShareIntent(context, content, "", (Uri) null, StringDecoder.decode(""));
                return true;
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    private static boolean handleTelUrl(Context context, String url) {
        return tryHandleIntentUrl(context, url, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
    }

    private static boolean handleMarketUrl(Context context, String url) {
        return tryHandleIntentUrl(context, url, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
    }

    private static boolean isAppAvailable(Context context, String pkgName) {
        boolean available = false;
        if (PermissionChecker2.isPackageInstalled(context, pkgName)) {
            available = true;
        }

        return available;
    }
}
