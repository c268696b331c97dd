package renvolix;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import org.json.JSONObject;

import com.garrilia.story.android.StringDecoder;

public class WebScriptExecutor {
    private static WebScriptExecutor instance = new WebScriptExecutor();

    private WebScriptExecutor() {
    }

    public static final WebScriptExecutor getInstance() {
        return instance;
    }

    public void runScript(WebView webView) {
        runScriptWithArgs(webView, StringDecoder.decode(""), new Object[0]);
    }

    public void runScriptNoArgs(WebView webView) {
        runScriptWithArgs(webView, StringDecoder.decode(""), new Object[0]);
    }

    public void runScriptWithString(WebView webView, String value) {
        runScriptWithArgs(webView, StringDecoder.decode(""), value);
    }

    public void runScriptWithNumber(WebView webView, float number) {
        runScriptWithArgs(webView, StringDecoder.decode(""), Float.valueOf(number));
    }

    public void runScriptWithEvent(WebView webView, EventType type, String eventId) {
        runScriptWithArgs(webView, StringDecoder.decode(""), type.toString(), eventId);
    }

    public void runScriptReplacing(WebView webView, String symbol, String value) {
        if (symbol != null && !TextUtils.isEmpty(value)) {
            loadUrlScript(webView, StringDecoder.decode("").replace(StringDecoder.decode(""), symbol).replace(StringDecoder.decode(""), value));
        }
    }

    public void runScriptWithJson(WebView webView, String value, JSONObject json) {
        if (json != null) {
            runScriptWithArgs(webView, StringDecoder.decode(""), value, json);
        } else {
            runScriptWithArgs(webView, StringDecoder.decode(""), value);
        }
    }

    public void runScriptWithJsonOnly(WebView webView, JSONObject json) {
        runScriptWithArgs(webView, StringDecoder.decode(""), json);
    }

    public void runScriptWithJsonArg(WebView webView, JSONObject json) {
        runScriptWithArgs(webView, StringDecoder.decode(""), json);
    }

    public void runScriptWithThreeJson(WebView webView, String value, JSONObject json, JSONObject json2, JSONObject json3) {
        runScriptWithArgs(webView, StringDecoder.decode(""), value, json, json2, json3);
    }

    void runScriptWithArgs(WebView webView, String functionName, Object... args) {
        if (webView != null) {
            StringBuilder sb = new StringBuilder(128);
            sb.append(StringDecoder.decode("")).append(functionName).append(StringDecoder.decode(""));
            appendArguments(sb, args);
            sb.append(StringDecoder.decode(""));
            postScript(webView, sb);
            return;
        }
        Logger2.log(StringDecoder.decode("") + functionName);
    }

    void postScript(final WebView webView, StringBuilder sb) {
        final String script = sb.toString();
        Handler handler = webView.getHandler();
        if (handler == null || Looper.myLooper() == handler.getLooper()) {
            webView.loadUrl(script);
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl(script);
                }
            });
        }
    }

    void appendArguments(StringBuilder sb, Object[] args) {
        if (args != null && args.length > 0) {
            for (Object arg : args) {
                if (arg == null) {
                    sb.append('\"').append('\"');
                } else if (!(arg instanceof String)) {
                    sb.append(arg);
                } else {
                    String str = arg.toString();
                    if (str.startsWith(StringDecoder.decode(""))) {
                        sb.append(str);
                    } else {
                        sb.append('\"').append(str).append('\"');
                    }
                }
                sb.append(StringDecoder.decode(""));
            }
            sb.setLength(sb.length() - 1);
        }
    }

    public boolean loadUrlScript(WebView webView, String script) {
        if (webView == null || TextUtils.isEmpty(script)) {
            return false;
        }
        webView.loadUrl(StringDecoder.decode("") + script);
        return true;
    }

    public void runScriptAlt(WebView webView) {
        runScriptWithArgs(webView, StringDecoder.decode(""), new Object[0]);
    }

    public void runScriptAltWithString(WebView webView, String value) {
        runScriptWithArgs(webView, StringDecoder.decode(""), value);
    }
}
