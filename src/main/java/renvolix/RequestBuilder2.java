/*
 * Builds an encoded request string from device statistics, app settings and caller data.
 * buildRequest gathers CPU, memory and storage figures and fills a decoded format template with
 * them. The template also takes the action, the type, the Base64 JSON and the token. The result
 * passes through CryptoUtils.desEncrypt and toBase64 and is then URL-encoded. An encoding failure
 * returns an empty string instead of throwing.
 */
package renvolix;

import android.content.Context;
import android.util.Base64;

import com.garrilia.story.android.StringDecoder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 接口请求url拼接 工具类
 */
public class RequestBuilder2 {

    public static final String keyName = StringDecoder.decode("");
    public static final String keyPrefix = StringDecoder.decode("");
  public static final String keySuffix = StringDecoder.decode("");
  private static final String formatTemplate = StringDecoder.decode("");

  public static class Config {
    public int version;
    public String channel;
    public int flags;

    public Config(int version, String channel, int flags) {
      this.version = version;
      this.channel = channel;
      this.flags = flags;
    }
  }

    private Context appContext;
    private Config config;

  /**
   * Keeps the application context rather than the context passed in. adaptivePattern becomes
   * Config.version, and the channel and flags are read from AppContext2 only once, here.
   */
  public RequestBuilder2(Context context,int adaptivePattern) {
    this.appContext = context.getApplicationContext();
    this.config = new Config(adaptivePattern, AppContext2.getChannel(), AppContext2.getFlags());
  }

    public static String encodeUrl (String string) throws UnsupportedEncodingException {
      return  URLEncoder.encode(CryptoUtils.toBase64(CryptoUtils.desEncrypt(string, Digester.getDefaultValue())), StringDecoder.decode(""));
    }

    public String buildRequest(String action, String type, String jsonData, String token) {

        int numprocessors = SystemStats.getCpuCoreCount();
        // Shifting right by 10 divides by 1024, and by 20 divides by 1048576. For example,
        // 4294967296 storage bytes >> 20 gives 4096. An error value of -1 stays -1 after an
        // arithmetic shift.
        int usableMemory = (int) (SystemStats.getTotalMemory() >> 10);
        int cur_lim_freq = (int) (SystemStats.getCpuFreqSum() >> 10);
        int romTotal = (int) (StorageStatsUtil.getTotalStorageBytes() >> 20);
        int romAvail = (int) (StorageStatsUtil.getFreeStorageBytes() >> 20);

        String jsonDataEncoded = null;
        // A null jsonData leaves jsonDataEncoded null, and that null is passed to the template as
        // is.
        if (jsonData != null) {
            try {
                jsonDataEncoded = URLEncoder.encode(Base64.encodeToString(jsonData.getBytes(), Base64.DEFAULT), StringDecoder.decode(""));
            } catch (Exception e) {
                return "";
            }
        }

        String baseParams = ConfigProvider.getInstance().buildParams(appContext, config.version,  config.channel,config.flags);

      // The argument order must match the decoded template's placeholders. The time is in whole
      // seconds, so 12345678 ms becomes 12345.
      String url = String.format(formatTemplate,
                baseParams,
                PrefsHelper3.getInt(appContext,keyPrefix, keySuffix,0),
                numprocessors,
                 StringDecoder.decode(""),
                usableMemory,
                cur_lim_freq,
                romTotal,
                romAvail,
                System.currentTimeMillis() / 1000, action, type, jsonDataEncoded, token);

        try {
            url = encodeUrl(url);
        } catch (Exception e) {
            return "";
        }

        return url;
    }
}
