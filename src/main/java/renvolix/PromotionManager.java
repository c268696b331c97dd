/*
 * Static helpers for promotion banners: reading type-0 promotions from the database and filtering
 * them, building a local subscription promotion, downloading .mp4 banners into per-type cache
 * folders, deciding whether a banner is due, and starting background loads. preloadPromotion keeps
 * one coroutine job per type in promotionCache and starts a new one on the IO dispatcher only when
 * the stored job is not active. Logging happens only when AppConfig.DEBUG is set.
 */
package renvolix;

import android.net.Uri;
import android.util.Log;

import com.garrilia.story.base.common.AppConfig;
import com.garrilia.story.bean.PromotionInfo;
import com.garrilia.story.database.StoryDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public final class PromotionManager {

    public static final String TAG;
    public static final boolean DEBUG = AppConfig.DEBUG;

    public static final CoroutineScopeProvider scope = CoroutineScopes.createDefaultScope();
    /**
     * Keys are banner types 0 to 6, each starting with a null value; values are the launched jobs,
     * read back as kotlinx Job. Any other type is added on its first preload.
     */
    public static final HashMap promotionCache;

    static {
        // The tag is empty outside debug; every log call in this class is gated on DEBUG anyway.
        TAG = DEBUG ? "PromotionManager" : "";
        promotionCache = kotlin.collections.MapsKt.hashMapOf(new kotlin.Pair(0, null),
                new kotlin.Pair(4, null),
                new kotlin.Pair(5, null),
                new kotlin.Pair(1, null),
                new kotlin.Pair(2, null),
                new kotlin.Pair(3, null),
                new kotlin.Pair(6, null));
    }

    public static File getBannerDir(int type) {
        // Type 0 uses the home folder; every other type, not only 1, uses the store folder.
        if (type == 0) {
            return new File(AppContextHolder.getContext().getCacheDir(), "promotion_home_banner");
        }
        return new File(AppContextHolder.getContext().getCacheDir(), "promotion_store_banner");
    }

    /**
     * Returns null when the query returns null, otherwise a list that may be empty. An item is
     * kept only if it is valid and its link passes isLinkAvailable.
     */
    public static ArrayList loadValidPromotions() {
        // Only type 0 promotions are queried here.
        PromotionInfo[] totalList = StoryDatabase.companion.getInstance(AppHolder.holder.application).promotionDao().getByType(0);
        if (totalList == null) return null;
        Iterable list = Arrays.asList(totalList);
        list.getClass();
        Iterable iterable = list;
        ArrayList result = new ArrayList();
        for (Object obj : iterable) {
            PromotionInfo item = (PromotionInfo) obj;
            boolean isValid = item.isValid();
            if (DEBUG) {
                Log.d(TAG, "type:0 take name:" + item.getTitle() + " id:" + item.getBannerActivityId() + " valid:" + isValid + " ");
            }
            if (isValid && isLinkAvailable(item)) {
                result.add(obj);
            }
        }
        return result;
    }

    public static PromotionInfo createSubsPromotion() {
        StringBuilder sb = new StringBuilder("xapplink://com.garrilia.story.android/subs?");
        try {
            if (!StringUtils.contains("?", sb)) {
                sb.append("&");
            }
            sb.append("from").append("=").append("0.09_banner");
        } catch (Exception unused) {
        }
        String url = sb.toString();
        // The returned info is built locally, not read from the database; if building the link
        // threw, the link lacks the from parameter.
        return PromotionInfo.Companion.createLocalPromotionInfo(-10,
                "https://cdn.example/40b977df/zip/a1a351d220c490a8368a595b7b52b4d1.webp", url, 0, 1);
    }

    public static void downloadBanner(PromotionInfo promotionInfo) {
        // Only banner types 0 and 1 are downloaded; any other type returns without touching the
        // disk.
        if (promotionInfo.getBannerType() == 0 || promotionInfo.getBannerType() == 1) {
            // The folder is wrapped in an ObjectHolder that goes to the download callback together
            // with the temp file and the parsed name.
            ObjectHolder holder = new ObjectHolder(0);
            File dir = getBannerDir(promotionInfo.getBannerType());
            holder.value = dir;
            if (!dir.exists()) {
                ((File) holder.value).mkdirs();
            }
            String bannerUrl = promotionInfo.getBannerUrl();
            // Nothing is fetched for a null URL, an invalid promotion, or a URL that fails the
            // endsWithFlag .mp4 test.
            if (bannerUrl != null && promotionInfo.isValid() && StringUtils2.endsWithFlag(bannerUrl, ".mp4", false)) {
                File bannerFile = getBannerFile(promotionInfo.getBannerType(), bannerUrl);
                // An existing final file means there is nothing to download; getBannerFile
                // receives the banner URL as its second argument.
                if (bannerFile == null || !bannerFile.exists()) {
                    // Download to a temporary file named after the last path segment without extension
                    String parsed = "";
                    try {
                        if (bannerUrl.length() != 0) {
                            // If slicing throws, parsed stays empty and the temp file is named
                            // just .tmp.
                            parsed = bannerUrl.substring(StringUtils.indexOfFrom("/", bannerUrl, 6) + 1, StringUtils.indexOfFrom(".", bannerUrl, 6));
                        }
                    } catch (Exception ignored) {
                    }
                    File tmpFile = new File((File) holder.value, (parsed) + ".tmp");
                    // An existing temp file also skips the download, so a repeated call does not
                    // start a second one for the same name.
                    if (!tmpFile.exists()) {
                        com.garrilia.story.base.net.NetDownloader.getInstance().download(bannerUrl, tmpFile, new MultiRoleHolder(tmpFile, holder, 16, (String) parsed));
                    }
                }
            }
        }
    }

    public static boolean isLinkAvailable(PromotionInfo promotionInfo) {
        // A missing or empty link, or one whose parsed path is null, counts as available.
        if (promotionInfo.getLink() == null || promotionInfo.getLink().length() == 0) {
            return true;
        }
        // Example: a link whose path is /subs is rejected only when SubHelper reports VIP; any
        // other path passes for every user.
        String path = Uri.parse(promotionInfo.getLink()).getPath();
        if (path == null) {
            return true;
        }
        if (DEBUG) {
            Log.d(TAG, "path:".concat(path));
        }
        // Subscription links are not shown to VIP users
        return !path.equals("/subs") || !SubHelper.instance.isVip();
    }

    public static File getBannerFile(int type, String promoId) {
        File dir = getBannerDir(type);
        if (dir.exists()) {
            String parsed = "";
            try {
                if (promoId.length() != 0) {
                    // Unlike the temp name in downloadBanner, this name keeps the extension:
                    // everything after the slash found by indexOfFrom.
                    parsed = promoId.substring(StringUtils.indexOfFrom("/", promoId, 6) + 1);
                }
            } catch (Exception ignored) {
            }
            File result = new File(dir, (String) parsed);
            if (result.exists()) {
                return result;
            }
        }
        // Null when the folder or the named file does not exist.
        return null;
    }

    public static boolean isShowTime(PromotionInfo promotionInfo) {
        boolean isValid = promotionInfo.isValid();
        // An invalid promotion is never due, whatever its last display time.
        if (!isValid) {
            if (DEBUG) {
                Log.d(TAG, "type:" + promotionInfo.getBannerType() + " take name:" + promotionInfo.getTitle() + " id:" + promotionInfo.getBannerActivityId() + " valid:" + isValid + " is not showTime");
            }
            return false;
        }
        long currentTime = System.currentTimeMillis();
        long lastShowTime = promotionInfo.getLastDisplayTime();
        // Example: with intervalTime 2 the threshold is 7,200,000 ms; a banner last shown 3 hours
        // ago (10,800,000 ms) is due, while one shown exactly 2 hours ago is not, because the
        // comparison is strict.
        long diffTime = currentTime - lastShowTime;
        // Interval is given in hours
        boolean isDuration = diffTime > promotionInfo.getIntervalTime() * 3600000L;
        if (DEBUG) {
            Log.d(TAG, "type:" + promotionInfo.getBannerType()
                    + " take name:" + promotionInfo.getTitle()
                    + " id:" + promotionInfo.getBannerActivityId()
                    + " isDuration:" + isDuration
                    + " currentTime:" + currentTime
                    + " lastDisplayTime:" + promotionInfo.getLastDisplayTime()
                    + " intervalTime:" + (3600000L * promotionInfo.getIntervalTime()));
        }
        return isDuration;
    }

    public static void preloadPromotion(int type) {
        Object key = type;
        // active stays null when no job is stored for the type, which includes the initial null
        // entries.
        Boolean active = ((kotlinx.coroutines.Job) promotionCache.get(key) != null) ? (Boolean) ((kotlinx.coroutines.Job) promotionCache.get(key)).isActive() : null;
        if (DEBUG) {
            Log.d(TAG, "type:" + type + " preloadPromotion active:" + active);
        }
        // Skip when a load for this type is still running
        if (CommonUtils2.equalsSafe(active, true)) return;
        kotlinx.coroutines.CoroutineDispatcher defaultScheduler = CoroutineDispatchers.dispatcher;
        // The new job replaces the stored one, so each type's entry always holds its most recent
        // launch.
        promotionCache.put(key, CoroutineLauncher.launch(scope, kotlinx.coroutines.Dispatchers.getIO(), new PromotionLoadCoroutine(type, null, 1, false), 2));
    }

}
