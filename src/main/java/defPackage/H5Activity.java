/*
 * Shows a web page in an in-app browser view and answers events delivered over EventBus.
 * Companion.start packs a URL and a source tag into an intent, and handleIntent keeps the URL.
 * onCreate registers with EventBus and logs the source. initViews wires the WebView through
 * BrowserBuilder with two JavaScript interfaces before loading the URL. Main-thread subscribers
 * open a share dialog, shift a stored time value, start login or run coded actions. The
 * BrowserBuilder and CallbackCache are released in onPause when the activity is finishing, and
 * again in onDestroy, where EventBus is unregistered.
 */
package defPackage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.base.activity.BaseActivity;
import com.garrilia.story.dialog.ShareBottomDialog;
import com.garrilia.story.helper.InviteForVipHelper;
import com.garrilia.story.share.ShareAppMoreDialog;
import com.garrilia.story.statistics.EventLogger;
import com.garrilia.story.utils.EventActionUtils;

import renvolix.AccountWebBridge;
import renvolix.BrowserBuilder;
import renvolix.BuildConfig;
import renvolix.CallbackCache;
import kotlin.jvm.internal.DefaultConstructorMarker;
import renvolix.ExecuteTimeWebToNative;
import renvolix.FontInfo;
import kotlin.jvm.functions.Function1;
import renvolix.MessageEvent;
import renvolix.HalloweenAward;
import kotlin.jvm.internal.Intrinsics;
import renvolix.KeyValueStore;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import renvolix.ShareContent;
import kotlin.Unit;
import renvolix.WebBridgeHandler;

import java.io.UnsupportedEncodingException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.n.activity.ActivityWebView;
import org.n.activity.NjordBrowserView;
import org.solrirel.libexportedwebview.webview.DefaultBrowserCallback;

public final class H5Activity extends BaseActivity {

    public static final Companion Companion = new Companion(null);
    public Map<Integer, View> viewCache = new LinkedHashMap();
    /**
     * Log tag that ShareResultCallback and ShareResolveCallback reach through Companion.getTag.
     */
    private static final String TAG = StringDecoder.decode("");
    /**
     * Gates the debug logging in both share callbacks.
     */
    private static final boolean DEBUG = BuildConfig.DEBUG;

    /**
     * Kept so onPause and onDestroy can release the browser. It is null until initViews runs,
     * which both null checks cover.
     */
    private BrowserBuilder browserBuilder;
    /**
     * Starts empty and keeps its previous value when an intent carries no URL extra.
     */
    private String url = "";
    /**
     * Read in onCreate from getIntent and passed only to the open-event log; it may be null.
     */
    private String sourceFrom;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String getTag() {
            return H5Activity.getTag();
        }

        /**
         * Launches the page from any context. All three arguments are checked for null first, then
         * the URL and the source go into the intent as two string extras.
         */
        public final void start(Context context, String url, String sourceFrom) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(url, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(sourceFrom, StringDecoder.decode(""));
            Intent intent = new Intent(context, H5Activity.class);
            intent.putExtra(StringDecoder.decode(""), url);
            intent.putExtra(StringDecoder.decode(""), sourceFrom);
            context.startActivity(intent);
        }

