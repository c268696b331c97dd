package com.iab.omid.library.applovin.script;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import com.iab.omid.library.applovin.adsession.ErrorType;
import com.iab.omid.library.applovin.util.Logger2;
import com.garrilia.story.android.StringDecoder;

import org.json.JSONObject;

public class ScriptExecutor {
   private static ScriptExecutor instance = new ScriptExecutor();

   public final static ScriptExecutor getInstance() {
      return instance;
   }

   private ScriptExecutor() {
   }

   public void sendEvent(WebView webView) {
      this.callScript(webView, StringDecoder.decode(""));
   }

   public void injectReplaced(WebView webView, String firstValue, String secondValue) {
      if(firstValue != null && !TextUtils.isEmpty(secondValue)) {
            firstValue = StringDecoder.decode("").replace(StringDecoder.decode(""), firstValue).replace(StringDecoder.decode(""), secondValue);
         this.executeScript(webView, firstValue);
      }

   }

   public void sendObject(WebView webView, JSONObject data) {
      this.callScript(webView, StringDecoder.decode(""), data);
   }

   public void sendFloatEvent(WebView webView, float value) {
      this.callScript(webView, StringDecoder.decode(""), value);
   }

   public void sendJson(WebView webView, String name, JSONObject data) {
      if(data != null) {
         this.callScript(webView, StringDecoder.decode(""), name, data);
      } else {
         this.callScript(webView, StringDecoder.decode(""), name);
      }
   }

   public void sendJsonObjects(WebView webView, String name, JSONObject first, JSONObject second, JSONObject third) {
      this.callScript(webView, StringDecoder.decode(""), name, first, second, third);
   }

   public void sendStringSignal(WebView webView, String value) {
      this.callScript(webView, StringDecoder.decode(""), value);
   }

   void callScript(WebView webView, String functionName, Object... arguments) {
      if(webView != null) {
         StringBuilder script = new StringBuilder(128);
         script.append(StringDecoder.decode("")).append(functionName).append(StringDecoder.decode(""));
         this.appendArguments(script, arguments);
         script.append(StringDecoder.decode(""));
         this.loadScript(webView, script);
      } else {
         Logger2.logInfo(StringDecoder.decode("") + functionName);
      }
   }

   public void sendSignal(WebView webView) {
      this.callScript(webView, StringDecoder.decode(""));
   }

   public void sendDefaultEvent(WebView webView) {
      this.callScript(webView, StringDecoder.decode(""));
   }

   public void sendJsonEvent(WebView webView, JSONObject data) {
      this.callScript(webView, StringDecoder.decode(""), data);
   }

   public void sendStringEvent(WebView webView, String value) {
      this.callScript(webView, StringDecoder.decode(""), value);
   }

   void loadScript(final WebView webView, StringBuilder script) {
      String url = script.toString();
      Handler handler = webView.getHandler();
      // the WebView must be driven from its own thread
      if(handler != null && Looper.myLooper() != handler.getLooper()) {
         handler.post(new Runnable() {
            public void run() {
               webView.loadUrl(url);
            }
         });
      } else {
         webView.loadUrl(url);
      }

   }

   void appendArguments(StringBuilder builder, Object[] arguments) {
      if(arguments != null && arguments.length > 0) {
         Object[] values = arguments;
         int count = arguments.length;

         for(int index = 0; index < count; ++index) {
            Object argument = values[index];
            if(argument == null) {
               builder.append('"').append('"');
            } else if(argument instanceof String) {
               String text = argument.toString();
               if(text.startsWith(StringDecoder.decode(""))) {
                  builder.append(text);
               } else {
                  builder.append(JSONObject.quote(text));
               }
            } else {
               builder.append(argument);
            }

             builder.append(StringDecoder.decode(""));
         }

         // drop the separator after the last argument
         builder.setLength(builder.length() - 1);
      }

   }

   public boolean executeScript(WebView webView, String script) {
      boolean executed = false;
      if(webView != null) {
         if(!TextUtils.isEmpty(script)) {
             webView.loadUrl(StringDecoder.decode("") + script);
            executed = true;
         } else {
            executed = false;
         }
      }

      return executed;
   }

   public void sendError(WebView webView, ErrorType errorType, String message) {
      this.callScript(webView, StringDecoder.decode(""), errorType.toString(), message);
   }
}
