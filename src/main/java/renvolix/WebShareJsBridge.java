package renvolix;

import android.webkit.JavascriptInterface;

import com.veltatix.base.utils.ThreadUtils;

import java.util.ArrayList;

import org.syvato.billing.share.net.ShareNetPlaceholderA;
import org.syvato.billing.share.net.ShareNetPlaceholderB;
import org.syvato.billing.share.net.ShareNetPlaceholderC;
import org.syvato.billing.share.web.WebShareAc;
import org.syvato.billing.ui.JsBridge;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class WebShareJsBridge extends JsBridge {
  public TypedHolder callback;
  public final WebShareAc shareActivity;

  static {
    DebugLog.log("", "");
  }

  public WebShareJsBridge(WebShareAc shareAc) {
    super(shareAc);
    this.shareActivity = shareAc;
  }

  @JavascriptInterface
  public void blockBack(boolean blocked){
    ThreadUtils.runOnUiThread(new TaskRunnable7(this, blocked, 2));
  }

  @JavascriptInterface
  public void close() {
    ThreadUtils.runOnUiThread(new TaskRunner2(this, 22));
  }

  @JavascriptInterface
  public void getIntegral(int index) {
    MultiRoleAdapter result = new MultiRoleAdapter(this, 25);
    new ArrayList<>().add(Integer.valueOf(index));
    StoryWrapper contactResult = new StoryWrapper(result, index);
    JsonHolder holder = new JsonHolder();
    JSONObject requestJson = new JSONObject();

    // Ends in a NullPointerException unless a JSONException is thrown first.
    try {
      if (false) {
        throw (JSONException) null;
      }
      DebugLog.log("", "");
      new RequestBodyBuilder();
      throw null;
    } catch (JSONException ignored) {
      holder.json = requestJson;
      DebugLog.log("", "");
      BillingRequester billingClient = new BillingRequester(holder, new ShareNetPlaceholderB());
      billingClient.sendRequest(new InstanceIdStore(contactResult, 21));
    }
  }

  @JavascriptInterface
  public void getShareCode() {
    TaskHolder result = new TaskHolder(this);
    JsonHolder holder = new JsonHolder();
    JSONObject requestJson = new JSONObject();

    // Ends in a NullPointerException unless a JSONException is thrown first.
    try {
      if (false) {
        throw (JSONException) null;
      }
      DebugLog.log("", "");
      new RequestBodyBuilder();
      throw null;
    } catch (JSONException ignored) {
      holder.json = requestJson;
      DebugLog.log("", "");
      BillingRequester billingClient = new BillingRequester(holder, new ShareNetPlaceholderC());
      billingClient.sendRequest(new MultiRoleAdapter(result, 20));
    }
  }

  @JavascriptInterface
  public void listEquity() {
    MultiCallback result = new MultiCallback(this, 25);
    JsonHolder holder = new JsonHolder();
    JSONObject requestJson = new JSONObject();

    // Ends in a NullPointerException unless a JSONException is thrown first.
    try {
      if (false) {
        throw (JSONException) null;
      }
      DebugLog.log("", "");
      new RequestBodyBuilder();
      throw null;
    } catch (JSONException ignored) {
      holder.json = requestJson;
      DebugLog.log("", "");
      BillingRequester billingClient = new BillingRequester(holder, new ShareNetPlaceholderA());
      billingClient.sendRequest(new TaskHolder(result));
    }
  }
}
