package renvolix;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;

import com.garrilia.story.android.StringDecoder;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RemoteConfig {
  private static Map<String, RemoteConfig> instances = Collections.synchronizedMap(new HashMap<String, RemoteConfig>());
  private static String cacheKey = null;
  private boolean debug;
  private Context context;
  private int fetching;
  private long lastFetchTime;
  private JSONObject config;
  private String name;

  private void fetchConfig() {
    if ( this.fetching != 0 ) {
      log(StringDecoder.decode(""));
      return;
    }
    this.fetching = 1;

    Map<String, String> params = new HashMap<>();
    params.put(StringDecoder.decode(""), this.name);
    params.put(StringDecoder.decode(""), Build.VERSION.RELEASE);
    params.put(StringDecoder.decode(""), DeviceInfo6.getInstance().getModelName(AppContext.getContext()));
    params.put( StringDecoder.decode( "" ), Build.VERSION.SDK );
    params.put( StringDecoder.decode( "" ), StringDecoder.decode( "" ) );
    params.put(StringDecoder.decode(""), StringDecoder.decode(""));

    TaskExecutor2.execute2(new Runnable() {
      @Override
      public void run() {
        try {
          HttpResponse resp = HttpClient
          		.getInstance()
          		.get(StringDecoder.decode(""), params);
          String respString = resp.getBody();
          LogManager
            .info(StringDecoder.decode(""), StringDecoder.decode("") + resp.getStatusCode());
          JSONObject config = new JSONObject(respString);
          saveConfig(config);
        } catch(Exception exp) {
          LogManager
            .fatal(StringDecoder.decode(""), StringDecoder.decode(""), exp);
        }
        fetching = 0;
      }
    });
  }

  private void writeFile(String fileNameKey, String data) {
    try {
      String fileName = fileNameKey;
      if ( this.name != null ) {
        fileName = fileNameKey
          + StringDecoder.decode("")
          + this.name;
      }
      FileOutputStream fo = context.openFileOutput(fileName, Context.MODE_PRIVATE);
      OutputStreamWriter out = new OutputStreamWriter(fo, Charset.forName(StringDecoder.decode("")));
      out.write(data);
      out.flush();
      out.close();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  private void saveConfig(JSONObject remoteConfig) {
    log(StringDecoder.decode(""));
    this.config = remoteConfig;
    String configString = remoteConfig.toString();

    writeFile(StringDecoder.decode(""), configString);
    lastFetchTime = SystemClock.elapsedRealtime();
  }

  private void refreshIfExpired() {
    int refreshrate = this.config.optInt(
    		StringDecoder.decode(""));
    if ( refreshrate == 0 ) {
      refreshrate = 1;
    }
    long milliseconds = refreshrate * 60 * 60 * 1000;
    long elapsed = SystemClock.elapsedRealtime() - lastFetchTime;
    if ( elapsed >= milliseconds ) {
      fetchConfig();
    }
  }

  private void log(String message) {
    if ( this.debug ) {
      message = message + StringDecoder.decode("") + this.name;
      LogManager
        .verbose(StringDecoder.decode(""), message);
    }
  }

  public int getInt(String key) {
    log(StringDecoder.decode("") + key );
    refreshIfExpired();
    return this.config.optInt(key);
  }

}
