package renvolix;

import android.text.TextUtils;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.garrilia.story.android.StringDecoder;
import org.brilaria.saturn.stark.base.CoreManager;

public final class AdjustTracker2 {

    private static volatile AdjustTracker2 instance;

    public static final String eventKey = StringDecoder.decode("");
    public volatile String adjustToken;
    public volatile String purchaseToken;
    public volatile String dedupeKey;


    private AdjustTracker2() {

    }

    public static AdjustTracker2 getInstance() {

        if (instance == null) {
            synchronized (AdjustTracker2.class) {
                if (instance == null) {
                    instance = new AdjustTracker2();
                }
            }
        }
        return instance;
    }

    public final void trackPurchase(String productId, final double price, final String currencyCode) {

        if (TextUtils.isEmpty(purchaseToken)) {
            return;
        }
        //1.是否上传过商品购买事件
        boolean reported = PrefsHelper3.getBoolean(CoreManager.getAppContext(),
                StringDecoder.decode(""),
                StringDecoder.decode(""), false);
        if (reported) {
            return;
        }



        if (TextUtils.isEmpty(dedupeKey) || !dedupeKey.contains(productId.concat(StringDecoder.decode("")))) {
            return;
        }

        //2.更新商品上传的标记
        PrefsHelper3.putBoolean(CoreManager.getAppContext(),
                StringDecoder.decode(""),
                StringDecoder.decode(""), true);
        //3.上报事件
        AdjustEvent adjustEvent = new AdjustEvent(purchaseToken);
        adjustEvent.setRevenue(price, currencyCode);
        Adjust.trackEvent(adjustEvent);
    }

    public final void trackRevenue(String price, final double revenue, final String currencyCode) {

        if (TextUtils.isEmpty(adjustToken)) {
            return;
        }
        AdjustEvent adjustEvent = new AdjustEvent(adjustToken);
        adjustEvent.setRevenue(revenue, currencyCode);
        Adjust.trackEvent(adjustEvent);
    }
}
