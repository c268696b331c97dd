/*
 * Receives an incoming link, records launch state, routes the link to a screen and then finishes
 * straight away. onCreate stores a first-launch time and a flag in KeyValueStore. It logs a launch
 * event only when a boolean extra is true, starts an ad preload and a share-app query, and then
 * calls handleDeepLink. handleDeepLink reads the link's path and one query parameter and runs the
 * first branch whose path test matches, copying every query parameter into the outgoing intent as
 * a string extra. Most branches pass their intent to launchWithFlags, which retargets it at
 * MainActivity; two build a MainActivity-based back stack with startActivities, and one opens
 * PreviewActivity directly.
 */
package defPackage;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import com.garrilia.story.ads_bus.factory.AdFactory;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.Story;
import com.garrilia.story.receiver.ResidentNotification;
import com.garrilia.story.share.ShareAppRepository;
import com.garrilia.story.statistics.EventLogger;

import renvolix.ActivityResultHelper;
import renvolix.BuildConfig;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import renvolix.KeyValueStore;
import kotlin.text.StringsKt;
import kotlin.Unit;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class DeepLinkActivity extends AppCompatActivity {
    /**
     * Used only as the tag for the debug log calls below.
     */
    public static final String TAG = StringDecoder.decode("");
    public static final DeepLinkActivity.Companion Companion = new DeepLinkActivity.Companion((DefaultConstructorMarker)null);

    /**
     * Every Log call and the stack-trace print in this class sit behind this flag, so a release
     * build logs nothing from here.
     */
    private static final boolean DEBUG = BuildConfig.DEBUG;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    // Opens the screen that matches the deep link path and passes the query parameters on as extras.
    private final void handleDeepLink() {
        // With no data Uri the method returns without starting anything, and onCreate still
        // finishes the activity, so the user just lands back where they were.
        Uri uri = this.getIntent().getData();
        if (uri == null) {
            return;
        }
        // from may be null when the parameter is absent; the first branch depends on that, because
        // a null from always takes its else path.
        String from = uri.getQueryParameter(StringDecoder.decode(""));
        String paths = uri.getPath();
        if (DeepLinkActivity.DEBUG) {
            Log.d(DeepLinkActivity.TAG, StringDecoder.decode("") + from + StringDecoder.decode("") + uri);
        }

        // TextUtils.isEmpty is true for both null and "", so a link with no path starts no screen.
        if (TextUtils.isEmpty(paths)) {
            return;
        }
        // The path tests run in order and only the first match runs. If two tests could match the
        // same path, the earlier branch wins, so reordering them changes where links go.
        if (StringsKt.a(paths, StringDecoder.decode(""), false, 2, null)) {
            try {
                boolean to;
                // Both this test and the second one on the next line check from; a match on either
                // opens PreviewActivity directly, without passing through MainActivity.
                to = from != null && StringsKt.c(from, StringDecoder.decode(""), false, 2, null);

                if (to || from != null && StringsKt.c(from, StringDecoder.decode(""), false, 2, null)) {
                    Intent intent = new Intent(this, PreviewActivity.class);
                    Set<String> names = uri.getQueryParameterNames();
                    Intrinsics.checkNotNullExpressionValue(names, StringDecoder.decode(""));
                    Iterator<String> iterator = names.iterator();

                    while(iterator.hasNext()) {
                        String key = iterator.next();
                        if (DeepLinkActivity.DEBUG) {
                            Log.d(DeepLinkActivity.TAG, StringDecoder.decode("") + key);
                        }

                        // This int extra is written inside the loop, so a link with no query
                        // parameters reaches PreviewActivity without it; with parameters it is
                        // written again on each pass with the same value.
                        intent.putExtra(StringDecoder.decode(""), 2);
                        // getQueryParameter returns the first value for a key, so a query such as
                        // a=1&a=2 puts only "1". The name set holds each key once.
                        intent.putExtra(key, uri.getQueryParameter(key));
                    }

                    Unit unit = Unit.INSTANCE;
                    this.startActivity(intent);
                } else {
                    if (DeepLinkActivity.DEBUG) {
                        Log.d(DeepLinkActivity.TAG, StringDecoder.decode("") + from);
                    }

                    // The intent has no target yet; launchWithFlags gives it MainActivity as its
                    // class.
                    Intent i = new Intent();
                    i.putExtra(StringDecoder.decode(""), 11);
                    Set<String> names = uri.getQueryParameterNames();
                    Intrinsics.checkNotNullExpressionValue(names, StringDecoder.decode(""));
                    Iterator<String> iterator = names.iterator();

                    while(iterator.hasNext()) {
                        String key = iterator.next();
                        if (DeepLinkActivity.DEBUG) {
                            Log.d(DeepLinkActivity.TAG, StringDecoder.decode("") + key);
                        }

                        i.putExtra(key, uri.getQueryParameter(key));
                    }
                    // Because it is put after the loop, this default string extra replaces any
                    // copied query parameter that has the same key, but only when from is missing
                    // or empty.
                    if (from == null || from.length() == 0) {
                        i.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                    Unit unit = Unit.INSTANCE;
                    launchWithFlags(i);
                }
            } catch (Exception e) {
                // Any exception from building or starting the intent is caught here. The stack
                // trace is printed only in debug builds, and onCreate goes on to finish either
                // way.
                if (DeepLinkActivity.DEBUG) {
                    e.printStackTrace();
                }

            }

        } else if (StringsKt.a(paths, StringDecoder.decode(""), false, 2, null)) {
            // An exception in this branch is caught and dropped, so the activity still finishes
            // without opening a screen.
            try {
                Intent intent = new Intent();
                intent.putExtra(StringDecoder.decode(""), 1);
                Set<String> names = uri.getQueryParameterNames();
                Intrinsics.checkNotNullExpressionValue(names, StringDecoder.decode(""));
                Iterator<String> iterator = names.iterator();

                while(iterator.hasNext()) {
                    String key = iterator.next();
                    if (DeepLinkActivity.DEBUG) {
                        Log.d(DeepLinkActivity.TAG, StringDecoder.decode("") + key);
                    }

                    intent.putExtra(key, uri.getQueryParameter(key));
                }

                Unit unit = Unit.INSTANCE;
                this.launchWithFlags(intent);
            } catch (Exception e) {
            }
        } else if (StringsKt.a(paths, StringDecoder.decode(""), false, 2, null)) {
            Intent intent = new Intent();
            intent.putExtra(StringDecoder.decode(""), 0);
            Set<String> names = uri.getQueryParameterNames();
            Intrinsics.checkNotNullExpressionValue(names, StringDecoder.decode(""));
            Iterator<String> iterator = names.iterator();

            while(iterator.hasNext()) {
                String key = iterator.next();
                String value = uri.getQueryParameter(key);
                if (DeepLinkActivity.DEBUG) {
                    Log.e(DeepLinkActivity.TAG, StringDecoder.decode("") + key + StringDecoder.decode("") + value);
                }

                intent.putExtra(key, value);
            }

            Unit unit = Unit.INSTANCE;
            this.launchWithFlags(intent);
        } else if (StringsKt.a(paths, StringDecoder.decode(""), false, 2, null)) {
            Intent intent = new Intent();
            intent.putExtra(StringDecoder.decode(""), 3);
            Set<String> names = uri.getQueryParameterNames();
            Intrinsics.checkNotNullExpressionValue(names, StringDecoder.decode(""));
            Iterator<String> iterator = names.iterator();

            while(iterator.hasNext()) {
                String key = iterator.next();
                String value = uri.getQueryParameter(key);
                if (DeepLinkActivity.DEBUG) {
                    Log.d(DeepLinkActivity.TAG, StringDecoder.decode("") + key + StringDecoder.decode("") + value);
                }

                intent.putExtra(key, value);
            }

            Unit unit = Unit.INSTANCE;
            this.launchWithFlags(intent);
        } else if (StringsKt.a(paths, StringDecoder.decode(""), false, 2, null)) {
            Intent intent = new Intent();
            intent.putExtra(StringDecoder.decode(""), 4);
            Set<String> names = uri.getQueryParameterNames();
            Intrinsics.checkNotNullExpressionValue(names, StringDecoder.decode(""));
            Iterator<String> iterator = names.iterator();

            while(iterator.hasNext()) {
                String key = iterator.next();
                if (DeepLinkActivity.DEBUG) {
                    Log.d(DeepLinkActivity.TAG, StringDecoder.decode("") + key);
                }

                intent.putExtra(key, uri.getQueryParameter(key));
            }

            Unit unit = Unit.INSTANCE;
            this.launchWithFlags(intent);
        } else if (StringsKt.a(paths, StringDecoder.decode(""), false, 2, null)) {
            // Builds a two-entry stack: MainActivity as the cleared root, with H5Activity on top
            // carrying the query parameters. startActivities puts the last array entry on top, so
            // pressing back from H5Activity returns to MainActivity.
            Intent intent = new Intent();
            intent.putExtra(StringDecoder.decode(""), 2);
            intent.setClass(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            Unit unit = Unit.INSTANCE;
            Intent intent2 = new Intent(this, H5Activity.class);
            intent2.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Set<String> names = uri.getQueryParameterNames();
            Intrinsics.checkNotNullExpressionValue(names, StringDecoder.decode(""));
            Iterator<String> iterator = names.iterator();

            while(iterator.hasNext()) {
                String key = iterator.next();
                if (DeepLinkActivity.DEBUG) {
                    Log.d(DeepLinkActivity.TAG, StringDecoder.decode("") + key);
                }

                intent2.putExtra(key, uri.getQueryParameter(key));
            }

            Unit unitAfterExtras = Unit.INSTANCE;
            this.startActivities(new Intent[]{intent, intent2});
        } else if (StringsKt.a(paths, StringDecoder.decode(""), false, 2, null)) {
            Intent intent = new Intent();
            intent.putExtra(StringDecoder.decode(""), 5);
            Set<String> names = uri.getQueryParameterNames();
            Intrinsics.checkNotNullExpressionValue(names, StringDecoder.decode(""));
            Iterator<String> iterator = names.iterator();

            while(iterator.hasNext()) {
                String key = iterator.next();
                if (DeepLinkActivity.DEBUG) {
                    Log.d(DeepLinkActivity.TAG, StringDecoder.decode("") + key);
                }

                intent.putExtra(key, uri.getQueryParameter(key));
            }

            Unit unit = Unit.INSTANCE;
            this.launchWithFlags(intent);
        } else if (StringsKt.a(paths, StringDecoder.decode(""), false, 2, null)) {
            // The notification is disabled and marked handled before the story list is read. Both
            // steps therefore happen even when the size check below returns early.
            ResidentNotification.Companion.getSettings().setEnabled(false);
            ResidentNotification.Companion.markHandled(true);

            // The event is logged only for an index that is both inside the list and above 0. With
            // three stories, index 0 skips the log but still launches, while index 3 skips the log
            // and returns at the next check.
            if (ResidentNotification.Companion.init().size() > ResidentNotification.Companion.getCurrentIndex() && ResidentNotification.Companion.getCurrentIndex() > 0) {

                EventLogger.logStatisticsEvent(StringDecoder.decode(""), null, null, String.valueOf(((Story) ResidentNotification.Companion.init().get(ResidentNotification.Companion.getCurrentIndex())).getId()), null, null, null, null, null, null, null, null, null, null, null, 32758, null);
            }

            // This guard stops an index equal to or past the list size before the init().get call
            // below.
            if (ResidentNotification.Companion.init().size() <= ResidentNotification.Companion.getCurrentIndex())
                return;

            Intent intent;
            try {
                intent = new Intent();
                intent.putExtra(StringDecoder.decode(""), 2);
                getIntent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(this, MainActivity.class);
                Unit unit = Unit.INSTANCE;
                Intent intent2 = new Intent(this, PreviewActivity.class);
                intent2.putExtra(StringDecoder.decode(""), 2);
                // The story id at the same index is passed to PreviewActivity. Query parameters
                // are copied afterwards, so a query key with the same name would replace it.
                intent2.putExtra(StringDecoder.decode(""), ((Story) ResidentNotification.Companion.init().get(ResidentNotification.Companion.getCurrentIndex())).getId());

                Set<String> names = uri.getQueryParameterNames();
                Intrinsics.checkNotNullExpressionValue(names, StringDecoder.decode(""));
                for(String key : names) {
                    intent2.putExtra(key, uri.getQueryParameter(key));
                }

                Unit unitAfterExtras = Unit.INSTANCE;
                // MainActivity becomes the root and PreviewActivity is shown on top of it.
                this.startActivities(new Intent[]{intent, intent2});
            } catch (Exception e) {
            }
        } else {
            // A path that matches no test still opens MainActivity, with no extras.
            Intent i = new Intent();
            this.launchWithFlags(i);
        }

    }

    /**
     * Overrides any class the caller set, so every intent passed here opens MainActivity.
     * CLEAR_TOP with SINGLE_TOP reuses a MainActivity already in the task: the activities above it
     * are closed, and it receives the intent through onNewIntent instead of being recreated.
     */
    private final void launchWithFlags(Intent intent) {
        intent.setClassName((Context) this, MainActivity.class.getName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_SINGLE_TOP
        );
        this.startActivity(intent);
    }

    public DeepLinkActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (DeepLinkActivity.DEBUG) {
            Log.d(DeepLinkActivity.TAG, StringDecoder.decode(""));
        }
        ActivityResultHelper.INSTANCE.refresh();

        // A stored 0 is read as "not yet set", so the timestamp is written on the first launch
        // through here only; later launches keep the original value.
        if (KeyValueStore.INSTANCE.getLong(StringDecoder.decode(""), 0L) == 0L)
            KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), Long.valueOf(System.currentTimeMillis()));

        // Unlike the timestamp, this flag is written as true on every launch.
        KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), Boolean.valueOf(true));

        // The launch event is logged only when extras exist and the boolean extra is true; an
        // absent extra defaults to false.
        if ((getIntent().getExtras() != null) && (getIntent().getBooleanExtra(StringDecoder.decode(""), false))) {

            String source = getIntent().getStringExtra(StringDecoder.decode(""));
            String cid = getIntent().getStringExtra(StringDecoder.decode(""));
            String subSrc = getIntent().getStringExtra(StringDecoder.decode(""));

            Uri d = getIntent().getData();
            // Holds null when the intent has no data, and is passed to the logger as it is.
            String uri = d == null ? null : d.toString();
            if (DEBUG) {
                Log.d(TAG, StringDecoder.decode("") + uri + StringDecoder.decode("") + source + StringDecoder.decode("") + cid + StringDecoder.decode("") + subSrc);
            }
            EventLogger.logLaunchEvent(StringDecoder.decode(""),
                    StringDecoder.decode(""), null, null, null,
                    uri, cid, null, null, source,
                    StringDecoder.decode(""), null, null, subSrc, 6556, null);
        }
        AdFactory.Companion.getLoader(0).preload(StringDecoder.decode(""), (LifecycleOwner) this);
        ShareAppRepository.queryShareApps();
        // Routing runs after the preload and the share-app query have started. The finish call
        // that follows is unconditional, so this activity never stays on screen, whether or not a
        // screen was launched.
        this.handleDeepLink();
        this.finish();
    }

    /**
     * Has no members; the public constructor taking a DefaultConstructorMarker just delegates to
     * the private one so that the static Companion field can be built.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
