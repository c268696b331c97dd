/*
 * Opens a URL as an ActionHandler. The config hook may handle the URL first. Otherwise an intent
 * carrying the URL is started, and if that throws, OpenAppTask runs with the stored info and
 * source.
 */
package renvolix;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.nox.ActionHandler;

import com.garrilia.story.android.StringDecoder;

public class UrlOpener implements ActionHandler {

    private final String url;
    private final ApkInfo info;
    private final String source;

    public UrlOpener(String url, ApkInfo info, String source) {
        this.url = url;
        this.info = info;
        this.source = source;
    }

    private boolean tryOpenActivity(Context context) {
        Intent intent = new Intent(com.garrilia.story.android.StringDecoder.decode(""));
        intent.setData(Uri.parse(url));
        // FLAG_ACTIVITY_NEW_TASK is needed because the context may not be an Activity, for example
        // the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            // The fallback's result becomes the method's result, so false is returned only when
            // both paths fail.
            return new OpenAppTask(info, source).run(context);
        }
    }

    public boolean open(Context context) {
        if (UpdateManager.getInstance().getConfig().openUrl(context, url)) {
            return true;
        }

        return tryOpenActivity(context);
    }

    @Override
    public boolean handle(Object context) {
        // The cast throws ClassCastException if the argument is not a Context.
        return open((Context) context);
    }
}
