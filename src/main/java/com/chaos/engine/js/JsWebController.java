package com.chaos.engine.js;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.chaos.library.EventBridge;
import com.chaos.library.JsEvent;
import com.chaos.library.JsInvoker;
import com.chaos.library.JsRegistry;
import com.chaos.library.StateListener;
import com.chaos.library.StateMonitor;

import renvolix.BaseEngine;
import renvolix.CoreModule;
import renvolix.EngineHost;
import androidx.core.content.ContextCompat;
import renvolix.WebEngineHost;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import com.garrilia.story.android.StringDecoder;

public class JsWebController extends BaseEngine {

    private final String tag = com.garrilia.story.android.StringDecoder.decode("");

    private WebView webView;
    private EventBridge bridge;
    private WebEngineHost host;
    private String baseUrl;

    private JsInvoker jsInvoker = null;

    private HashMap<String, Boolean> handledUrls = new HashMap<String, Boolean>();

    private final String callPrefix = com.garrilia.story.android.StringDecoder.decode("");
    private final String noncePrefix = com.garrilia.story.android.StringDecoder.decode("");

    private int nonce;

    private long lastCheckTime = 0;

    private StateMonitor sessionHelper = new StateMonitor();


    private void subscribe(Context context) {
        sessionHelper.register(context, new StateListener() {
            @Override
            public void onStateChanged(int action) {
                if (action >= 0) {
                    JsEvent event = new JsEvent(com.garrilia.story.android.StringDecoder.decode("") , ""
                            + action);
                    bridge.dispatch(event);
                } else {
                    JsEvent event = new JsEvent(com.garrilia.story.android.StringDecoder.decode("") , ""
                            + action);
                    bridge.dispatch(event);
                }
            }
        });

    }


    private void injectBridge(WebView web, JsInvoker jsInvoker) {
        if (Build.VERSION.SDK_INT < 17) {
            Log.i(tag, com.garrilia.story.android.StringDecoder.decode(""));
        } else {
            JsBridge jsBridge = new JsBridge(jsInvoker);
            if (web != null) {
                web.addJavascriptInterface(jsBridge, com.garrilia.story.android.StringDecoder.decode(""));
            }
        }
    }

    private void attachActivity() {
        if (sessionHelper != null) {
            sessionHelper.unregister(host.getActivity());
        }
    }

    private void setupWebViewClient() {
        ResourceInterceptClient client = new ResourceInterceptClient(this, host.getWebViewClient());
        if (webView != null) {
            webView.setWebViewClient(client);
        }
    }

    private void setupChromeClient() {
        com.chaos.engine.js.ChromeClientDelegate client =
                new com.chaos.engine.js.ChromeClientDelegate(
                this, host.getWebChromeClient());

        if (webView != null) {
            webView.setWebChromeClient(client);
        }
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void enableJavaScript() {
        try {
            if (webView == null)
                return;
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
        } catch (Exception ignore) {
        }
    }

    public String handlePrompt(String url , String message , String defaultResponse) {
        if (defaultResponse != null && defaultResponse.length() > 3 && defaultResponse.startsWith(callPrefix)) {
            try {
                JSONArray jsonArray = new JSONArray(defaultResponse.substring(callPrefix.length()));
                String Classname = jsonArray.getString(0);
                String Methodname = jsonArray.getString(1);
                String Param = jsonArray.getString(2);

                String ret = jsInvoker.invoke(Classname , Methodname , message , Param);
                return ret != null ? ret : "";
            } catch (JSONException e) {
                e.printStackTrace();
                return "";

            }
        }

        if (defaultResponse != null && defaultResponse.startsWith(noncePrefix)) {
            onNonceRequested();
            return "" + generateNonce();
        }

        return null;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.webView = null;
        attachActivity();
    }

    public void attachHost(EngineHost a, JsRegistry jsRegistry) {
        host = (WebEngineHost) a;
        baseUrl = host.getBaseUrl();
        webView = host.getWebView();

        enableJavaScript();
        setupChromeClient();
        setupWebViewClient();

        bridge = new EventBridge(this);
        bridge.addModule(new CoreModule());

        jsRegistry.register(bridge);
        jsInvoker = new JsInvoker(jsRegistry);
        injectBridge(webView, jsInvoker);
        if (host.getActivity() == null) {
            return;
        }
        if (android.content.pm.PackageManager.PERMISSION_GRANTED == ContextCompat
                .checkSelfPermission(host.getActivity(), com.garrilia.story.android.StringDecoder.decode(""))) {
            subscribe(host.getActivity());
        }

    }

    public boolean isUrlHandled(String url) {
        return handledUrls.containsKey(url) ? handledUrls.get(url) : false;
    }

    public Activity getActivity() {
        return host.getActivity();
    }

    public synchronized void markUrlHandled(String url) {
        handledUrls.put(url , true);
    }

    public void injectBridgeForCurrentUrl() {
        if (webView == null) {
            return;
        }

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (webView == null)
                    return;
                String url = webView.getUrl();
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                if (url.contains(com.garrilia.story.android.StringDecoder.decode(""))) {
                    url = url.split(com.garrilia.story.android.StringDecoder.decode(""))[0];
                }
                if (!isUrlHandled(url)) {
                    markUrlHandled(url);
                    ScriptInjector2.inject(webView , com.garrilia.story.android.StringDecoder.decode(""));
                }
            }
        });
    }

    public void loadUrl(String url) {
        try {
            if (webView != null)
                webView.loadUrl(url);
        } catch (NullPointerException e) {
        }
    }

    public synchronized void clearHandledUrls() {
        handledUrls.clear();
    }

    int generateNonce() {
        Random random = new SecureRandom();
        nonce = random.nextInt(Integer.MAX_VALUE);
        return nonce;
    }

    @Override
    public void onPeriodicCheck() {
        if (host == null)
            return;

        Activity activity = getActivity();
        if (activity != null) {
            long currentTime = System.currentTimeMillis();
            long interval = currentTime - lastCheckTime;

            // check every minute
            if (interval >= 0 && interval < 60 * 1000) {
                return;
            }

            lastCheckTime = currentTime;
            if (host.getActivity() == null) {
                return;
            }
            host.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ScriptInjector2.refresh(getActivity());
                }
            });
        }

    }

    @Override
    public void closeHost() {
        if (host != null) {
            if (host.getActivity() != null) {
                host.getActivity().finish();
            }
        }
    }

    public String getBaseUrl() {
        return baseUrl;
    }
}