        public final boolean isDebug() {
            return H5Activity.isDebug();
        }
    }

    /**
     * Browser callback that only adds null checks before handing URL loading decisions to
     * DefaultBrowserCallback.
     */
    private static final class WebViewCallback extends DefaultBrowserCallback {

        private Context context;

        public WebViewCallback(Context context) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            this.context = context;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(url, StringDecoder.decode(""));
            return super.shouldOverrideUrlLoading(view, url);
        }

    }

    /**
     * Back icon handler; finishing the activity is what lets the release in onPause run.
     */
    private static final void onBackClicked(H5Activity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(""));
        this$0.finish();
    }

    /**
     * Layout direction 1 is right-to-left; there the back icon is mirrored by setting its X scale
     * to -1 so it points the other way. Called from onCreate.
     */
    private final void adjustBackIconForRtl() {
        if (getResources().getConfiguration().getLayoutDirection() == 1) {
            ((ImageView) getCachedView(R.id.iv_h5_back)).setScaleX(-1.0f);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_h5;
    }

    /**
     * Same lookup cache as the other screens. Hits come from viewCache, misses go to findViewById,
     * and a null result is returned without being cached.
     */
    @Override
    public View getCachedView(int resId) {
        Map $this$getOrPut$iv = this.viewCache;
        Integer key$iv = resId;
        Object value$iv = $this$getOrPut$iv.get(key$iv);
        if (value$iv == null) {
            Object answer$iv = findViewById(resId);
            if (answer$iv == null) {
                return null;
            }
            $this$getOrPut$iv.put(key$iv, answer$iv);
            return (android.view.View) answer$iv;
        }
        return (android.view.View) value$iv;
    }

    @Override
    protected void handleIntent(Intent intent, boolean fromNewIntent) {
        Intrinsics.checkNotNullParameter(intent, StringDecoder.decode(""));
        // Base handling runs before the URL is read.
        super.handleIntent(intent, fromNewIntent);
        String url = intent.getStringExtra(StringDecoder.decode(""));
        // A missing URL extra returns early and leaves url unchanged.
        if (url == null) {
            return;
        }
        this.url = url;
    }

    @Override
    protected void initViews() {
        super.initViews();
        ((ImageView) getCachedView(R.id.iv_h5_back)).setOnClickListener(view -> onBackClicked(this, view));
        // The NjordBrowserView wraps the ActivityWebView that every later step configures.
        ActivityWebView webView = ((NjordBrowserView) getCachedView(R.id.web_view)).getWebView();
        webView.setBrowserCallback(new WebViewCallback(this));
        // Set before the JavaScript interfaces are registered, so AccountWebBridge already holds a
        // static proxy built on this activity when the bridges are added.
        AccountWebBridge.mAccountPluginProxy = new ExecuteTimeWebToNative(this);
        BrowserBuilder builder = new BrowserBuilder();
        // The chain sets the web view, the host activity, the web view's own client, and a chrome
        // client that copies each received page title into the title TextView. It then adds the
        // first JavaScript interface.
        BrowserBuilder configured = builder.setWebView((WebView) webView).setActivity((Activity) this).setWebViewClient(webView.getSolrirelWebViewCient()).setWebChromeClient((WebChromeClient) new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                ((TextView) H5Activity.this.getCachedView(R.id.iv_h5_title)).setText(title);
            }
        }).addJsInterface(StringDecoder.decode(""), AccountWebBridge.class);

        // Adds the second interface and applies build; the builder instance created above is the
        // one kept for later release.
        configured.addJsInterface(StringDecoder.decode(""), WebBridgeHandler.class).build();
        this.browserBuilder = builder;
        // Loading happens only after build, so the page starts with the configured clients and
        // interfaces in place.
        webView.loadUrl(this.url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, which ties the subscriptions to the
        // activity's lifetime.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        this.sourceFrom = intent == null ? null : intent.getStringExtra(StringDecoder.decode(""));
        // Logs an open event with the source tag. Mask 1020 sets bits 2 through 9, so only the
        // event name and sourceFrom are passed, and the eight remaining parameters take their
        // defaults.
        EventLogger.logEvent$default(StringDecoder.decode(""), this.sourceFrom, null, null, null, null, null, null, null, null, 1020, null);
        adjustBackIconForRtl();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Release errors are caught so the EventBus unregister below still runs.
        try {
            BrowserBuilder builder = this.browserBuilder;
            if (builder != null) {
                builder.release();
            }
            CallbackCache.FACTORY.getInstance().clearAll();
        } catch (Exception e) {
            // cleanup failures are ignored
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shares a link built from a FontInfo event. Weight 1 uses the invite URL from
     * InviteForVipHelper; any other weight joins style and path with a newline, so style A and
     * path b give A, a newline, then b. The family value becomes the source tag. The link is held
     * in a Ref so the result callback can reuse it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(FontInfo fontInfo) throws UnsupportedEncodingException {
        Intrinsics.checkNotNullParameter(fontInfo, StringDecoder.decode(""));
        Ref.ObjectRef objectRef = new Ref.ObjectRef();
        if (fontInfo.getWeight() == 1) {
            objectRef.element = InviteForVipHelper.INSTANCE.buildUrl();
        } else {
            objectRef.element = fontInfo.getStyle() + "\n" + fontInfo.getPath();
        }
        // Mask 1 lets the factory's first parameter take its default.
        ShareBottomDialog shareDialog = ShareBottomDialog.Factory.create$default(ShareBottomDialog.factory, null, 1, null);
        shareDialog.setShareLink((String) objectRef.element);
        shareDialog.setSourceTag(fontInfo.getFamily());
        shareDialog.setShareResultListener(new ShareResultCallback(objectRef));
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, StringDecoder.decode(""));
        shareDialog.showDialog(supportFragmentManager);
    }

    /**
     * Reads the stored time value, 0 when absent, and adds a fixed offset chosen by event type.
     * Type 2 adds 31449600000, type 3 adds 2592000000, and any other type adds nothing. For
     * example, stored 1000 with type 3 becomes 2592001000. The result is written back in every
     * case.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(HalloweenAward event) {
        Intrinsics.checkNotNullParameter(event, StringDecoder.decode(""));
        long watermarkTime = KeyValueStore.INSTANCE.getLong(StringDecoder.decode(""), 0L);
        int timeFlag = event.type;
        if (timeFlag != 2) {
            if (timeFlag == 3) {
                watermarkTime += 2592000000L;
            }
        } else {
            watermarkTime += 31449600000L;
        }
        KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), Long.valueOf(watermarkTime));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(MessageEvent event) {
        // Null events are ignored. Code 12 opens LoginActivity. Code 21 opens the target for
        // Integer data and ignores any other data. Code 26 requires non-null data, throwing
        // NullPointerException otherwise, and applies it as an int. All other codes do nothing.
        if (event == null) {
            return;
        }
        int id = event.getCode();
        if (id != 12) {
            if (id != 21) {
                if (id == 26) {
                    Object value = event.getData();
                    if (value == null) {
                        throw new NullPointerException(StringDecoder.decode(""));
                    }
                    // The cast throws ClassCastException for data that is not an Integer.
                    EventActionUtils.applyCode(((Integer) value).intValue());
                    return;
                }
                return;
            }
            Object value = event.getData();
            Integer code = value instanceof Integer ? (Integer) value : null;
            if (code != null) {
                int elVipContainerRegion = code.intValue();
                EventActionUtils.openByCode(this, elVipContainerRegion);
                return;
            }
            return;
        }
        startActivity(new Intent(this, LoginActivity.class));
    }

    /**
     * Share result handler for onMessageEvent(FontInfo); content holds the link built there.
     */
    final class ShareResultCallback extends Lambda implements Function1 {
        final Ref.ObjectRef<String> content;

        ShareResultCallback(Ref.ObjectRef<String> content) {
            super(1);
            this.content = content;
        }

        /**
         * Function1 entry point; it casts the argument to ShareContent and returns Unit.
         */
        @Override
        public Object invoke(Object obj) {
            invoke((ShareContent) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(ShareContent shareContent) {
            // A null result falls back to a web-type ShareAppMoreDialog with the same link, using
            // ShareResolveCallback as its resolve listener.
            if (shareContent == null) {
                ShareAppMoreDialog shareMoreDialog = new ShareAppMoreDialog(null, 1, null);
                shareMoreDialog.setShareType(ShareAppMoreDialog.ShareType.WEB);
                shareMoreDialog.setShareLink((String) this.content.element);
                shareMoreDialog.setResolveListener(ShareResolveCallback.INSTANCE);
                FragmentManager supportFragmentManager = H5Activity.this.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, StringDecoder.decode(""));
                shareMoreDialog.showDialog(supportFragmentManager);
                return;
            }
            // A non-null result logs in debug builds and cancels the cached callback under a
            // decoded key, the same step ShareResolveCallback takes.
            if (H5Activity.Companion.isDebug()) {
                Log.d(H5Activity.Companion.getTag(), StringDecoder.decode(""));
            }
            CallbackCache.FACTORY.getInstance().cancelCallback(StringDecoder.decode(""));
        }
    }

    public static final String getTag() {
        return TAG;
    }

    public static final boolean isDebug() {
        return DEBUG;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Release runs only when the activity is finishing, not on an ordinary pause, so a paused
        // page keeps its browser; onDestroy releases again later.
        if (isFinishing()) {
            BrowserBuilder builder = this.browserBuilder;
            if (builder != null) {
                builder.release();
            }
            CallbackCache.FACTORY.getInstance().clearAll();
        }
    }
}
