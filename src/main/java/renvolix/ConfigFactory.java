/*
 * Gathers unrelated helpers behind one class: a lazily created shared instance plus four preset
 * instances, ad-impression reporting, list copying, response-body disposal, executor wrapping and
 * fixed configuration values. Ad reporting sends one MaxAd's revenue to the analytics bundle, to
 * Adjust and to the revenue tracker, in that order, inside a single try block. The instance
 * methods never read the type field, so every instance behaves the same.
 */
package renvolix;

import android.os.Bundle;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.applovin.mediation.MaxAd;
import com.garrilia.story.bean.StoryCategory;
import com.garrilia.story.fragment.SubCategoryFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import okhttp3.ResponseBody;

/**
 * One class serves many small interfaces; its members ignore the type field.
 */
public final class ConfigFactory implements Transformer2,
        retrofit2.Converter, ListCopier {

    public static final ConfigFactory TYPE_1 = new ConfigFactory(1);
    public static final ConfigFactory TYPE_2 = new ConfigFactory(2);
    public static final ConfigFactory TYPE_3 = new ConfigFactory(3);
    public static final ConfigFactory TYPE_4 = new ConfigFactory(4);

    /**
     * Volatile so that getInstance can publish the instance it creates to other threads without
     * them seeing a partly built object.
     */
    public static volatile ConfigFactory instance;

    public final int type;

    public int getSdkVersion() {
        return 100270;
    }

    /**
     * Writes the ad network name into appInfo.region before anything else, so the caller's object
     * is changed even if a later step fails. Any exception is caught and logged, so a failure
     * stops the remaining reports but never reaches the caller.
     */
    public static void reportAdImpression(AppInfo appInfo, MaxAd ad) {
        try {
            appInfo.region = ad.getNetworkName();
            Adjust.getAdid(new AdRevenueReadListener(appInfo, ad));
            Bundle bundle = new Bundle();
            bundle.putDouble("value", ad.getRevenue());
            bundle.putString("currency", "USD");
            bundle.putString("adFormat", String.valueOf(ad.getFormat()));
            bundle.putString("adNetwork", ad.getNetworkName());
            ChannelConfig.trackAdImpression(bundle);
            AdjustAdRevenue revenue = new AdjustAdRevenue("applovin_max_sdk");
            revenue.setRevenue(ad.getRevenue(), "USD");
            revenue.setAdRevenueNetwork(ad.getNetworkName());
            revenue.setAdRevenueUnit(ad.getAdUnitId());
            revenue.setAdRevenuePlacement(ad.getPlacement());
            Adjust.trackAdRevenue(revenue);
            // The three tracker calls run for every impression; only the full-screen call below
            // depends on the channel name.
            AdjustRevenueTracker.getInstance().trackAdRevenue(appInfo.fallbackId, ad.getRevenue(), "USD");
            AdjustRevenueTracker.getInstance().trackFirstHighValueRevenue(appInfo.fallbackId, ad.getRevenue(), "USD");
            AdjustRevenueTracker.getInstance().trackNextDayHighValueRevenue(appInfo.fallbackId, ad.getRevenue(), "USD");
            // Only ad type "I" is also reported as full-screen revenue.
            if ("I".equals(appInfo.channelName)) {
                AdjustRevenueTracker.getInstance().trackFullscreenAdRevenue(appInfo.fallbackId, ad.getRevenue(), "USD");
            }
            Log.d("Nova-MaxLogger",
                    String.format("logImpress: ad.getRevenue =%1$s;\nad.getNetworkName:%2$s;\nad.getAdUnitId:%3$s;\nad.ad.getPlacement:%4$s",
                    Double.valueOf(ad.getRevenue()), ad.getNetworkName(), ad.getAdUnitId(), ad.getPlacement()));
        } catch (Exception e) {
            Log.d("Nova-MaxLogger", "reportImpress: Exception", e);
        }
    }

    /**
     * Returns the shared immutable empty list when the input is empty, so callers must not add to
     * that result. Otherwise it returns a new ArrayList with the same elements in the same order;
     * for example, [a, b] becomes a separate [a, b].
     */
    @Override
    public Collection copyList(ArrayList list) {
        int size = list.size();
        List items;
        if (size < 1) {
            items = Collections.EMPTY_LIST;
        } else {
            ArrayList copy = new ArrayList();
            for (int i = 0; i < size; i++) {
                copy.add(list.get(i));
            }
            items = copy;
        }

        return (Collection) items;
    }

    /**
     * Closes the body and returns null, so this converter always yields null and the body can no
     * longer be read.
     */
    @Override
    public Object convert(Object o) {
        ResponseBody value = (ResponseBody) o;
        value.close();
        return null;
    }

    /**
     * Looks up the Executor registered under the Injected qualifier and passes it to
     * Encryptor.wrap. If the resolved service is not an Executor, the cast throws
     * ClassCastException.
     */
    @Override
    public Object transform(ServiceLocator2 container) {
        Object executor = container.resolveService(new ComponentKey(Injected.class, Executor.class));
        return Encryptor.wrap((Executor) executor);
    }

    public String getBaseUrl() {
        return "https://push.backend.example/v1/";
    }

    public int getRequestCode() {
        return 278;
    }

    public int getMinVersion() {
        return 31200;
    }

    public ConfigFactory(int i) {
        this.type = i;
    }

    /**
     * Uses double-checked locking. The first read of the volatile field avoids taking the lock
     * once the instance exists. The second read inside the lock stops two threads that both saw
     * null from each creating an instance. The instance it creates has type 0, separate from
     * TYPE_1 to TYPE_4.
     */
    public static ConfigFactory getInstance() {
        ConfigFactory result;
        ConfigFactory current = instance;
        result = current;
        if (current == null) {
            synchronized (ConfigFactory.class) {
                current = instance;
                result = current;
                if (current == null) {
                    result = new ConfigFactory(0);
                    instance = result;
                }
            }
        }
        return result;
    }

    /**
     * Puts the arguments into a Bundle under fixed keys and attaches it before returning, so the
     * fragment receives them through getArguments.
     */
    public static SubCategoryFragment newSubCategoryFragment(StoryCategory storyCategory, int index, String funnelFrom, String flag) {
        SubCategoryFragment subCategoryFragment = new SubCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", storyCategory);
        bundle.putInt("index", index);
        bundle.putString("from", "");
        bundle.putString("funnel_from", funnelFrom);
        bundle.putString("flag", flag);
        subCategoryFragment.setArguments(bundle);
        return subCategoryFragment;
    }
}
